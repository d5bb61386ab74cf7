/*
 * Handles the cut-end plus button the same way as the minus button. Press (action 0) selects
 * endRightButton, sets repeating and a 100 ms repeatDelayMs, and calls repeatAdjustCutTime with
 * "plusCutEndTime". Release (action 1) deselects it and clears repeating.
 */
package com.garlerix.screen.record.ui;

class EditVideoActivityCutEndPlusTouchListener implements android.view.View.OnTouchListener {

    public final EditVideoActivity activity;

    public EditVideoActivityCutEndPlusTouchListener(EditVideoActivity activity) {
        this.activity = activity;
    }

    public final boolean onTouch(android.view.View view, android.view.MotionEvent event) {
        switch (event.getAction()) {
            case 0: {
                this.activity.endRightButton.setSelected(true);
                this.activity.repeating = true;
                this.activity.repeatDelayMs = 100L;
                EditVideoActivity.repeatAdjustCutTime(this.activity, "plusCutEndTime");
                break;
            }

            case 1: {
                this.activity.endRightButton.setSelected(false);
                this.activity.repeating = false;
                break;
            }
        }

        // Returning true consumes the whole gesture, so the release event that clears repeating
        // reaches this listener.
        return true;
    }
}
