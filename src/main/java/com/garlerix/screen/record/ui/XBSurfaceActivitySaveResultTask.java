/*
 * Runs on the main looper after the album save finishes. It hides the loading dialog, then shows a
 * long toast for success or failure and logs the result. A success also asks PraiseDialogManager
 * to try showing its praise dialog.
 */
package com.garlerix.screen.record.ui;

import android.widget.Toast;

import com.dream.era.common.utils.Logger;
import com.dream.era.common.utils.UIUtils;
import com.dream.era.common.utils.XBToast;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.feature.praise.PraiseDialogManager;

final class XBSurfaceActivitySaveResultTask implements Runnable {
    public final XBSurfaceActivitySaveToAlbumTask parent;
    public final boolean saved;

    public XBSurfaceActivitySaveResultTask(XBSurfaceActivitySaveToAlbumTask parent, boolean saved) {
        super();
        this.parent = parent;
        this.saved = saved;
    }

    public final void run() {
        // The activity is reached through the chain of save task, confirm callback and click
        // listener.
        XBSurfaceActivity activity = this.parent.parent.parent.activity;
        // Dismissing is skipped when the activity is finishing or destroyed, or when the dialog is
        // not showing. These mirror the checks used before showing it, so a dialog that never
        // appeared is not touched.
        if(!activity.isFinishing() && !activity.isDestroyed() && (activity.loadingDialog != null && activity.loadingDialog.isShowing())) {
            activity.loadingDialog.dismiss();
        }

        if(this.saved) {
            XBToast.makeToast(activity, Toast.LENGTH_LONG, UIUtils.getStringRes(R.string.toast_save_success)).show();
            Logger.d("XBSurfaceActivity", "\u89c6\u9891\u5df2\u4fdd\u5b58\u5230\u76f8\u518c\uff01");
            PraiseDialogManager.getInstance().tryShowPraiseDialog2(activity);
        }
        else {
            XBToast.makeToast(activity, Toast.LENGTH_LONG, UIUtils.getStringRes(R.string.toast_save_failure)).show();
            Logger.d("XBSurfaceActivity", "\u4fdd\u5b58\u5931\u8d25\uff01");
        }
    }
}
