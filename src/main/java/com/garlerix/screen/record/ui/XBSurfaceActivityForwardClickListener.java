/*
 * Skips playback forward 5000 ms, then syncs the seek bar and time label with the position read
 * back from the view, and restarts the hide timer.
 */
package com.garlerix.screen.record.ui;

import android.view.View;

//
// 前进5秒
//

class XBSurfaceActivityForwardClickListener implements View.OnClickListener {
    public final XBSurfaceActivity activity;

    @Override public final void onClick(View v) {
        XBSurfaceActivity activity = this.activity;
        // The progress bar and label use getCurrentPosition after seeking rather than the computed
        // target, so they show wherever the view actually ended up.
        activity.surfaceView.seekTo(activity.surfaceView.getCurrentPosition() + 5000);
        activity.progressBar.setProgress(activity.surfaceView.getCurrentPosition());
        activity.currentTimeText.setText(XBSurfaceActivity.formatTime(activity, activity.surfaceView.getCurrentPosition()));
        activity.showControls();
    }

    public XBSurfaceActivityForwardClickListener(XBSurfaceActivity activity) {
        this.activity = activity;
    }
}
