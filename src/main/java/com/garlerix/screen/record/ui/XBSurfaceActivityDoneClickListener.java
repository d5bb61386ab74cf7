/*
 * Done button handler: it removes the current file path from the cache manager and closes the
 * page, without deleting the file as the delete flow does.
 */
package com.garlerix.screen.record.ui;

import android.view.View;

import com.garlerix.screen.record.feature.cache.ClearCacheManager;

final class XBSurfaceActivityDoneClickListener implements View.OnClickListener {
    public final XBSurfaceActivity activity;

    public XBSurfaceActivityDoneClickListener(XBSurfaceActivity activity) {
        super();
        this.activity = activity;
    }

    public final void onClick(View view) {
        ClearCacheManager.removeCachePath(this.activity.filePath);
        this.activity.finish();
    }
}
