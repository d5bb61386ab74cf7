/*
 * On confirm, shows the activity's loading dialog and hands the album save to ThreadPlus.
 * Cancelling does nothing.
 */
package com.garlerix.screen.record.ui;

import com.dream.era.common.listener.ICallback;
import com.dream.era.common.thread.ThreadPlus;

final class XBSurfaceActivitySaveConfirmCallback implements ICallback {
    public final XBSurfaceActivitySaveClickListener parent;

    public XBSurfaceActivitySaveConfirmCallback(XBSurfaceActivitySaveClickListener parent) {
        super();
        this.parent = parent;
    }

    public final void onCancel() {
    }

    public final void onConfirm() {
        XBSurfaceActivity activity = this.parent.activity;
        // The dialog is shown only while the activity is alive, the dialog exists and it is not
        // already showing. The save task is queued in every case, even when no dialog appears.
        if(!activity.isFinishing() && !activity.isDestroyed() && (activity.loadingDialog != null && !activity.loadingDialog.isShowing())) {
            activity.loadingDialog.show();
        }

        ThreadPlus.execute(new XBSurfaceActivitySaveToAlbumTask(this));
    }
}
