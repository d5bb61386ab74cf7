/*
 * Receives XBSurfaceView's playback callbacks and mirrors them on the activity's controls. It sets
 * the total-time label and seek bar range, the current-time label and bar position, and the play
 * button's selected state. That state is set on start and cleared when playback ends.
 */
package com.garlerix.screen.record.ui;

import com.dream.era.common.utils.Logger;

final class XBSurfaceActivityPlaybackListener implements XBSurfaceView.OnVideoPlayingListener {
    public final XBSurfaceActivity activity;

    public XBSurfaceActivityPlaybackListener(XBSurfaceActivity activity) {
        super();
        this.activity = activity;
    }

    public final void onDurationReady(int duration) {
        this.activity.durationText.setText(XBSurfaceActivity.formatTime(this.activity, duration));
        this.activity.progressBar.setMax(duration);
    }

    public final void onPlayOver() {
        Logger.d("XBSurfaceActivity", "onPlayOver() \u64ad\u653e\u7ed3\u675f");
        this.activity.playButton.setSelected(false);
    }

    public final void onPlayStart() {
        this.activity.playButton.setSelected(true);
        this.activity.showControls();
    }

    public final void onProgress(int duration, int position) {
        Logger.d("surface", "\u64ad\u653e\u8fdb\u5ea6\u603b\u65f6\u957f" + duration + " \u5f53\u524d\u64ad\u653e\u8fdb\u5ea6" + position);
        // The maximum is set again on every tick, not only in onDurationReady, so the bar follows
        // whatever duration the player reports. Both values are MediaPlayer milliseconds.
        this.activity.progressBar.setMax(duration);
        this.activity.progressBar.setProgress(position);
        this.activity.currentTimeText.setText(XBSurfaceActivity.formatTime(this.activity, position));
    }

    public final void onVideoSizeChanged2() {
    }
}
