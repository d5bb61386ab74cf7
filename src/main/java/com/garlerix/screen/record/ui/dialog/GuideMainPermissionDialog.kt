/*
 * Guides the user through three grants: the overlay permission, ignoring battery optimization, and
 * the XiaoMiDialogUtils.isAllowed2 check. It shows a row only for each one that is missing when
 * the view is built. Each row's button opens its request or settings page and then starts polling,
 * where TimerTaskUtil ticks are posted to a main-thread handler that rereads all three states.
 * When all pass, dismissIfActive closes the dialog, and dismiss stops the timer and posts
 * UpdatePermissionEvent. startPolling and stopPolling share the instance lock, so only one timer
 * runs.
 */
package com.garlerix.screen.record.ui.dialog

import android.Manifest
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.dream.era.common.base.BaseDialog
import com.dream.era.common.listener.DebouncingOnClickListener
import com.dream.era.common.utils.TimerTaskUtil
import com.dream.era.common.utils.UIUtils
import com.garlerix.screen.record.R
import com.garlerix.screen.record.event.UpdatePermissionEvent
import com.garlerix.screen.record.permission.PermissionHelper
import com.garlerix.screen.record.permission.PermissionManager
import com.garlerix.screen.record.utils.XBEventUtils
import com.garlerix.screen.record.utils.XiaoMiDialogUtils
import org.greenrobot.eventbus.EventBus

class GuideMainPermissionDialog(val activity: Activity, val callback: ICallback) : BaseDialog(activity) {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    var overlayRow: RelativeLayout? = null
    var helperRow: RelativeLayout? = null
    var miuiRow: RelativeLayout? = null
    var tipView: TextView? = null

    /**
     * Timer ticks are handed to this main-looper handler so that the state checks and dismiss run
     * on the UI thread, whatever thread TimerTaskUtil calls back on.
     */
    private val handler = Handler(Looper.getMainLooper())

    var timerTask: TimerTaskUtil? = null

    interface ICallback {
        fun onCancel()
    }

    override fun getLayoutResId() = R.layout.dialog_guide_main_permission

    /**
     * The timer is stopped first so a pending tick can't act on a closed dialog; the event is
     * posted on every dismissal, including the close button.
     */
    override fun dismiss() {
        stopPolling()
        EventBus.getDefault().post(UpdatePermissionEvent())
        super.dismiss()
    }

    override fun initView() {
        setCanceledOnTouchOutside(false)
        overlayRow = findViewById(R.id.row_overlay)
        helperRow = findViewById(R.id.row_helper)
        miuiRow = findViewById(R.id.row_miui)
        tipView = findViewById(R.id.tv_tip)

        val style = SpannableStringBuilder()
        // Formats main_permission with the highlight string, then colors the first occurrence of
        // that string blue; e.g. with "Allow %s now" and highlight "access", the result "Allow
        // access now" gets a span over indices 6 to 12.
        UIUtils.getStringRes(R.string.main_permission).format(UIUtils.getStringRes(R.string.main_permission_highlight)).let {
            style.append(it)
            it.indexOf(UIUtils.getStringRes(R.string.main_permission_highlight)).let { s ->
                style.setSpan(ForegroundColorSpan(UIUtils.getColorRes(R.color.color_blue)),
                    s, s + UIUtils.getStringRes(R.string.main_permission_highlight).length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        tipView!!.movementMethod = LinkMovementMethod.getInstance()
        tipView!!.text = style

        // These three states are read once; row visibility and the request branches in the click
        // listeners use these snapshots, while polling rereads them live.
        val overlayPermission = PermissionManager.getInstance().hasOverlayPermission(activity)
        val helperPermission = PermissionHelper.isBatteryOptimizationIgnored(activity)
        val miuiPermission = XiaoMiDialogUtils.isAllowed2(activity)

        findViewById<TextView>(R.id.btn_overlay).setOnClickListener {
            if (!overlayPermission) {
                PermissionManager.getInstance().requestPermissionsWithCallback(activity,
                    arrayOf(Manifest.permission.SYSTEM_ALERT_WINDOW), GuideMainPermissionDialogOverlayPermissionCallback(this))
            }
            // Polling starts even when no request was made, so a tap with everything already
            // granted closes the dialog at once.
            startPolling()
        }
        overlayRow!!.visibility = if (overlayPermission) View.GONE else View.VISIBLE

        findViewById<TextView>(R.id.btn_helper).setOnClickListener {
            if (!helperPermission) {
                PermissionHelper.requestIgnoreBatteryOptimization(activity)
            }
            startPolling()
        }
        helperRow!!.visibility = if (helperPermission) View.GONE else View.VISIBLE

        val miuiButton = findViewById<TextView>(R.id.btn_miui)
        miuiButton.setOnClickListener {
            XBEventUtils.logButtonClick(-1, "xb_miui", "GuideMainPermissionDialog")
            XiaoMiDialogUtils.gotoPermission(activity)
            startPolling()
        }
        miuiRow!!.visibility = if (miuiPermission) View.GONE else View.VISIBLE

        findViewById<ImageView>(R.id.close).setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                callback.onCancel()
                dismissIfActive()
            }
        })
    }

    /**
     * Checks the permissions once per second until all are granted, then closes the dialog.
     */
    @Synchronized
    fun startPolling() {
        if (allPermissionsGranted()) {
            dismissIfActive()
            return
        }
        // Repeated taps on the row buttons reuse the running timer instead of stacking new ones.
        if (timerTask != null) return
        timerTask = TimerTaskUtil(1000L) {
            handler.post {
                // When the host activity is going away, the timer is stopped here, because
                // dismissIfActive would return without calling dismiss and so would never stop it.
                if (activity.isFinishing || activity.isDestroyed) {
                    stopPolling()
                } else if (allPermissionsGranted()) {
                    dismissIfActive()
                }
            }
        }
        timerTask?.start()
    }

    private fun stopPolling() {
        synchronized(this) {
            timerTask?.stop()
            timerTask = null
        }
    }

    fun allPermissionsGranted(): Boolean {
        val overlayGranted = PermissionManager.getInstance().hasOverlayPermission(activity)
        val batteryGranted = PermissionHelper.isBatteryOptimizationIgnored(activity)
        val miuiGranted = XiaoMiDialogUtils.isAllowed2(activity)
        return overlayGranted && batteryGranted && miuiGranted
    }

    fun dismissIfActive() {
        // Does nothing while the host is finishing or destroyed, or once the dialog is no longer
        // showing, so a later tick or click after closing is ignored.
        if (activity.isFinishing || activity.isDestroyed) return
        if (isShowing) dismiss()
    }

}
