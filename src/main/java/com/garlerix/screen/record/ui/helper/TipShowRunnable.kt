package com.garlerix.screen.record.ui.helper

import android.view.View

/**
 * Index 0 pops the record guide tip in and schedules index 1, which fades it out after delayMs.
 */
class TipShowRunnable(private val view: View, private val delayMs: Long, private val index: Int) : Runnable {
    override fun run() {
        if (index == 0) {
            view.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(300L)
                .setInterpolator(SRCTipHelper.overshootInterpolator).start()
            view.postDelayed(TipShowRunnable(view, 0L, 1), delayMs)
        } else {
            view.animate().alpha(0f).setDuration(300L).setInterpolator(SRCTipHelper.easeInOutInterpolator)
                .withEndAction { view.visibility = View.GONE }.start()
        }
    }
}
