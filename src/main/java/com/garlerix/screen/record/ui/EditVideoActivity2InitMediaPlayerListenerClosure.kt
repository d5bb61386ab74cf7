/*
 * Receives timeline events from AudioBlockEditLayout. Current-time changes, touch start and touch
 * stop are logged under the EditVideoActivity2 tag with the time they report. onStartTrackingTouch
 * does nothing beyond that log, and the play-bar click is not logged.
 */
package com.garlerix.screen.record.ui

import com.dream.era.common.utils.Logger
import com.garlerix.screen.record.ui.view.AudioBlockEditLayout

class EditVideoActivity2InitMediaPlayerListenerClosure : AudioBlockEditLayout.IChangeListener {

    override fun onCurTimeChanged(curTime: Long) {
        Logger.d("EditVideoActivity2", "onCurTimeChanged() called; curTime = $curTime")
        throw NullPointerException()
    }

    override fun onStartTrackingTouch(curTime: Long) {
        Logger.d("EditVideoActivity2", "onStartTrackingTouch() called; curTime = $curTime")
    }

    override fun onPlayBarClicked() {
        throw NullPointerException()
    }

    override fun onStopTrackingTouch(destTime: Long) {
        Logger.d("EditVideoActivity2", "onStopTrackingTouch() called; curTime = $destTime")
        throw NullPointerException()
    }
}
