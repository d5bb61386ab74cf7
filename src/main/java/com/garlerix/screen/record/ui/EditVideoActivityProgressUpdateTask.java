/*
 * A Runnable that carries one percentage value. When run, it writes the value to the progress bar,
 * to the percent label as "N%", and to the ad progress view when that view exists.
 */
package com.garlerix.screen.record.ui;

class EditVideoActivityProgressUpdateTask implements java.lang.Runnable {

    public final EditVideoActivity activity;

    public final int progress;

    public EditVideoActivityProgressUpdateTask(EditVideoActivity activity, int progress) {
        this.activity = activity;
        this.progress = progress;
    }

    public final void run() {
        this.activity.progressBar.setProgress(this.progress);
        this.activity.percentText.setText(progress + "%");
        if (activity.adProgressView != null) {
            activity.adProgressView.setProgress(progress);
        }
    }
}
