/*
 * Produces video thumbnails and basic video metadata, caching thumbnails as JPEG files.
 * getThumbnail first tries a cached file that is no older than the video, decoded with
 * power-of-two subsampling. Otherwise it grabs a frame with MediaMetadataRetriever, caps it at 720
 * px, writes it to the cache through writeJpeg, and returns a copy scaled to the container width.
 * getCacheFile names entries by a SHA-256 of the video's path. readVideoInfo fills gaps in the
 * retriever's metadata from MediaInfoLoader, and cleanupLegacyCovers deletes the cover directories
 * reported by RecordingFileManager.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Build;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;

public final class VideoThumbnailStore {
    public final RecordingFileManager cacheRoot;
    public final MediaInfoLoader metadataSource;

    public VideoThumbnailStore(RecordingFileManager cacheRoot, MediaInfoLoader metadataSource) {
        cacheRoot.getClass();
        metadataSource.getClass();
        this.cacheRoot = cacheRoot;
        this.metadataSource = metadataSource;
    }

    public final void cleanupLegacyCovers() {
        ArrayList coverDirs = this.cacheRoot.getCoverDirs();
        int count = coverDirs.size();
        int completed = 0;
        int failures = 0;
        int index = 0;

        while (index < count) {
            Object item = coverDirs.get(index);
            index++;
            File coverDir = (File) item;
            // Missing directories count as neither success nor failure. A delete that throws
            // counts as a failure, the same as one that returns false.
            if (coverDir.exists()) {
                Object deleteResult;
                try {
                    deleteResult = FileUtils.deleteRecursively(coverDir);
                } catch (Throwable e) {
                    deleteResult = new FailureResult2(e);
                }

                Boolean fallback = Boolean.FALSE;
                if (deleteResult instanceof FailureResult2) {
                    deleteResult = fallback;
                }

                if ((Boolean) deleteResult) {
                    ++completed;
                    continue;
                }

                ++failures;
            }
        }

        // Logs only when at least one existing directory was attempted.
        if (completed > 0 || failures > 0) {
            VendorSettingsHelper.logInfo("VideoThumbnailStore", "legacy_cover_cleanup completed=" + completed + " failure=" + failures);
        }
    }

    public final Bitmap getThumbnail(File videoFile, int containerWidth) {
        File cacheFile = this.getCacheFile(videoFile);
        File coverFile;
        // The cache entry is used only if it is a non-empty regular file modified no earlier than
        // the video; any other case falls through to frame extraction.
        if (cacheFile.isFile() && cacheFile.length() > 0L && cacheFile.lastModified() >= videoFile.lastModified()) {
            coverFile = cacheFile;
        } else {
            coverFile = null;
        }

        if (coverFile != null) {
            BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
            boundsOptions.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(coverFile.getAbsolutePath(), boundsOptions);
            Bitmap cached;
            if (boundsOptions.outWidth > 0 && boundsOptions.outHeight > 0) {
                int sampleSize = 1;

                // Doubles the sample size while the next halving still leaves the longer side at
                // least containerWidth. With 1440 px and a container of 300: 720 and 360 qualify,
                // 180 does not, so the sample size is 4. The roughly 360 px decode is then scaled
                // to 300.
                while (true) {
                    int maxDimension = Math.max(boundsOptions.outWidth, boundsOptions.outHeight);
                    int nextSampleSize = sampleSize * 2;
                    if (maxDimension / nextSampleSize < containerWidth) {
                        break;
                    }

                    sampleSize = nextSampleSize;
                }

                String coverPath = coverFile.getAbsolutePath();
                BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
                decodeOptions.inSampleSize = sampleSize;
                Bitmap decoded = BitmapFactory.decodeFile(coverPath, decodeOptions);
                if (decoded != null) {
                    // scaleToFit returns its input when no scaling is needed, so the decode is
                    // recycled only when a new bitmap replaced it.
                    cached = scaleToFit(decoded, containerWidth);
                    if (cached != decoded) {
                        decoded.recycle();
                    }
                } else {
                    cached = null;
                }
            } else {
                cached = null;
            }

            // A cache file that cannot be decoded is not deleted. The frame is extracted again,
            // and a successful cache write then replaces the file.
            if (cached != null) {
                VendorSettingsHelper.logDebug("VideoThumbnailStore", "thumbnail_cache_hit width=" + cached.getWidth() + " height=" + cached.getHeight());
                return cached;
            }
        }

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap frame;
        decode: {
            try {
                retriever.setDataSource(videoFile.getAbsolutePath());
                // The scaled-frame path runs only on API 27 and later, and only with positive
                // width and height metadata. Otherwise a full frame is fetched and shrunk later by
                // scaleToFit.
                if (Build.VERSION.SDK_INT >= 27) {
                    int videoWidth = extractIntMetadata(retriever, 18);
                    int videoHeight = extractIntMetadata(retriever, 19);
                    if (videoWidth > 0 && videoHeight > 0) {
                        // The longer side is capped at 720, and smaller videos are never enlarged.
                        // 1920x1080 gives a scale of 0.375 and a 720x405 target. Each side is
                        // clamped to at least 1.
                        float scale = Math.min(1.0F, 720.0F / Math.max(videoWidth, videoHeight));
                        int targetWidth = (int) (videoWidth * scale);
                        if (targetWidth < 1) {
                            targetWidth = 1;
                        }

                        int targetHeight = (int) (videoHeight * scale);
                        if (targetHeight < 1) {
                            targetHeight = 1;
                        }

                        Object scaledFrame;
                        try {
                            scaledFrame = RetrieverCompat.getScaledFrame(retriever, targetWidth, targetHeight);
                        } catch (Throwable e) {
                            scaledFrame = new FailureResult2(e);
                        }

                        frame = (Bitmap) (scaledFrame instanceof FailureResult2 ? null : scaledFrame);
                        // A scaled-frame call that throws or returns null falls back to a full
                        // frame fetch.
                        if (frame == null) {
                            frame = retriever.getFrameAtTime(-1L, 2);
                        }
                    } else {
                        frame = retriever.getFrameAtTime(-1L, 2);
                    }
                } else {
                    frame = retriever.getFrameAtTime(-1L, 2);
                }
            } catch (Throwable e) {
                // Any failure in setting the source or fetching the frame is logged, the retriever
                // is released, and the method returns null. Errors from release are swallowed on
                // both paths.
                try {
                    VendorSettingsHelper.logErrorWithCause("VideoThumbnailStore", "thumbnail_frame_decode_failed", e);
                } finally {
                    try {
                        retriever.release();
                    } catch (Throwable ignored) {
                    }
                }

                frame = null;
                break decode;
            }

            try {
                retriever.release();
            } catch (Throwable ignored) {
            }
        }

        if (frame == null) {
            return null;
        } else {
            // Caps the frame at 720 before caching, so cache files stay bounded whatever the
            // container width.
            Bitmap scaled = scaleToFit(frame, 720);
            if (scaled != frame) {
                frame.recycle();
            }

            Object writeResult;
            try {
                writeJpeg(cacheFile, scaled);
                writeResult = Unit.INSTANCE;
            } catch (Throwable e) {
                writeResult = new FailureResult2(e);
            }

            // A failed cache write is only logged. The thumbnail is still returned, and the next
            // call retries the extraction.
            Throwable writeError = LoadResult.exceptionOrNull(writeResult);
            if (writeError != null) {
                VendorSettingsHelper.log2(5, "VideoThumbnailStore", "thumbnail_cache_write_failed", writeError);
            }

            // The cached 720 px bitmap is scaled again for this caller; the intermediate is
            // recycled only if a smaller copy was made.
            Bitmap thumbnail = scaleToFit(scaled, containerWidth);
            if (thumbnail != scaled) {
                scaled.recycle();
            }

            VendorSettingsHelper.logDebug("VideoThumbnailStore", "thumbnail_created width=" + thumbnail.getWidth() + " height=" + thumbnail.getHeight());
            return thumbnail;
        }
    }

    public final VideoProbeResult readVideoInfo(File videoFile) {
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();

            VideoProbeResult videoProbeResult;
            // Missing or non-numeric fields become 0, or a null MIME type. Any exception yields no
            // probe result at all, and the retriever is released either way.
            try {
                retriever.setDataSource(videoFile.getAbsolutePath());
                String durationStr = retriever.extractMetadata(9);
                Long parsedDuration;
                long duration;
                if (durationStr != null && (parsedDuration = StringReplaceKt.toLongOrNull(durationStr)) != null) {
                    duration = parsedDuration;
                } else {
                    duration = 0L;
                }
                int width = extractIntMetadata(retriever, 18);
                int height = extractIntMetadata(retriever, 19);
                int bitrate = extractIntMetadata(retriever, 20);
                String mimeType = retriever.extractMetadata(12);
                videoProbeResult = new VideoProbeResult(duration, width, height, bitrate, mimeType, 32);
            } catch (Throwable e) {
                videoProbeResult = null;
            } finally {
                retriever.release();
            }

            // Falls back to MediaInfoLoader when probing failed or when duration, width or height
            // is not positive.
            if (videoProbeResult == null || videoProbeResult.durationMs <= 0 || videoProbeResult.width <= 0 || videoProbeResult.height <= 0) {
                Object loadResult;
                try {
                    loadResult = metadataSource.loadMediaInfo(videoFile, true);
                } catch (Throwable e) {
                    loadResult = new FailureResult2(e);
                }

                if (LoadResult.exceptionOrNull(loadResult) == null) {
                    MediaInfo mediaInfo = (MediaInfo) loadResult;
                    long mediaDuration = mediaInfo.durationMs;
                    // Positive probe values win field by field, and loader values fill the rest.
                    // The MIME type defaults to video/mp4. The result is flagged as likely corrupt
                    // when the loader reports it invalid or gives no positive duration, even if
                    // the probe had a duration.
                    long duration = (videoProbeResult != null && videoProbeResult.durationMs > 0) ? videoProbeResult.durationMs : mediaDuration;
                    int width = (videoProbeResult != null && videoProbeResult.width > 0) ? videoProbeResult.width : mediaInfo.width;
                    int height = (videoProbeResult != null && videoProbeResult.height > 0) ? videoProbeResult.height : mediaInfo.height;
                    int bitrate = (videoProbeResult != null && videoProbeResult.bitrate > 0) ? videoProbeResult.bitrate : mediaInfo.bitrate;
                    String mimeType = (videoProbeResult != null) ? videoProbeResult.mimeType : "video/mp4";
                    if (mimeType == null) {
                        mimeType = "video/mp4";
                    }
                    boolean likelyCorrupt = !mediaInfo.valid || mediaDuration <= 0;
                    videoProbeResult = new VideoProbeResult(duration, width, height, bitrate, mimeType, likelyCorrupt);
                } else {
                    // Result used when the loader also fails: zero duration and size with a null
                    // MIME type.
                    videoProbeResult = new VideoProbeResult(0L, 0, 0, 0, null, 31);
                }
            }

            return videoProbeResult;
        } catch (Throwable undeclared) {
            // Rethrows checked exceptions unchanged without declaring them; rethrowUnchecked is
            // also used in getCacheFile.
            throw rethrowUnchecked(undeclared);
        }
    }

    public final File getCacheFile(File videoFile) {
        try {
            RecordingFileManager fileManager = this.cacheRoot;
            fileManager.getClass();
            // The cache lives under the app cache directory, so the system may clear it at any
            // time.
            File thumbnailDir = new File(fileManager.context.getCacheDir(), "video-thumbnails-v2");
            Object canonicalPath;
            try {
                // The canonical path is used so that different paths to the same file share one
                // entry. If canonicalization throws, the absolute path is hashed instead.
                canonicalPath = videoFile.getCanonicalPath();
            } catch (Throwable e) {
                canonicalPath = new FailureResult2(e);
            }
            String absolutePath = videoFile.getAbsolutePath();
            String path = (String) (canonicalPath instanceof FailureResult2 ? absolutePath : canonicalPath);

            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            path.getClass();
            Charset charset = StandardCharsets.UTF_8;
            charset.getClass();
            byte[] bytes = path.getBytes(charset);
            bytes.getClass();
            byte[] hash = digest.digest(bytes);
            hash.getClass();
            // The digest bytes are joined into the file name, so each distinct path maps to its
            // own fixed-length name.
            String hashName = ArraysKt.joinToString(hash, new ValueMapper(17));
            return new File(thumbnailDir, hashName.concat(".jpg"));
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    public static int extractIntMetadata(MediaMetadataRetriever retriever, int key) {
        // Returns 0 for a missing or non-integer value, which callers treat as unknown.
        String value = retriever.extractMetadata(key);
        if (value != null) {
            Integer parsed = StringReplaceKt.toIntOrNull(value);
            if (parsed != null) {
                return parsed;
            }
        }
        return 0;
    }

    public static void writeJpeg(File file, Bitmap bitmap) throws IOException {
        File parentDir = file.getParentFile();
        // A file with no parent directory is skipped without writing or reporting anything.
        if (parentDir != null) {
            if (!parentDir.exists() && !parentDir.mkdirs()) {
                ErrorReporter.throwIllegalStateMessage("Check failed.");
                return;
            }

            StringBuilder tempName = new StringBuilder();
            tempName.append('.');
            tempName.append(file.getName());
            tempName.append(".tmp");
            // The temp file sits in the same directory with a leading dot, so the rename stays
            // within one directory.
            File tempFile = new File(parentDir, tempName.toString());

            try {
                BufferedOutputStream stream = new BufferedOutputStream(new FileOutputStream(tempFile), 8192);

                try {
                    if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)) {
                        throw new IllegalStateException("Check failed.");
                    }
                } catch (Throwable e) {
                    // Closes the stream with the original error attached, then rethrows; the
                    // finally block removes the partial temp file.
                    CloseableKt.closeFinally(stream, e);
                    throw e;
                }

                stream.close();
                // The old entry is deleted before the rename, so the target is briefly missing.
                // getThumbnail treats a missing or empty file as a cache miss.
                if (file.exists() && !file.delete()) {
                    throw new IllegalStateException("Check failed.");
                }

                if (!tempFile.renameTo(file)) {
                    throw new IllegalStateException("Check failed.");
                }
            } finally {
                // After a successful rename the temp file no longer exists; this only cleans up
                // after a failure.
                if (tempFile.exists()) {
                    tempFile.delete();
                }
            }
        }
    }

    public static Bitmap scaleToFit(Bitmap bitmap, int maxSize) {
        int maxDimension = Math.max(bitmap.getWidth(), bitmap.getHeight());
        // Returns the same instance when it already fits, and callers rely on this identity to
        // decide whether to recycle.
        if (maxDimension <= maxSize) {
            return bitmap;
        } else {
            // Keeps the aspect ratio with a filtered scale: 1000x500 with maxSize 300 gives a
            // scale of 0.3 and a 300x150 result, with each side clamped to at least 1.
            float scale = (float) maxSize / (float) maxDimension;
            int width = (int) ((float) bitmap.getWidth() * scale);
            if (width < 1) {
                width = 1;
            }

            int height = (int) ((float) bitmap.getHeight() * scale);
            if (height < 1) {
                height = 1;
            }

            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
            scaled.getClass();
            return scaled;
        }
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The unchecked cast lets any Throwable, checked or not, escape unwrapped. The
        // RuntimeException return type lets callers write throw rethrowUnchecked(...), but the
        // method never returns.
        throw (T) thrown;
    }
}
