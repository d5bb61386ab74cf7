/*
 * Skips playback back 5000 ms, then syncs the seek bar and time label with the position read back
 * from the view, and restarts the hide timer.
 */
package com.garlerix.screen.record.ui;

import android.view.View;

//
// 后退5秒
//

class XBSurfaceActivityRewindClickListener implements View.OnClickListener {
    public final XBSurfaceActivity activity;

    @Override public final void onClick(View v) {
        XBSurfaceActivity activity = this.activity;
        // A position below 5000 ms gives a negative target. What the view does with it is left to
        // seekTo, and the UI shows the position read back afterwards.
        activity.surfaceView.seekTo(activity.surfaceView.getCurrentPosition() - 5000);
        activity.progressBar.setProgress(activity.surfaceView.getCurrentPosition());
        activity.currentTimeText.setText(XBSurfaceActivity.formatTime(activity, activity.surfaceView.getCurrentPosition()));
        activity.showControls();
    }

    public XBSurfaceActivityRewindClickListener(XBSurfaceActivity activity) {
        this.activity = activity;
    }
}
