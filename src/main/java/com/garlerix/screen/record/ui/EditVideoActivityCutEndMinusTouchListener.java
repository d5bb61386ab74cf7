/*
 * Handles touches on the cut-end minus button. On press (action 0) it selects the button, arms the
 * repeat state and applies a first step through repeatAdjustCutTime. On release (action 1) it
 * clears both. Other actions are ignored but still consumed.
 */
package com.garlerix.screen.record.ui;

/**
 * Press-and-hold handler for the cut-end minus button. It goes through repeatAdjustCutTime with the
 * "minusCutEndTime" action string.
 */
class EditVideoActivityCutEndMinusTouchListener implements android.view.View.OnTouchListener {

    public final EditVideoActivity activity;

    public EditVideoActivityCutEndMinusTouchListener(EditVideoActivity activity) {
        this.activity = activity;
    }

    public final boolean onTouch(android.view.View view, android.view.MotionEvent event) {
        switch (event.getAction()) {
            case 0: {
                this.activity.endLeftButton.setSelected(true);
                // repeating and repeatDelayMs are set before the call, so they already hold their
                // new values when repeatAdjustCutTime runs.
                this.activity.repeating = true;
                this.activity.repeatDelayMs = 100L;
                EditVideoActivity.repeatAdjustCutTime(this.activity, "minusCutEndTime");
                break;
            }

            case 1: {
                this.activity.endLeftButton.setSelected(false);
                this.activity.repeating = false;
                break;
            }
        }

        return true;
    }
}
