package com.garlerix.screen.record.ui;

import android.view.View;

/**
 * Toggles full screen and keeps controls visible.
 */
final class XBSurfaceActivityClosure6 implements View.OnClickListener {
    public final XBSurfaceActivity activity;

    public XBSurfaceActivityClosure6(XBSurfaceActivity activity) {
        super();
        this.activity = activity;
    }

    public final void onClick(View view) {
        this.activity.toggleFullScreen();
        this.activity.showControls();
    }
}
