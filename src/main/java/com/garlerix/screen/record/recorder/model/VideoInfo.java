/*
 * Describes one recorded video file and fills in its details lazily. loadMetadata reads duration,
 * dimensions, bitrate, frame rate, mime type and date once through MediaMetadataRetriever, and
 * sets error when the file can't be read or has no positive duration. hasImage and bindImage2 both
 * depend on error and coverPath: an error row shows a fixed error drawable, and any other row
 * loads its cover file with Glide. loadBitmap2, either directly or through
 * VideoInfoLoadBitmapTask, extracts the first frame and sets coverPath so that later binds find a
 * cover.
 */
package com.garlerix.screen.record.recorder.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dream.era.common.thread.ThreadPlus;
import com.dream.era.common.utils.DateUtils;
import com.dream.era.common.utils.FileUtils;
import com.dream.era.common.utils.Logger;
import com.dream.era.common.utils.UIUtils;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.recorder.api.IGetImageCallback;
import com.garlerix.screen.record.utils.VideoDataUtils;

import java.io.File;

/**
 * des    : 视频信息实体
 */
public class VideoInfo {



    /**
     * 视频地址
     */
    public String path;

    /**
     * 视频封面图片路径
     */
    public String coverPath;

    /**
     * 名字
     */
    public String name;

    /**
     * 视频时长
     * 单位：毫秒
     */
    public long duration;

    /**
     * 时间戳
     */
    public long date;


    /**
     * 视频文件的大小
     */
    public long fileSize;

    /**
     * 宽
     */
    public int width;

    /**
     * 高
     */
    public int height;

    /**
     * mime type
     */
    public String mimeType;

    /**
     * 视频信息是否解析错误
     */
    public boolean error;

    public boolean marked;

    /**
     * 为 true 时不解析视频信息
     */
    public boolean loaded;

    /**
     * 码率
     */
    public int bitrate;

    /**
     * 帧率
     */
    public int frameRate;

    // 已经解析过
    public boolean parsed;

    /**
     * Chooses what to show from the current state. Error wins over a cover, so a video whose
     * metadata failed shows the error drawable even if coverPath is set. With neither error nor a
     * cover, the view is left untouched. Glide is bound to the application context rather than the
     * passed one.
     */
    public final void bindImage2(Context context, ImageView view, int widthDp, int heightDp) {
        if (context != null && view != null) {
            Context applicationContext = context.getApplicationContext();
            if (error) {
                Logger.d("VideoInfo", "bindImage() 错误图片");
                view.setImageDrawable(UIUtils.getDrawable(R.drawable.record_video_error));
                view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            } else if (!TextUtils.isEmpty(coverPath)) {
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Logger.d("VideoInfo", "bindImage() 本地图片，widthDp = " + widthDp + ", heightDp = " + heightDp);
                DiskCacheStrategy cacheStrategy = DiskCacheStrategy.ALL;
                RequestBuilder<Drawable> builder = Glide.with(applicationContext).load(new File(coverPath))
                        .centerCrop().diskCacheStrategy(cacheStrategy);
                // The override always uses 98 x 73 dp, whatever the passed sizes are. widthDp and
                // heightDp only decide whether any override applies, so passing 0 for either loads
                // at the view's own size.
                if (widthDp > 0 && heightDp > 0) {
                    // 指定了尺寸时按固定缩略图大小加载
                    builder = builder.apply(new RequestOptions()
                            .override((int) UIUtils.dp2px(applicationContext, 98.0F), (int) UIUtils.dp2px(applicationContext, 73.0F)));
                }
                builder.into(view);
            } else {
                Logger.d("VideoInfo", "bindImage() 封面图片路径为空了。异常");
            }
            return;
        }
        Logger.d("VideoInfo", "bindImage() called; 参数为空 return");
    }

    /**
     * 是否有可展示的图片（错误图或封面图）
     */
    public final boolean hasImage() {
        // Returns true for error because bindImage2 then shows the error drawable instead of a
        // cover.
        if (error) {
            return true;
        }
        return !TextUtils.isEmpty(coverPath);
    }

    /**
     * On the main thread this returns at once, and the callback fires later from the task that
     * ThreadPlus.execute runs. On any other thread the frame is read and the callback runs on that
     * same thread before returning. In both cases the callback gets null when no frame could be
     * read.
     */
    public final void loadBitmap2(Context context, IGetImageCallback callback) {
        if (UIUtils.isMainThread()) {
            // 主线程中不做耗时操作，放到子线程获取首帧
            ThreadPlus.execute(new VideoInfoLoadBitmapTask(this, context, callback));
        } else {
            Bitmap bitmap = VideoDataUtils.getCoverBitmap(context, path);
            // coverPath is set only when a frame was read, so a failed read leaves hasImage
            // unchanged.
            if (bitmap != null) {
                Logger.d("VideoInfo", "loadBitmap() 进行获取首帧图片成功，赋值图片路径。");
                coverPath = VideoDataUtils.getCoverImagePath(context, path);
            }
            if (callback != null) {
                callback.onImage(bitmap);
            }
        }
    }

    /**
     * Reads metadata once; loaded (an ad row) or a previous call makes this a no-op, and any failure sets
     * error instead of throwing.
     */
    public final void loadMetadata() {
        if (loaded) {
            return;
        }
        if (parsed) {
            return;
        }
        // Set before any reading, so a file that fails or throws is not parsed again on the next
        // call. After that, error stays as the only record of the failure.
        parsed = true;
        MediaMetadataRetriever retriever = null;
        try {
            retriever = new MediaMetadataRetriever();
            retriever.setDataSource(path);
            String durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            String widthStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            if (!TextUtils.isEmpty(widthStr)) {
                try {
                    width = Integer.parseInt(widthStr);
                } catch (Throwable e) {
                    Logger.logThrowable("VideoInfo", e.getLocalizedMessage(), e);
                }
            }
            String heightStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            if (!TextUtils.isEmpty(heightStr)) {
                try {
                    height = Integer.parseInt(heightStr);
                } catch (Throwable e) {
                    Logger.logThrowable("VideoInfo", e.getLocalizedMessage(), e);
                }
            }
            String bitrateStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
            if (!TextUtils.isEmpty(bitrateStr)) {
                try {
                    // Parsed as a float and truncated, so "4000000.5" becomes 4000000. A value
                    // that fails to parse leaves the default of 20 set by the no-argument
                    // constructor.
                    bitrate = (int) Float.parseFloat(bitrateStr);
                } catch (Throwable e) {
                    Logger.logThrowable("VideoInfo", e.getLocalizedMessage(), e);
                }
            }
            String frameRateStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_CAPTURE_FRAMERATE);
            if (!TextUtils.isEmpty(frameRateStr)) {
                try {
                    // The capture frame rate is truncated the same way, so "29.97" gives 29. When
                    // the key is absent, frameRate keeps -1, or 0 after the int constructor.
                    frameRate = (int) Float.parseFloat(frameRateStr);
                } catch (Throwable e) {
                    Logger.logThrowable("VideoInfo", e.getLocalizedMessage(), e);
                }
            }
            mimeType = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
            long metaDate = DateUtils.parseDate(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DATE));
            long durationValue = 0L;
            // 元数据中没有日期时，使用文件的时间
            date = metaDate <= 0L ? FileUtils.getLastModifiedTime(path) : metaDate;
            try {
                if (!TextUtils.isEmpty(durationStr)) {
                    durationValue = Long.parseLong(durationStr);
                }
            } catch (Throwable e) {
                e.printStackTrace();
                Logger.e("VideoInfo", e.getLocalizedMessage() + "；duration: " + durationStr, e);
            }
            // A missing, unparsable or zero duration all end here with durationValue 0; for
            // example, durationStr "0" lands here. error is set and duration keeps its earlier
            // value, while width, height and the other fields read above stay set.
            if (durationValue < 1L) {
                Logger.d("VideoInfo", "getVideoInfo() 时长小于1，标记异常，返回");
                error = true;
                return;
            }
            duration = durationValue;
        } catch (Exception e) {
            Logger.warn("TAG", "MediaMetadataRetriever exception " + e);
            error = true;
        } finally {
            // release runs on every path. Its own catch of Throwable also covers retriever still
            // being null when the constructor threw, so cleanup failures are only logged.
            try {
                retriever.release();
            } catch (Throwable e) {
                Logger.logThrowable("VideoInfo", e.getLocalizedMessage(), e);
            }
        }
    }

    public VideoInfo() {
        // Defaults used until loadMetadata succeeds; -1 marks an unknown frame rate.
        bitrate = 20;
        frameRate = -1;
        parsed = false;
    }

    /**
     * Leaves every field at its Java default, so bitrate and frameRate are 0, unlike the defaults
     * of the no-argument constructor.
     */
    public VideoInfo(int i) {}

}
