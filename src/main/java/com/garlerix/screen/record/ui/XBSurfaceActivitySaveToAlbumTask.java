/*
 * Runs as the task queued by the save confirm callback. It saves the current file path to the
 * album and posts the boolean result to the main looper as a XBSurfaceActivitySaveResultTask. It
 * then logs the button click (1 when saved, 0 otherwise) and a save event.
 */
package com.garlerix.screen.record.ui;

import android.os.Handler;
import android.os.Looper;

import com.garlerix.screen.record.utils.FileSaveHelper;
import com.garlerix.screen.record.utils.XBEventUtils;

final class XBSurfaceActivitySaveToAlbumTask implements Runnable {
    public final XBSurfaceActivitySaveConfirmCallback parent;

    public XBSurfaceActivitySaveToAlbumTask(XBSurfaceActivitySaveConfirmCallback parent) {
        super();
        this.parent = parent;
    }

    public final void run() {
        boolean saved = FileSaveHelper.saveVideoToAlbum(this.parent.parent.activity, this.parent.parent.activity.filePath);
        // Posting keeps the dialog and toast work on the main thread, while logging continues here
        // without waiting for that work.
        new Handler(Looper.getMainLooper()).post(new XBSurfaceActivitySaveResultTask(this, saved));
        XBEventUtils.logButtonClick(saved ? 1 : 0, "iv_save", "XBSurfaceActivity");
        XBEventUtils.logSaveEvent("XBSurfaceActivity", saved);
    }
}
