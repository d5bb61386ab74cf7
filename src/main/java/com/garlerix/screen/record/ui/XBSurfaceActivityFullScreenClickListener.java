/*
 * Full-screen button handler: it toggles full screen, then calls showControls so the controls are
 * shown in whichever mode results.
 */
package com.garlerix.screen.record.ui;

import android.view.View;

final class XBSurfaceActivityFullScreenClickListener implements View.OnClickListener {
    public final XBSurfaceActivity activity;

    public XBSurfaceActivityFullScreenClickListener(XBSurfaceActivity activity) {
        super();
        this.activity = activity;
    }

    public final void onClick(View view) {
        this.activity.toggleFullScreen();
        this.activity.showControls();
    }
}
