/*
 * Runs the off-main-thread half of VideoInfo.loadBitmap2. It reads the first frame of
 * videoInfo.path, records the cover path on that same VideoInfo when a frame was found, and then
 * hands the bitmap or null to the callback.
 */
package com.garlerix.screen.record.recorder.model;

import android.content.Context;
import android.graphics.Bitmap;

import com.dream.era.common.utils.Logger;
import com.garlerix.screen.record.recorder.api.IGetImageCallback;
import com.garlerix.screen.record.utils.VideoDataUtils;

class VideoInfoLoadBitmapTask implements Runnable {
    public final VideoInfo videoInfo;
    public final Context context;
    public final IGetImageCallback callback;

    public VideoInfoLoadBitmapTask(VideoInfo videoInfo, Context context, IGetImageCallback callback) {
        this.videoInfo = videoInfo;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Bitmap bitmap = VideoDataUtils.getCoverBitmap(this.context, this.videoInfo.path);
        if (bitmap != null) {
            Logger.d("VideoInfo", "loadBitmap() 进行获取首帧图片成功，赋值图片路径。");
            // Writes to the shared VideoInfo from whatever thread runs this task, so the next
            // bindImage2 on it loads this cover file.
            this.videoInfo.coverPath = VideoDataUtils.getCoverImagePath(this.context, this.videoInfo.path);
        }

        // The callback runs on the thread running this task and receives null when no frame was
        // read.
        if (this.callback != null) {
            this.callback.onImage(bitmap);
        }
    }
}
