/*
 * Shows a top-anchored dialog activity whose title is the guide_float_permission_msg string
 * formatted with the app name, and sets OptManager.isRedPacketEnabled when its view is built. It
 * finishes on a close tap or on a delayed finish posted to the main looper, whichever comes first.
 */
package com.garlerix.screen.record.ui.dialog

import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import com.dream.era.common.base.BaseDialogActivity
import com.dream.era.common.utils.UIUtils
import com.garlerix.screen.record.R
import com.garlerix.screen.record.feature.opt.OptManager

class GuideFloatPermissionTopDialog : BaseDialogActivity() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun getLayoutResId() = R.layout.activity_guide_float_permission_top

    override fun getStyle() = BaseDialogActivity.Style.TOP

    override fun initView() {
        val string = UIUtils.getStringRes(R.string.guide_float_permission_msg)
        val content = String.format(string, UIUtils.getStringRes(R.string.app_name))
        findViewById<TextView>(R.id.title).text = content

        OptManager.isRedPacketEnabled = true
    }

    override fun initData2() {
        findViewById<ImageView>(R.id.close).setOnClickListener {
            finish()
        }
        // Closes itself automatically after three seconds
        Handler(Looper.getMainLooper()).postDelayed({
            finish()
        }, 3000)
    }

    /**
     * Ignores the animations passed in and always uses the top enter and exit animations, which
     * match the TOP style.
     */
    override fun overridePendingTransition(enterAnim: Int, exitAnim: Int) {
        super.overridePendingTransition(R.anim.dialog_enter_top, R.anim.dialog_exit_top)
    }
}
