/*
 * Asks the user to confirm deleting the current recording by showing a ConfirmDialog with the
 * delete title and tips strings. The deletion itself runs only from the confirm callback.
 */
package com.garlerix.screen.record.ui;

import android.view.View;

import com.dream.era.common.base.ConfirmDialog;
import com.dream.era.common.utils.UIUtils;
import com.garlerix.screen.record.R;

final class XBSurfaceActivityDeleteClickListener implements View.OnClickListener {
    public final XBSurfaceActivity activity;

    public XBSurfaceActivityDeleteClickListener(XBSurfaceActivity activity) {
        super();
        this.activity = activity;
    }

    public final void onClick(View view) {
        String title = UIUtils.getStringRes(R.string.delete);
        String message = UIUtils.getStringRes(R.string.delete_tips);
        // The callback holds this listener rather than the activity, and reaches the activity
        // through this listener's activity field.
        XBSurfaceActivityDeleteConfirmCallback callback = new XBSurfaceActivityDeleteConfirmCallback(this);
        new ConfirmDialog(this.activity, title, message, callback).show();
    }
}
