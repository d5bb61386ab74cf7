package com.garlerix.screen.record.ui;

/**
 * Press-and-hold handler for the cut-start plus button. It follows the same down and up pattern as
 * the minus button, with the "plusCutStartTime" action.
 */
class EditVideoActivityClosure7 implements android.view.View.OnTouchListener {

    public final EditVideoActivity activity;

    public EditVideoActivityClosure7(EditVideoActivity activity) {
        this.activity = activity;
    }

    public final boolean onTouch(android.view.View view, android.view.MotionEvent event) {
        switch (event.getAction()) {
            case 0: {
                this.activity.cutStartPlusButton.setSelected(true);
                this.activity.isPressing = true;
                this.activity.repeatDelay = 100L;
                // Runs one step at once; the repeat continues while isPressing stays true.
                EditVideoActivity.seekBarCutStart(this.activity, "plusCutStartTime");
                break;
            }

            case 1: {
                this.activity.cutStartPlusButton.setSelected(false);
                this.activity.isPressing = false;
                break;
            }
        }

        // Consuming the touch is needed to receive action 1, which clears isPressing.
        return true;
    }
}
