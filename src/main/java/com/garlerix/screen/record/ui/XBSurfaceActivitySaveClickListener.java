/*
 * Save button handler: after handleAction(200) it asks for confirmation in a ConfirmDialog. The
 * dialog's title comes from R.string.cancel and its message is the save-to-album tips. Saving
 * starts only from the confirm callback.
 */
package com.garlerix.screen.record.ui;

import android.view.View;

import com.dream.era.common.base.ConfirmDialog;
import com.garlerix.screen.record.R;

final class XBSurfaceActivitySaveClickListener implements View.OnClickListener {
    public final XBSurfaceActivity activity;

    public XBSurfaceActivitySaveClickListener(XBSurfaceActivity activity) {
        super();
        this.activity = activity;
    }

    public final void onClick(View view) {
        this.activity.handleAction(200);
        String title = this.activity.getResources().getString(R.string.cancel);
        String message = this.activity.getResources().getString(R.string.save_video_to_album_tips);
        XBSurfaceActivitySaveConfirmCallback callback = new XBSurfaceActivitySaveConfirmCallback(this);
        new ConfirmDialog(this.activity, title, message, callback).show();
    }
}
