package com.garlerix.screen.record.ui;

import android.os.Handler;
import android.os.Looper;

import com.garlerix.screen.record.utils.FileSaveHelper;
import com.garlerix.screen.record.utils.XBEventUtils;

/**
 * Background task that copies the file into the album, then posts the result to the main thread.
 */
final class XBSurfaceActivityClosure9x1x1 implements Runnable {
    public final XBSurfaceActivityClosure9x1 parent;

    public XBSurfaceActivityClosure9x1x1(XBSurfaceActivityClosure9x1 parent) {
        super();
        this.parent = parent;
    }

    public final void run() {
        boolean saved = FileSaveHelper.saveVideoToAlbum(this.parent.parent.activity, this.parent.parent.activity.filePath);
        // UI work is posted to the main looper because this runs on a worker thread.
        new Handler(Looper.getMainLooper()).post(new XBSurfaceActivityClosure9x1x1x1(this, saved));
        XBEventUtils.logButtonClick(saved ? 1 : 0, "iv_save", "XBSurfaceActivity");
        XBEventUtils.logSaveEvent("XBSurfaceActivity", saved);
    }
}
