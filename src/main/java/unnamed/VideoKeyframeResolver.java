/*
 * Snaps the edit points of a split or trim request to nearby keyframes of a video file and returns
 * an adjusted copy of the request, or null when fast processing is not possible. invoke makes a
 * new instance through create and runs invokeSuspend; variant 0 treats the request as a VideoSplit
 * and any other value treats it as a TrimRequest. Unless the trim path returns early, each path
 * opens a MediaExtractor on the file, selects the track from findVideoTrack and asks
 * findNearestKeyFrame for a keyframe. It then logs the outcome and releases the extractor in a
 * finally block.
 */
package unnamed;

import android.media.MediaExtractor;

import com.zenratia.irecordscreen.media.editing.VideoEditingService;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class VideoKeyframeResolver extends ArityLambda implements d72 {
    // 0 resolves fast-split keyframes, any other value resolves the fast-trim keyframe
    public final int variant;
    public final File file;
    public final VideoEditingService service;
    public final CompressRequestInfo request;

    public VideoKeyframeResolver(VideoEditingService videoEditingService, CompressRequestInfo compressRequestInfo, File file, mu0 continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.service = videoEditingService;
        this.request = compressRequestInfo;
        this.file = file;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                Object unit = j66.a;
                // p1 is cast to ActionContext only as a type check, because create ignores it,
                // unlike StateResetContinuation, which stores it.
                VideoKeyframeResolver videoKeyframeResolver = (VideoKeyframeResolver) create((mu0) p2, (ActionContext) p1);
                return videoKeyframeResolver.invokeSuspend(unit);
            default:
                Object unit2 = j66.a;
                VideoKeyframeResolver videoKeyframeResolver2 = (VideoKeyframeResolver) create((mu0) p2, (ActionContext) p1);
                return videoKeyframeResolver2.invokeSuspend(unit2);
        }
    }

    @Override
    public final mu0 create(mu0 continuation, Object obj) {
        switch (this.variant) {
            case 0:
                File file = this.file;
                return new VideoKeyframeResolver(this.service, this.request, file, continuation, 0);
            default:
                File file2 = this.file;
                return new VideoKeyframeResolver(this.service, this.request, file2, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        File file;
        switch (this.variant) {
            case 0:
                gn2.D(result);
                file = this.file;
                // This cast sits before the try, so a request that is not a VideoSplit throws
                // ClassCastException out of this method instead of returning null.
                VideoSplit videoSplit = (VideoSplit) this.request;
                MediaExtractor mediaExtractor2 = new MediaExtractor();
                // The inner catch turns any Exception into a logged null. The outer finally
                // releases the extractor on every exit, including the early returns.
                try {
                    try {
                        mediaExtractor2.setDataSource(file.getAbsolutePath());
                        Integer videoTrack2 = VideoEditingService.findVideoTrack(mediaExtractor2);
                        if (videoTrack2 == null) {
                            VideoEditingService.logFastSplitUnavailable("missing_video_track");
                            return null;
                        }
                        mediaExtractor2.selectTrack(videoTrack2.intValue());
                        List segments = videoSplit.segments;
                        // Rewrites go into this copy while segments stays untouched, so the end
                        // check below compares against the original times.
                        ArrayList arrayList = new ArrayList(segments);
                        Iterator iterator = segments.iterator();
                        int index = 0;
                        int previousCount = 0;
                        long maxDeltaMs = 0;
                        while (iterator.hasNext()) {
                            SplitSegment splitSegment = (SplitSegment) iterator.next();
                            long timestamp = splitSegment.timestamp;
                            KeyframeResult splitKeyframe = VideoEditingService.findNearestKeyFrame(mediaExtractor2, timestamp, new KeyframeSeekCallback(this.service, arrayList, videoSplit, index));
                            if (splitKeyframe == null) {
                                VideoEditingService.logFastSplitUnavailable("no_valid_nearby_keyframe");
                                return null;
                            }
                            long splitKeyframeUs = splitKeyframe.timestampUs;
                            // Segment timestamps are in ms and the keyframe time is in µs, so the
                            // timestamp is scaled up before subtracting. For example, 2000 ms
                            // against a keyframe at 1,966,000 µs gives an absolute difference of
                            // 34,000 µs, or 34 ms; integer division drops sub-millisecond parts.
                            maxDeltaMs = Math.max(maxDeltaMs, Math.abs(splitKeyframeUs - (timestamp * 1000)) / 1000);
                            if (splitKeyframe.direction == KeyframeDirection.PREVIOUS) {
                                previousCount++;
                            }
                            // The segment at index is replaced by a copy that carries the keyframe
                            // time in both ms and µs, for example 1966 ms and 1,966,500 µs.
                            arrayList.set(index, SplitSegment.copy$default(splitSegment, splitKeyframeUs / 1000, 0L, splitKeyframeUs, null, 10));
                            // Move the end of the previous segment when it ended where this one starts
                            if (index > 0 && ((SplitSegment) segments.get(index - 1)).end == timestamp) {
                                // Starts from the already rewritten previous segment in arrayList,
                                // so its own keyframe change is kept while its end moves to this
                                // keyframe.
                                arrayList.set(index - 1, SplitSegment.copy$default((SplitSegment) arrayList.get(index - 1), 0L, splitKeyframeUs / 1000, null, splitKeyframeUs, 5));
                            }
                            index++;
                        }
                        // count always equals the number of input segments, because any segment
                        // that fails to resolve makes the method return null.
                        VendorSettingsHelper.logInfo("VideoEditService", "fast split keyframes resolved, count=" + arrayList.size() + ", previousCount=" + previousCount + ", maximumDeltaMs=" + maxDeltaMs);
                        VideoSplit resolvedSplit = VideoSplit.copyWithSegments$default(videoSplit, arrayList, 11);
                        return resolvedSplit;
                    } catch (Exception e2) {
                        VendorSettingsHelper.logWarn("VideoEditService", "fast split keyframe inspection failed, type=" + e2.getClass().getSimpleName());
                        VideoEditingService.logFastSplitUnavailable("inspection_exception");
                        return null;
                    }
                } finally {
                    mediaExtractor2.release();
                }
            default:
                gn2.D(result);
                file = this.file;
                CompressRequestInfo compressRequestInfo = this.request;
                // This cast is also outside the try, and only failures inside the try are logged.
                TrimRequest trimRequest = (TrimRequest) compressRequestInfo;
                TrimMode trimMode = trimRequest.mode;
                long startMs = trimRequest.startMs;
                long endMs = trimRequest.endMs;
                long cutMs = trimRequest.cutMs;
                // Ordinal 0 targets startMs. Ordinal 1 targets cutMs, except that a cut at or past
                // endMs returns the request unchanged without opening the file. Any other ordinal
                // returns null after UnreachableUtil.unreachable.
                int ordinal = trimMode.ordinal();
                long targetMs;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        UnreachableUtil.unreachable();
                        return null;
                    }
                    if (cutMs >= endMs) {
                        return trimRequest;
                    }
                    targetMs = cutMs;
                } else {
                    targetMs = startMs;
                }
                MediaExtractor mediaExtractor = new MediaExtractor();
                try {
                    mediaExtractor.setDataSource(file.getAbsolutePath());
                    Integer videoTrack = VideoEditingService.findVideoTrack(mediaExtractor);
                    if (videoTrack == null) {
                        VideoEditingService.logFastTrimUnavailable("missing_video_track");
                        return null;
                    }
                    mediaExtractor.selectTrack(videoTrack.intValue());
                    // The search window is 0 to cutMs for ordinal 0 and startMs + 1 to endMs for
                    // ordinal 1. With startMs 1000, cutMs 5000 and endMs 9000, ordinal 0 searches
                    // near 1000 within 0..5000, and ordinal 1 searches near 5000 within
                    // 1001..9000.
                    int ordinal2 = trimMode.ordinal();
                    long upperBoundMs;
                    if (ordinal2 != 0) {
                        if (ordinal2 == 1) {
                            upperBoundMs = endMs;
                        } else {
                            throw new UnsupportedModeException();
                        }
                    } else {
                        upperBoundMs = cutMs;
                    }
                    int ordinal3 = trimMode.ordinal();
                    long lowerBoundMs;
                    if (ordinal3 != 0) {
                        if (ordinal3 == 1) {
                            lowerBoundMs = startMs + 1;
                        } else {
                            throw new UnsupportedModeException();
                        }
                    } else {
                        lowerBoundMs = 0L;
                    }
                    KeyframeResult trimKeyframe = VideoEditingService.findNearestKeyFrame(mediaExtractor, targetMs, new SeekBounds(targetMs, lowerBoundMs, upperBoundMs));
                    if (trimKeyframe == null) {
                        VideoEditingService.logFastTrimUnavailable("no_valid_nearby_keyframe");
                        return null;
                    }
                    long trimKeyframeUs = trimKeyframe.timestampUs;
                    // This delta is signed, unlike the split path, so a keyframe before the target
                    // gives a negative value: a 5000 ms target and a keyframe at 4,960,000 µs give
                    // -40.
                    long deltaMs = (trimKeyframeUs - (targetMs * 1000)) / 1000;
                    KeyframeDirection keyframeDirection = trimKeyframe.direction;
                    VendorSettingsHelper.logInfo("VideoEditService", "fast trim keyframe resolved, mode=" + trimMode + ", direction=" + keyframeDirection + ", deltaMs=" + deltaMs);
                    // The returned copy is built from the original request and the keyframe time
                    // in µs.
                    return TrimRequest.copy$default((TrimRequest) compressRequestInfo, trimKeyframeUs, 63);
                } catch (Exception e) {
                    VendorSettingsHelper.logWarn("VideoEditService", "fast trim keyframe inspection failed, type=" + e.getClass().getSimpleName());
                    VideoEditingService.logFastTrimUnavailable("inspection_exception");
                    return null;
                } finally {
                    // As in the split path, release runs on every exit from the try.
                    mediaExtractor.release();
                }
        }
    }
}
