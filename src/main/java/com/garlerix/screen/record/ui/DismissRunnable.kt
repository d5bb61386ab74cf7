package com.garlerix.screen.record.ui

/**
 * Closes the overlay-permission guide; posted on its handler, removed again in onDestroy.
 */
class DismissRunnable(private val activity: FloatViewGuideActivity, private val index: Int) : Runnable {
    override fun run() {
        if (!activity.isFinishing) {
            activity.finish()
        }
    }
}
