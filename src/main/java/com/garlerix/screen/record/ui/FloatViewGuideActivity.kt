/*
 * Shows a guide screen for the floating-window permission. On create it closes itself at once if
 * FloatPermissionUtils reports that the permission is already granted. Otherwise it attaches
 * GuideClickListener to the open, later and close buttons, told apart by the index 0 to 2. A show
 * event is logged in both cases. On destroy it stops and clears any timer task and removes the
 * pending dismiss runnable from the handler.
 */
package com.garlerix.screen.record.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import com.dream.era.common.SharePrefHelper
import com.dream.era.common.utils.AppUtils
import com.dream.era.common.utils.TimerTaskUtil
import com.garlerix.screen.record.BaseActivity
import com.garlerix.screen.record.R
import com.garlerix.screen.record.permission.FloatPermissionUtils
import com.garlerix.screen.record.utils.StatusBarUtils
import com.garlerix.screen.record.utils.XBEventUtils

class FloatViewGuideActivity : BaseActivity() {

    var openSettingsButton: TextView ?= null
    var laterButton: TextView ?= null
    var closeButton: ImageView ?= null
    var timerTask: TimerTaskUtil?= null
    val handler = Handler(Looper.getMainLooper())

    /**
     * Kept as a field so that onDestroy can remove this same instance from handler.
     */
    val dismissRunnable = DismissRunnable(this, 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guide_float_win)
        StatusBarUtils.makeStatusBarTransparent(this)
        openSettingsButton = findViewById(R.id.tvOpen)
        laterButton = findViewById(R.id.tvLater)
        closeButton = findViewById(R.id.ivClose)

        // 已有悬浮窗权限时直接关闭，不再设置点击事件
        var finished = false
        // If the permission check throws, the error is only printed. The guide then stays open and
        // its buttons still get listeners.
        try {
            if (FloatPermissionUtils.hasFloatPermission(this)) {
                finish()
                finished = true
            }
        }catch (t: Throwable) {
            t.printStackTrace()
        }

        if (!finished) {
            openSettingsButton?.setOnClickListener(GuideClickListener(this, 0))
            laterButton?.setOnClickListener(GuideClickListener(this, 1))
            closeButton?.setOnClickListener(GuideClickListener(this, 2))
        }

        // Logged even when the activity has already called finish because the permission is
        // present.
        XBEventUtils.logButtonClick(-1,"xb_show","FloatViewGuideActivity")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stopping the task and clearing the reference happen together inside synchronized(this),
        // as one step for any other code that locks this activity.
        synchronized(this) {
            timerTask?.let {
                it.stop()
                timerTask = null
            }
        }
        handler.removeCallbacks(dismissRunnable)
        // In debug builds, every close resets the can_show_preparation_record flag to false.
        if (AppUtils.isDebug()){
            SharePrefHelper.getInstance2().putBoolean("can_show_preparation_record",false)
        }
    }

    companion object {

        const val DEFAULT_VALUE = 0
    }
}
