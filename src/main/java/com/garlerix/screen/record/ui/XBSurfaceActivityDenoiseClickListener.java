/*
 * Denoise button handler: it first passes 200 to the activity's handleAction, then opens a
 * DenoiseConfirmDialog for the activity's current videoInfo.
 */
package com.garlerix.screen.record.ui;

import android.view.View;

import com.garlerix.screen.record.ui.dialog.DenoiseConfirmDialog;

final class XBSurfaceActivityDenoiseClickListener implements View.OnClickListener {
    public final XBSurfaceActivity activity;

    public XBSurfaceActivityDenoiseClickListener(XBSurfaceActivity activity) {
        super();
        this.activity = activity;
    }

    public final void onClick(View view) {
        this.activity.handleAction(200);
        new DenoiseConfirmDialog(this.activity, this.activity.videoInfo).show();
    }
}
