/*
 * Shows the floating-ball settings screen: each control's initial selected state is read from
 * ScrSettingDataHelper, and clicks are handed to MenuCloseTask or ToggleClickListener objects told
 * apart by an integer code. The close icon and the surrounding menu layout use MenuCloseTask codes
 * 0 and 1, and the two style rows use codes 2 and 3. The ball and auto-edge toggles use
 * ToggleClickListener codes 0 and 1 on their own image views. Nothing in this class writes
 * settings back; it only sets the initial state and wires the handlers.
 */
package com.garlerix.screen.record.ui

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.dream.era.common.utils.UIUtils
import com.garlerix.screen.record.BaseActivity
import com.garlerix.screen.record.R
import com.garlerix.screen.record.recorder.manager.ScrSettingDataHelper

class CustomFloatBallActivity : BaseActivity() {

    /**
     * Nullable and assigned only in onCreate, so they read as null before it runs.
     */
    var ivStyleSmall: ImageView? = null
    var ivStyleLarge: ImageView? = null
    var ivStyleIcon: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_custom_floatball)

        val ivClose: ImageView = findViewById(R.id.iv_close)
        ivClose.setOnClickListener(MenuCloseTask(this, 0))

        val dialogMenu: RelativeLayout = findViewById(R.id.dialog_menu)
        dialogMenu.setOnClickListener(MenuCloseTask(this, 1))

        val ivFloatBall: ImageView = findViewById(R.id.iv_float_ball)
        ivFloatBall.isSelected = ScrSettingDataHelper.getInstance().floatViewEnabled
        ivFloatBall.setOnClickListener(ToggleClickListener(ivFloatBall, 0))

        val ivFloatAutoEdge: ImageView = findViewById(R.id.iv_float_autoedge)
        ivFloatAutoEdge.isSelected = ScrSettingDataHelper.getInstance().floatAutoEdgeEnabled
        ivFloatAutoEdge.setOnClickListener(ToggleClickListener(ivFloatAutoEdge, 1))

        ivStyleSmall = findViewById(R.id.iv_style_small)
        ivStyleLarge = findViewById(R.id.iv_style_large)
        ivStyleIcon = findViewById(R.id.iv_style_icon)
        // With a floatStyle other than 100 or 200 neither style image starts selected; the preview
        // shows the left-face drawable only when the small style is selected.
        ivStyleSmall!!.isSelected = ScrSettingDataHelper.getInstance().floatStyle == 100
        ivStyleLarge!!.isSelected = ScrSettingDataHelper.getInstance().floatStyle == 200
        ivStyleIcon!!.setImageDrawable(UIUtils.getDrawableRes(if (ivStyleSmall!!.isSelected) R.drawable.demo_style_left_face else R.drawable.demo_style_right_face))


        val rlStyleSmall: LinearLayout = findViewById(R.id.rl_style_small)
        rlStyleSmall.setOnClickListener(MenuCloseTask(this, 2))

        val rlStyleLarge: LinearLayout = findViewById(R.id.rl_style_large)
        rlStyleLarge.setOnClickListener(MenuCloseTask(this, 3))
    }

    companion object
}
