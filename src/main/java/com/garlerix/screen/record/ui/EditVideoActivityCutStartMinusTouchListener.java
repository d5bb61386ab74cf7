/*
 * Handles the cut-start minus button. Press (action 0) selects startLeftButton and hands the
 * "minusCutStartTime" step to repeatAdjustCutTime. Release (action 1) deselects it and sets
 * repeating to false. Every event is consumed.
 */
package com.garlerix.screen.record.ui;

class EditVideoActivityCutStartMinusTouchListener implements android.view.View.OnTouchListener {

    public final EditVideoActivity activity;

    public EditVideoActivityCutStartMinusTouchListener(EditVideoActivity activity) {
        this.activity = activity;
    }

    public final boolean onTouch(android.view.View view, android.view.MotionEvent event) {
        switch (event.getAction()) {
            case 0: {
                this.activity.startLeftButton.setSelected(true);
                this.activity.repeating = true;
                this.activity.repeatDelayMs = 100L;
                // Applies one step right away with a 100 ms repeat delay; repeating is what the
                // activity checks to keep repeating.
                EditVideoActivity.repeatAdjustCutTime(this.activity, "minusCutStartTime");
                break;
            }

            case 1: {
                this.activity.startLeftButton.setSelected(false);
                this.activity.repeating = false;
                break;
            }
        }

        // Consuming the touch keeps the gesture with this view, so the release that ends the
        // repeat is delivered here.
        return true;
    }
}
