/*
 * Receives cut-range and play-bar touch events from AudioBlockEditLayout. Both touch callbacks are
 * empty, so only cut-time changes reach code in this class.
 */
package com.garlerix.screen.record.ui

import com.garlerix.screen.record.ui.view.AudioBlockEditLayout

class EditVideoActivity2InitMediaPlayerListenerClosure2 : AudioBlockEditLayout.IEditChangeListener {

    override fun onTouchPlaybarUp() {
    }

    override fun onCutTimeChanged(cutLeftTime: Long, cutRightTime: Long, fromUser: Boolean) {
        throw NullPointerException()
    }

    override fun onTouchPlaybarDown() {
    }
}
