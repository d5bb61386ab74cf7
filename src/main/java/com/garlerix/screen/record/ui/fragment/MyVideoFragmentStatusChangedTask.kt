/*
 * Updates the fragment's recording header, timer text, pause icon and blinking text for one
 * recorder status change, using the status and time value the task was built with.
 */
package com.garlerix.screen.record.ui.fragment

import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import com.dream.era.common.utils.DateUtils
import com.dream.era.common.utils.Logger
import com.dream.era.common.utils.UIUtils
import com.garlerix.screen.record.R
import com.garlerix.screen.record.recorder.model.ScrRecorderStatus
import com.garlerix.screen.record.ui.helper.SRCTipHelper

/**
 * Applies a recorder status change to the fragment's recording controls.
 */
class MyVideoFragmentStatusChangedTask(
    private val fragment: MyVideoFragment,
    private val status: ScrRecorderStatus,
    private val time: Long
) : Runnable {
    override fun run() {
        // Branches are chosen by the status ordinal
        when (status.ordinal) {
            // Ordinals 0, 3 and 4 restore the idle look: header icon shown, timer header hidden,
            // layout switched off and any blink stopped.
            0, 3, 4 -> {
                fragment.headerIcon.visibility = View.VISIBLE
                fragment.headerLayout.visibility = View.GONE
                fragment.switchLayout(false)
                fragment.resetAlphaAnimation()
            }
            1 -> {
                val tipLayout: ViewGroup? = fragment.srcTipLayout
                // As with the start button, this hides the tip and sets dismissed, so the tip
                // stays gone once a status of ordinal 1 arrives.
                SRCTipHelper.dismissed = true
                tipLayout?.removeView(SRCTipHelper.tipView)
                fragment.headerIcon.visibility = View.GONE
                fragment.headerLayout.visibility = View.VISIBLE
                // time is multiplied by 1000 before formatting, so a value of 65 is passed as
                // 65000; the same string fills the title and, if present, the animated text.
                fragment.titleText.text = DateUtils.formatDuration(time * 1000)
                fragment.animatedText?.text = DateUtils.formatDuration(time * 1000)
                fragment.switchLayout(true)
                fragment.resetAlphaAnimation()
                // The icon is redrawn only when the flag goes from false to true, not on each
                // repeat of ordinal 1 while it is already true.
                if (!fragment.isRecordingNotPaused) {
                    fragment.isRecordingNotPaused = true
                    fragment.pauseResumeIcon.setImageDrawable(if (fragment.isRecordingNotPaused) UIUtils.getDrawableRes(R.drawable.permission_indicator_on) else UIUtils.getDrawableRes(R.drawable.permission_indicator_off))
                }
            }
            2 -> {
                // Clearing the flag makes the pause/resume button send resume on its next click,
                // and the off drawable is shown.
                fragment.isRecordingNotPaused = false
                fragment.pauseResumeIcon.setImageDrawable(if (fragment.isRecordingNotPaused) UIUtils.getDrawableRes(R.drawable.permission_indicator_on) else UIUtils.getDrawableRes(R.drawable.permission_indicator_off))
                Logger.d("MyVideoFragment", "startDotAlphaAnimation() called;")
                // Without animated text there is nothing to blink. Otherwise any running animator
                // is reset first, so alphaAnimator holds only one.
                if (fragment.animatedText != null) {
                    fragment.resetAlphaAnimation()
                    fragment.alphaAnimator = ObjectAnimator.ofFloat(fragment.animatedText, "alpha", 0f, 1f).apply {
                        // Alpha runs from 0 to 1 over 700 ms and repeats without end, until
                        // another status calls resetAlphaAnimation.
                        duration = 700
                        repeatCount = ObjectAnimator.INFINITE
                        repeatMode = -1
                        start()
                    }
                }
            }
            else -> {
                // Any other ordinal switches the layout off and stops the blink, but leaves the
                // header views and the pause flag as they were.
                fragment.switchLayout(false)
                fragment.resetAlphaAnimation()
            }
        }
    }
}
