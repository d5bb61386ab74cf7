/*
 * Play button handler: it only passes 300 to the activity's handleAction and leaves all play logic
 * to that method.
 */
package com.garlerix.screen.record.ui;

import android.view.View;

final class XBSurfaceActivityPlayClickListener implements View.OnClickListener {
    public final XBSurfaceActivity activity;

    public XBSurfaceActivityPlayClickListener(XBSurfaceActivity activity) {
        super();
        this.activity = activity;
    }

    public final void onClick(View view) {
        this.activity.handleAction(300);
    }
}
