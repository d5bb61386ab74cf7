package com.garlerix.screen.record.ui;

/**
 * Press-and-hold handler for the cut-start plus button. It follows the same down and up pattern as
 * the minus button, with the "plusCutStartTime" action.
 */
class EditVideoActivityCutStartPlusTouchListener implements android.view.View.OnTouchListener {

    public final EditVideoActivity activity;

    public EditVideoActivityCutStartPlusTouchListener(EditVideoActivity activity) {
        this.activity = activity;
    }

    public final boolean onTouch(android.view.View view, android.view.MotionEvent event) {
        switch (event.getAction()) {
            case 0: {
                this.activity.startRightButton.setSelected(true);
                this.activity.repeating = true;
                this.activity.repeatDelayMs = 100L;
                // Runs one step at once; the repeat continues while repeating stays true.
                EditVideoActivity.repeatAdjustCutTime(this.activity, "plusCutStartTime");
                break;
            }

            case 1: {
                this.activity.startRightButton.setSelected(false);
                this.activity.repeating = false;
                break;
            }
        }

        // Consuming the touch is needed to receive action 1, which clears repeating.
        return true;
    }
}
