/*
 * Dialog letting the user choose original or reversed audio before a video is reversed in
 * EditProcessActivity. The choice lives in two mirrored booleans, starting with reversed selected.
 * Each choice updates both image views and shows optionsLayout only when reversed is chosen.
 * Confirming writes task mode 100, the two paths and the audio choice into EditProcessActivity's
 * static fields, then starts it and dismisses; the close icon only dismisses.
 */
package com.garlerix.screen.record.ui.dialog

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.dream.era.common.base.BaseDialog
import com.dream.era.common.listener.DebouncingOnClickListener
import com.garlerix.screen.record.R
import com.garlerix.screen.record.ui.EditProcessActivity
import com.garlerix.screen.record.ui.EditVideoActivity

class ReverseConfirmDialog(
    activity: EditVideoActivity,
    inputPathName: String,
    outputPathName: String
) :
    BaseDialog(activity) {

    val inputPath: String
    val outputPath: String
    var originalOption: ImageView? = null
    var optionsLayout: RelativeLayout? = null
    /**
     * originalSelected and reversedSelected are always opposite: they start as false and true, and
     * each click sets one from the other's index.
     */
    var originalSelected = false
    var reversedOption: ImageView? = null
    var reversedSelected = true

    init {
        inputPath = inputPathName
        outputPath = outputPathName
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_reverse_confirm
    }

    override fun initViews() {
        originalOption =
            findViewById<ImageView>(R.id.iv_reverse_original)
        reversedOption =
            findViewById<ImageView>(R.id.iv_reverse_reversed)
        optionsLayout =
            findViewById<RelativeLayout>(R.id.rl_reverse_options)
        // Applies the current pair, so by default reversed shows as selected and the options
        // layout is visible.
        originalOption?.setSelected(originalSelected)
        reversedOption?.setSelected(reversedSelected)
        if (originalSelected) {
            optionsLayout?.setVisibility(View.GONE)
        } else {
            optionsLayout?.setVisibility(View.VISIBLE)
        }
        originalOption?.setOnClickListener(ReverseConfirmClickListener(this, 0))
        reversedOption?.setOnClickListener(ReverseConfirmClickListener(this, 1))
        findViewById<TextView>(R.id.tv_ok).setOnClickListener(ReverseConfirmClickListener(this, 2))
        findViewById<ImageView>(R.id.iv_close)
            .setOnClickListener(ReverseConfirmClickListener(this, 3))
    }

    /**
     * 0 原声，1 倒放声音，2 确定：进入处理页倒放，3 关闭。
     */
    private class ReverseConfirmClickListener(private val dialog: ReverseConfirmDialog, private val index: Int) :
        DebouncingOnClickListener() {
        override fun doClick(v: View) {
            when (index) {
                0, 1 -> {
                    // For example, index 0 sets original to true and reversed to false and hides
                    // the layout. Index 1 gives the opposite pair and shows it.
                    dialog.originalSelected = index == 0
                    dialog.reversedSelected = index == 1
                    dialog.originalOption?.isSelected = dialog.originalSelected
                    dialog.reversedOption?.isSelected = dialog.reversedSelected
                    dialog.optionsLayout?.visibility = if (dialog.originalSelected) View.GONE else View.VISIBLE
                }
                2 -> {
                    // Every value is placed in a static field before the activity starts, since
                    // the intent passes nothing but the class.
                    EditProcessActivity.taskMode = 100
                    EditProcessActivity.sourcePath = dialog.inputPath
                    EditProcessActivity.outputPath = dialog.outputPath
                    // 倒放声音时音频也倒放，否则保留原声
                    EditProcessActivity.keepAudio = dialog.reversedSelected
                    EditProcessActivity.keepVideo = false
                    dialog.context.startActivity(Intent(dialog.context, EditProcessActivity::class.java))
                    dialog.dismiss()
                }
                else -> dialog.dismiss()
            }
        }
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }
}
