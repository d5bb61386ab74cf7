/*
 * Click handler that flips the player controls. Visible controls are hidden through
 * setControlsVisible(false), and hidden ones come back through showControls rather than a plain
 * setControlsVisible(true).
 */
package com.garlerix.screen.record.ui;

import android.view.View;

final class XBSurfaceActivityControlsToggleListener implements View.OnClickListener {
    public final XBSurfaceActivity activity;

    public XBSurfaceActivityControlsToggleListener(XBSurfaceActivity activity) {
        super();
        this.activity = activity;
    }

    public final void onClick(View view) {
        if(this.activity.controlsVisible) {
            this.activity.setControlsVisible(false);
        }
        else {
            this.activity.showControls();
        }
    }
}
