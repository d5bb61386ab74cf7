package com.garlerix.screen.record.ui;

/**
 * Press-and-hold handler for the cut-start minus button. It marks the button selected and sets the
 * pressing flag on down (action 0), and clears both on up (action 1).
 */
class EditVideoActivityClosure6 implements android.view.View.OnTouchListener {

    public final EditVideoActivity activity;

    public EditVideoActivityClosure6(EditVideoActivity activity) {
        this.activity = activity;
    }

    public final boolean onTouch(android.view.View view, android.view.MotionEvent event) {
        switch (event.getAction()) {
            case 0: {
                this.activity.cutStartMinusButton.setSelected(true);
                this.activity.isPressing = true;
                this.activity.repeatDelay = 100L;
                // Applies one step right away with a 100 ms repeat delay; isPressing is what the
                // activity checks to keep repeating.
                EditVideoActivity.seekBarCutStart(this.activity, "minusCutStartTime");
                break;
            }

            case 1: {
                this.activity.cutStartMinusButton.setSelected(false);
                this.activity.isPressing = false;
                break;
            }
        }

        // Returns true to consume the whole touch sequence so the up event arrives here.
        return true;
    }
}
