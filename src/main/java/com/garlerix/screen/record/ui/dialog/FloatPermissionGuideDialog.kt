/*
 * Dialog that asks for the draw-over-other-apps permission. initView looks up the confirm, close
 * and guide views and logs a show event; setListeners then wires them, so it relies on initView
 * having run first or the lateinit fields throw. Confirm opens the overlay-permission settings
 * page, sends onConfirm at once and, 500 ms later, starts GuideFloatPermissionTopDialog and
 * dismisses. Close sends onCancel and dismisses, and guide opens a web page and dismisses without
 * any callback. Each button logs its own click event.
 */
package com.garlerix.screen.record.ui.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dream.era.common.base.BaseDialog
import com.dream.era.common.listener.DebouncingOnClickListener
import com.dream.era.common.listener.ICallback
import com.dream.era.common.utils.UIUtils
import com.garlerix.screen.record.R
import com.garlerix.screen.record.feature.opt.ColdStartManager
import com.garlerix.screen.record.permission.FloatPermissionCompat5xHelper
import com.garlerix.screen.record.utils.XBEventUtils
import com.garlerix.screen.record.webview.WebViewActivity

open class FloatPermissionGuideDialog(
        context: Context,
        private val callback: ICallback?
) : BaseDialog(context) {
    override fun getLayoutId(): Int {
        return R.layout.dialog_float_permission_guide
    }

    override fun setListeners() {
        tvConfirm.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                // The dialog must be built with an Activity context; any other context makes this
                // cast throw ClassCastException.
                val activity = context as Activity
                FloatPermissionCompat5xHelper.jumpPermissionPage2(activity, Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                XBEventUtils.logButtonClick(-1, "xb_float_permission_dialog_ok", "FloatPermissionGuideDialog")
                // Sets lastStartTime to 180000 ms (three minutes) after the current time.
                ColdStartManager.lastStartTime = System.currentTimeMillis() + 180000L
                // The runnable runs on the main thread after 500 ms; dismiss is inside it, so the
                // dialog stays up until the guide activity has been started.
                Handler(Looper.getMainLooper()).postDelayed({
                    val intent = Intent(context, GuideFloatPermissionTopDialog::class.java)
                    // Assigning flags replaces any others, leaving NEW_TASK as the only one.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                    dismiss()
                }, 500)
                // onConfirm fires right away, before the delayed guide is shown.
                callback?.onConfirm()
            }
        })

        ivClose.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                XBEventUtils.logButtonClick(-1, "xb_float_permission_dialog_no", "FloatPermissionGuideDialog")
                callback?.onCancel()
                dismiss()
            }

        })

        tvGuide.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                XBEventUtils.logButtonClick(-1, "xb_float_permission_dialog_guide", "FloatPermissionGuideDialog")
                val ctx = context
                val title = UIUtils.getStringRes(R.string.xb_float_permission_dialog_title)
                val url = UIUtils.getStringRes(R.string.xb_float_permission_guide_url)
                // Same Activity requirement as the confirm button: the cast throws for any other
                // context.
                val intent = WebViewActivity.createIntent(ctx as Activity, url, title)
                ctx.startActivity(intent)
                dismiss()
            }

        })
    }

    override fun initData() {
    }

    lateinit var tvConfirm: TextView

    lateinit var ivClose: ImageView

    lateinit var tvGuide: TextView

    override fun initView() {
        tvConfirm = findViewById(R.id.tv_confirm)
        ivClose = findViewById(R.id.iv_close)
        tvGuide = findViewById(R.id.tv_guide)
        XBEventUtils.logButtonClick(-1, "xb_float_permission_dialog_show", "FloatPermissionGuideDialog")
    }

    companion object {}
}
