/*
 * A modal loading dialog that shows a message, an optional progress bar and an optional icon.
 * getLayoutId and initViews override BaseDialog hooks, and in initViews the constructor flags
 * decide what is visible. Neither the back key nor a touch outside closes it. Within this class,
 * tapping the icon is the only user action that dismisses it; otherwise a caller must call
 * dismiss.
 */
package com.dream.era.common.base

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import com.dream.era.common.R
import com.dream.era.common.listener.IProgressCallback
import com.dream.era.common.utils.Logger
import com.dream.era.common.utils.XBToast

/**
 * 描述:显示加载中的弹窗
 */
class ProgressDialog(
        context: Context,
        private val message: String?,
        private val showProgress: Boolean,
        private val hideIcon: Boolean) : BaseDialog(context) {

    private var iconView: ImageView? = null
    private var progressBar: ProgressBar? = null
    private val handler = Handler(Looper.getMainLooper())
    var callback: IProgressCallback? = null

    /**
     * 弹窗布局
     */
    override fun getLayoutId(): Int {
        return R.layout.layout_dialog_image_progress
    }

    override fun initViews() {
        // Together with the empty onBackPressed, this leaves the icon tap or an explicit dismiss()
        // as the only ways to close the dialog.
        setCanceledOnTouchOutside(false)
        iconView = findViewById(R.id.iv_icon)
        progressBar = findViewById(R.id.pb_progress)
        val textView = findViewById<TextView>(R.id.tv_msg)
        if (textView != null) {
            textView.text = message
        }
        if (iconView != null) {
            // The icon serves as the close button, so passing hideIcon = true leaves the user no
            // way to close the dialog.
            iconView?.setOnClickListener { dismiss() }
        }

        if (hideIcon) {
            iconView?.visibility = View.GONE
        } else {
            iconView?.visibility = View.VISIBLE
        }
        if (showProgress) {
            progressBar?.visibility = View.VISIBLE
        } else {
            progressBar?.visibility = View.GONE
        }
    }

    override fun onBackPressed() {
        // Not calling super keeps the back key from dismissing the dialog.
        Logger.d(TAG, "onBackPressed() called;")
        // 不允许取消对话框
    }

    /**
     * 提示Toast
     */
    fun showToast(msg: String?) {
        XBToast.makeToast(context, Toast.LENGTH_SHORT, msg).show()
    }

    companion object {
        private const val TAG = "ProgressDialog"

        /**
         * 默认弹窗跳转类型
         */
        const val DEFAULT_TYPE = 0


    }
}
