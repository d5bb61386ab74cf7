package com.garlerix.screen.record.ui;

import com.dream.era.common.listener.ICallback;
import com.dream.era.common.thread.ThreadPlus;

/**
 * Save confirmation: shows the loading dialog, then saves off the main thread.
 */
final class XBSurfaceActivityClosure9x1 implements ICallback {
    public final XBSurfaceActivityClosure9 parent;

    public XBSurfaceActivityClosure9x1(XBSurfaceActivityClosure9 parent) {
        super();
        this.parent = parent;
    }

    public final void onCancel() {
    }

    public final void onConfirm() {
        XBSurfaceActivity activity = this.parent.activity;
        int zeroOffset = XBSurfaceActivity.ZERO_OFFSET;
        // The dialog is shown only if it exists, is not already showing, and the activity is
        // alive.
        if(!activity.isFinishing() && !activity.isDestroyed() && (activity.loadingDialog != null && !activity.loadingDialog.isShowing())) {
            activity.loadingDialog.show();
        }

        ThreadPlus.execute(new XBSurfaceActivityClosure9x1x1(this));
    }
}
