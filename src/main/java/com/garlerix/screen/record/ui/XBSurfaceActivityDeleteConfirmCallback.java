/*
 * Runs after the user confirms a deletion. It drops the file path from the cache manager and
 * deletes the video through VideoDataUtils, then reports the outcome in a short toast. The page is
 * closed only when the delete succeeded; cancelling does nothing.
 */
package com.garlerix.screen.record.ui;

import android.widget.Toast;

import com.dream.era.common.listener.ICallback;
import com.dream.era.common.utils.UIUtils;
import com.dream.era.common.utils.XBToast;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.feature.cache.ClearCacheManager;
import com.garlerix.screen.record.utils.VideoDataUtils;

final class XBSurfaceActivityDeleteConfirmCallback implements ICallback {
    public final XBSurfaceActivityDeleteClickListener parent;

    public XBSurfaceActivityDeleteConfirmCallback(XBSurfaceActivityDeleteClickListener parent) {
        super();
        this.parent = parent;
    }

    public final void onCancel() {
    }

    public final void onConfirm() {
        // The cache entry is removed before the delete attempt, so it is gone even when the
        // deletion fails and the page stays open.
        ClearCacheManager.removeCachePath(this.parent.activity.filePath);
        if(VideoDataUtils.deleteVideoFile(this.parent.activity, this.parent.activity.filePath)) {
            XBToast.makeToast(this.parent.activity, Toast.LENGTH_SHORT, UIUtils.getStringRes(R.string.delete_success)).show();
            this.parent.activity.finish();
        }
        else {
            XBToast.makeToast(this.parent.activity, Toast.LENGTH_SHORT, UIUtils.getStringRes(R.string.delete_fail)).show();
        }
    }
}
