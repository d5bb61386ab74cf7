/*
 * Shows a non-cancelable dialog whose title and tips come from the constructor. It logs its show,
 * close and ok events and simply dismisses on either button, reporting nothing back to the caller.
 */
package com.garlerix.screen.record.ui.dialog

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.dream.era.common.base.BaseDialog
import com.garlerix.screen.record.R
import com.garlerix.screen.record.utils.XBEventUtils

class GuideNewDialog(activity: Activity, private val title: String,
                     private val tips: String, private val pkgName: String) : BaseDialog(activity) {

    companion object {
        const val hintTimes = 0
    }

    /**
     * These views are resolved on first access, which happens in initData.
     */
    private val titleView by lazy { findViewById<TextView>(R.id.title) }
    private val tipsView by lazy { findViewById<TextView>(R.id.tips) }
    private val okView by lazy { findViewById<TextView>(R.id.ok) }

    override fun getLayoutResId() : Int = R.layout.dialog_guide_new

    override fun initData() {
        XBEventUtils.logButtonClick(-1, "show", "GuideNewDialog")
        // Back presses and outside touches both leave the dialog open; only the close or ok
        // buttons dismiss it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        findViewById<ImageView>(R.id.close).setOnClickListener {
            XBEventUtils.logButtonClick(-1, "close", "GuideNewDialog")
            dismiss()
        }
        titleView.text = title
        tipsView.text = tips
        okView.setOnClickListener {
            XBEventUtils.logButtonClick(-1, "ok", "GuideNewDialog")
            dismiss()
        }
    }

}
