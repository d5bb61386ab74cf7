package com.garlerix.screen.record.ui;

import android.view.View;

/**
 * Forwards the click as action 300.
 */
final class XBSurfaceActivityClosure7 implements View.OnClickListener {
    public final XBSurfaceActivity activity;

    public XBSurfaceActivityClosure7(XBSurfaceActivity activity) {
        super();
        this.activity = activity;
    }

    public final void onClick(View view) {
        this.activity.handleAction(300);
    }
}
