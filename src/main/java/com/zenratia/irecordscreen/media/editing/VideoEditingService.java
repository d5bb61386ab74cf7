/*
 * Runs a single video edit as an Android foreground service built on the Media3 Transformer.
 * onStartCommand turns a START intent's extras into a request, enters the foreground, validates
 * the request and launches a task in the service scope; a CANCEL intent tears down the current
 * export. beginTransformer builds a one-sequence composition from a plan chosen by request type,
 * while beginSplitTransformer exports one split part per call, and each start launches a new
 * progress watcher that feeds throttled notifications through updateNotification. The flags
 * canceling, finalizing and finished coordinate the ending paths: completeCancellation,
 * fallbackFromFastMode and failExport each latch finished so only the first of them acts, and
 * controller state changes happen under the controller's lock.
 */
package com.zenratia.irecordscreen.media.editing;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.MediaExtractor;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;

import androidx.media3.transformer.Composition;
import androidx.media3.transformer.DefaultAssetLoaderFactory;
import androidx.media3.transformer.DefaultDecoderFactory;
import androidx.media3.transformer.DefaultEncoderFactory;
import androidx.media3.transformer.EditedMediaItem;
import androidx.media3.transformer.EditedMediaItemSequence;
import androidx.media3.transformer.Effects;
import androidx.media3.transformer.Transformer;
import androidx.media3.transformer.VideoEncoderSettings;

import com.zenratia.irecordscreen.MainActivity;
import com.garlerix.screen.record.R;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import unnamed.ItemCollector;
import unnamed.VideoCompressionSettings;
import unnamed.FinalizingInput;
import unnamed.VendorSettingsHelper;
import unnamed.NotificationBuilder;
import unnamed.ErrorReporter;
import unnamed.CancelledResult;
import unnamed.Preconditions;
import unnamed.AudioEffect;
import unnamed.OperationNames;
import unnamed.MediaLibrary;
import unnamed.SeekUtils;
import unnamed.ForegroundTypeCompat;
import unnamed.LaunchJob;
import unnamed.MediaMetadata;
import unnamed.ExportError;
import unnamed.VoiceEffect;
import unnamed.UiHelpersKt;
import unnamed.Orientation;
import unnamed.EmptyList;
import unnamed.TextHelpers;
import unnamed.TrimPrecision;
import unnamed.ComposeMutation;
import unnamed.DispatcherSet;
import unnamed.BuildInfoProvider;
import unnamed.CoroutineScope;
import unnamed.ServiceForeground;
import unnamed.JobHandle;
import unnamed.TransmuxOptions;
import unnamed.UnreachableUtil;
import unnamed.ClippingConfigBuilder;
import unnamed.KeyFrameResult;
import unnamed.GainState;
import unnamed.MediaHelpers;
import unnamed.Unit;
import unnamed.ClippingConfigCopier;
import unnamed.SourceClip;
import unnamed.AppNotifications;
import unnamed.FailureResult2;
import unnamed.ClippingConfiguration;
import unnamed.KeyFrameDirection;
import unnamed.SuspendTask2;
import unnamed.StringUtils;
import unnamed.ChannelSetup;
import unnamed.DrmConfigBuilder;
import unnamed.NoEncodingOptions;
import unnamed.IntProgression;
import unnamed.StreamKeyList;
import unnamed.StreamUtilsKt;
import unnamed.AdManager;
import unnamed.DrmConfiguration;
import unnamed.TrimMode;
import unnamed.EncodingOverride;
import unnamed.IntProgressionIterator;
import unnamed.LoadResult;
import unnamed.CameraConfigs;
import unnamed.IndexedIterable;
import unnamed.MediaItemOptions;
import unnamed.Hash;
import unnamed.SpeedRequest;
import unnamed.EncodingPolicy;
import unnamed.RecordingFileManager;
import unnamed.Defaults;
import unnamed.IntRange;
import unnamed.OutcomeReporter;
import unnamed.EnumEntries;
import unnamed.CompositionDefaults;
import unnamed.LiveOptions;
import unnamed.VoiceRequest;
import unnamed.TransformerPlan;
import unnamed.Callback;
import unnamed.MediaItemSpec;
import unnamed.CompressRequest;
import unnamed.SplitPartListener;
import unnamed.FloatUtils;
import unnamed.ItemDefaults;
import unnamed.DenoiseRequest;
import unnamed.ExportCallback;
import unnamed.JobFactory;
import unnamed.SilenceEffect;
import unnamed.MergeOperation;
import unnamed.DispatcherProvider;
import unnamed.StringReplaceKt;
import unnamed.MuteEffect;
import unnamed.Effect;
import unnamed.SplitRequest;
import unnamed.Action;
import unnamed.MediaItemData;
import unnamed.RotateRequest;
import unnamed.ProgressWatcher;
import unnamed.TrimRequest;
import unnamed.ServiceBase;
import unnamed.MathUtils;
import unnamed.VideoEditRequest;
import unnamed.ThreadingOption;
import unnamed.ExportInput;
import unnamed.SplitSegment;
import unnamed.ActiveEditState;
import unnamed.ThreadingDefaults;
import unnamed.ResizeEffect;
import unnamed.FastModeUnavailable;
import unnamed.CompletableDeferred;
import unnamed.NotificationAction;

public final class VideoEditingService extends ServiceBase {
    public static final int INITIAL_STATE = 0;
    /**
     * Receives failure reports and holds the state flow that cancellation, finalization and
     * fast-mode fallback update under its lock; read only through getController, which throws
     * while it is unset.
     */
    public AdManager controller;
    public MediaLibrary mediaLibrary;
    /**
     * Deletes the files listed in tempFiles on failure, cancellation and destroy; read through
     * getFileOperations, which throws while it is unset.
     */
    public RecordingFileManager fileOperations;
    public BuildInfoProvider buildInfoProvider;
    /**
     * Transformer currently exporting, kept so cancel, failure and destroy can stop it; cleared
     * once the export is finalized, cancelled or failed.
     */
    public Transformer transformer;
    /**
     * Handle of the progress-watcher coroutine; each transformer start cancels the previous handle
     * before launching a fresh watcher, and every ending path cancels it.
     */
    public LaunchJob exportJob;
    /**
     * Request accepted by the first valid START intent; nothing here clears it, so later START
     * intents during the same service lifetime are ignored.
     */
    public VideoEditRequest activeRequest;
    /**
     * Set only by fallbackFromFastMode; onDestroy checks it to post a fast-mode-unavailable state
     * instead of the generic interrupted failure.
     */
    public VideoEditRequest pendingFastRequest;
    /**
     * Elapsed-realtime stamp taken when a request is accepted.
     */
    public Long missionStartTime;
    /**
     * True from a user cancel until completeCancellation runs; while set, repeated cancels are
     * ignored and startFinalization refuses to begin.
     */
    public boolean canceling;
    /**
     * True once the export output is being finalized; cancel intents are ignored from then on, and
     * failExport resets it.
     */
    public boolean finalizing;
    /**
     * Ending latch: the first of completeCancellation, fallbackFromFastMode or failExport sets it,
     * and from then on those methods, both begin methods, startFinalization and updateNotification
     * all return early.
     */
    public boolean finished;
    /**
     * Tracks whether entering the foreground succeeded, so finishService calls stopForeground only
     * when needed and updateNotification posts only while foreground.
     */
    public boolean foregroundStarted;
    /**
     * Progress value and elapsed-realtime time of the last posted notification, used by
     * updateNotification to skip repeats and to throttle to one post per second.
     */
    public Integer lastNotificationProgress;
    public long lastNotificationTime;
    /**
     * Coroutine scope for the export task and the progress watchers; onDestroy cancels it as its
     * last step.
     */
    public final CoroutineScope scope;
    /**
     * Temporary files produced during the export; replaced with an empty list after deletion on
     * cancel or failure, so later deletes have nothing left to remove.
     */
    public List tempFiles;
    /**
     * Cleared when posting a notification throws, so only forced updates are tried until one
     * succeeds again.
     */
    public boolean notificationUpdatesEnabled;

    public VideoEditingService() {
        super(1);
        JobHandle supervisorJob = JobFactory.createSupervisorJob();
        CompositionDefaults sharedDispatcher = DispatcherProvider.shared;
        // Joins the job from createSupervisorJob with the dispatcher from DispatcherSet to form
        // the scope used for all launched work.
        scope = StreamUtilsKt.createScope(ComposeMutation.plus(supervisorJob, DispatcherSet.INSTANCE.dispatcher));
        // Starts empty so deleteAll in an early failure has nothing to remove.
        tempFiles = EmptyList.INSTANCE;
        notificationUpdatesEnabled = true;
    }

    /** Looks for an accepted key frame after the position first, then before it. */
    public static KeyFrameResult findKeyFrame(MediaExtractor extractor, long positionMs, Callback predicate) {
        // Both seeks share one extractor, so the second seek repositions it after the first. The
        // predicate sees the microsecond sample time returned by seekToKeyFrame, not the
        // millisecond input. Example: positionMs 2500 with a next key frame at 3000000 us that the
        // predicate accepts returns 3000000 marked NEXT, and the previous direction is never
        // tried.
        Long nextKeyFrame = seekToKeyFrame(extractor, positionMs, 1);
        if (nextKeyFrame != null && (Boolean) predicate.invoke(nextKeyFrame)) {
            return new KeyFrameResult(nextKeyFrame, KeyFrameDirection.NEXT);
        }
        // Reached when no next key frame exists or the predicate rejected it; null comes back only
        // when both directions fail.
        Long previousKeyFrame = seekToKeyFrame(extractor, positionMs, 0);
        if (previousKeyFrame != null && (Boolean) predicate.invoke(previousKeyFrame)) {
            return new KeyFrameResult(previousKeyFrame, KeyFrameDirection.PREVIOUS);
        }
        return null;
    }

    // mode 1 = SEEK_TO_NEXT_SYNC, 0 = SEEK_TO_PREVIOUS_SYNC; returns the sample time in microseconds
    public static Long seekToKeyFrame(MediaExtractor extractor, long positionMs, int mode) {
        // Converts milliseconds to the microseconds seekTo expects, e.g. 2500 ms becomes 2500000
        // us.
        extractor.seekTo(positionMs * 1000L, mode);
        long sampleTime = extractor.getSampleTime();
        Long result = sampleTime;
        // A negative sample time means the extractor has no sample at that point; the flag test
        // further requires the landed sample to carry the key-frame bit, otherwise null is
        // returned.
        if (sampleTime >= 0L && (extractor.getSampleFlags() & 1) != 0) {
            return result;
        }
        return null;
    }

    /**
     * Both of these helpers only log a warning with the given reason; neither changes any state.
     */
    public static void logFastSplitUnavailable(String reason) {
        VendorSettingsHelper.logWarn("VideoEditService", "fast split unavailable, reason=".concat(reason));
    }

    public static void logFastTrimUnavailable(String reason) {
        VendorSettingsHelper.logWarn("VideoEditService", "fast trim unavailable, reason=".concat(reason));
    }

    public static Integer findVideoTrack(MediaExtractor extractor) {
        // Scans track indices from 0 up to but excluding getTrackCount and returns the first whose
        // mime starts with video/, case-sensitively; tracks without a mime are skipped. Example:
        // tracks audio/mp4a-latm then video/avc give 1, while zero tracks or no video track give
        // null.
        Iterator iterator = MathUtils.until(0, extractor.getTrackCount()).iterator();
        while (true) {
            IntProgressionIterator progressionIterator = (IntProgressionIterator) iterator;
            Object track;
            if (progressionIterator.hasNext) {
                track = progressionIterator.next();
                String mime = extractor.getTrackFormat(((Number) track).intValue()).getString("mime");
                if (mime == null || !StringReplaceKt.startsWith(mime, "video/", false)) {
                    continue;
                }
            } else {
                track = null;
            }
            return (Integer) track;
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        VendorSettingsHelper.logInfo("VideoEditService", "onStartCommand: action=" + (intent != null ? intent.getAction() : null) + ", startId=" + startId);
        String action = intent != null ? intent.getAction() : null;
        ExportError startFailed = ExportError.SERVICE_START_FAILED;
        // A null intent or null action skips both branches and ends in failExport with
        // SERVICE_START_FAILED at the bottom of the method.
        if (action != null) {
            // The hash comparison is only a quick pre-check: each branch still calls equals, and a
            // hash match carrying a different string falls through to the SERVICE_START_FAILED
            // failure.
            int hashCode = action.hashCode();
            if (hashCode != -693206522) {
                if (hashCode == 1091318136 && action.equals("com.zenratia.irecordscreen.action.START_VIDEO_EDIT")) {
                    // A START while a request is already active is ignored and returns without
                    // touching the running export.
                    if (this.activeRequest == null) {
                        // A missing required extra, an unknown request_type or an unmatched enum
                        // name yields a null request, which is rejected below with
                        // INVALID_SELECTION. duration_ms defaults to 0, which later fails the
                        // one-second check of every type except merge.
                        String stringExtra = intent.getStringExtra("input_path");
                        VideoEditRequest videoEditRequest;
                        if (stringExtra != null) {
                            long longExtra = intent.getLongExtra("duration_ms", 0L);
                            String stringExtra2 = intent.getStringExtra("request_type");
                            if (stringExtra2 != null) {
                                // Same pre-check pattern as the action: the hash selects a case
                                // and equals confirms it. Precision starts as EXACT and is
                                // replaced only when a trim_precision extra equals a constant name
                                // exactly.
                                int typeHash = stringExtra2.hashCode();
                                TrimPrecision precision = TrimPrecision.EXACT;
                                EnumEntries precisions = TrimPrecision.entries;
                                switch (typeHash) {
                                    case -599266462: {
                                        if (!stringExtra2.equals("compress")) {
                                            videoEditRequest = null;
                                            break;
                                        }
                                        int shortSide = intent.getIntExtra("compression_short_side", 0);
                                        int bitrate = intent.getIntExtra("compression_bitrate", 0);
                                        // Frame rate defaults to 30, the only value validation
                                        // accepts; shortSide and bitrate default to 0 and so fail
                                        // validation when absent.
                                        int frameRate = intent.getIntExtra("compression_frame_rate", 30);
                                        VideoCompressionSettings videoCompressionSettings = new VideoCompressionSettings(shortSide, bitrate, frameRate);
                                        videoEditRequest = new CompressRequest(stringExtra, longExtra, videoCompressionSettings);
                                        break;
                                    }
                                    case 3363353:
                                        if (!stringExtra2.equals("mute")) {
                                            videoEditRequest = null;
                                            break;
                                        }
                                        videoEditRequest = new MuteEffect(stringExtra, longExtra);
                                        break;
                                    case 3568674: {
                                        if (!stringExtra2.equals("trim")) {
                                            videoEditRequest = null;
                                            break;
                                        }
                                        long longExtra1 = intent.getLongExtra("selection_start_ms", 0L);
                                        long longExtra2 = intent.getLongExtra("selection_end_ms", 0L);
                                        // The mode name must equal a TrimMode constant name
                                        // exactly; a missing or unknown mode makes the whole
                                        // request null, whereas a missing or unknown precision
                                        // silently keeps EXACT.
                                        String modeName = intent.getStringExtra("mode");
                                        if (modeName != null) {
                                            Iterator it = TrimMode.entries.iterator();
                                            Object next;
                                            do {
                                                if (!it.hasNext()) {
                                                    next = null;
                                                    break;
                                                }
                                                next = it.next();
                                            } while (!MediaHelpers.objectsEqual(((TrimMode) next).name(), modeName));
                                            TrimMode trimMode = (TrimMode) next;
                                            if (trimMode != null) {
                                                String precisionName = intent.getStringExtra("trim_precision");
                                                if (precisionName != null) {
                                                    Iterator it2 = precisions.iterator();
                                                    Object next2;
                                                    do {
                                                        if (!it2.hasNext()) {
                                                            next2 = null;
                                                            break;
                                                        }
                                                        next2 = it2.next();
                                                    } while (!MediaHelpers.objectsEqual(((TrimPrecision) next2).name(), precisionName));
                                                    TrimPrecision trimPrecision = (TrimPrecision) next2;
                                                    if (trimPrecision != null) {
                                                        precision = trimPrecision;
                                                    }
                                                }
                                                videoEditRequest = new TrimRequest(stringExtra, longExtra, longExtra1, longExtra2, trimMode, precision, null);
                                                break;
                                            }
                                        }
                                        videoEditRequest = null;
                                        break;
                                    }
                                    case 103785528: {
                                        if (!stringExtra2.equals("merge")) {
                                            videoEditRequest = null;
                                            break;
                                        }
                                        List stringArrayListExtra = intent.getStringArrayListExtra("merge_input_paths");
                                        // A missing list becomes empty, which validation then
                                        // rejects because merging needs at least two paths.
                                        List inputPaths = stringArrayListExtra == null ? EmptyList.INSTANCE : stringArrayListExtra;
                                        videoEditRequest = new MergeOperation(inputPaths);
                                        break;
                                    }
                                    case 109641799: {
                                        if (!stringExtra2.equals("speed")) {
                                            videoEditRequest = null;
                                            break;
                                        }
                                        // Speed defaults to 1.0, which validation rejects, so a
                                        // request without this extra and with a long enough source
                                        // fails with INVALID_SELECTION.
                                        float speed = intent.getFloatExtra("speed", 1.0F);
                                        boolean preservePitch = intent.getBooleanExtra("preserve_pitch", false);
                                        videoEditRequest = new SpeedRequest(stringExtra, longExtra, speed, preservePitch);
                                        break;
                                    }
                                    case 109648666: {
                                        if (!stringExtra2.equals("split")) {
                                            videoEditRequest = null;
                                            break;
                                        }
                                        long[] longArrayExtra = intent.getLongArrayExtra("split_starts_ms");
                                        if (longArrayExtra == null) {
                                            videoEditRequest = null;
                                            break;
                                        }
                                        long[] longArrayExtra2 = intent.getLongArrayExtra("split_ends_ms");
                                        // Starts and ends are paired by index, so both arrays must
                                        // exist and have equal length; a length mismatch makes the
                                        // request null rather than dropping unpaired entries.
                                        if (longArrayExtra2 == null || longArrayExtra.length != longArrayExtra2.length) {
                                            videoEditRequest = null;
                                            break;
                                        }
                                        Object emptyRange = IntRange.EMPTY;
                                        int lastIndex = longArrayExtra.length - 1;
                                        // Builds one SplitSegment per index from 0 to length - 1;
                                        // e.g. starts [0, 5000] with ends [4000, 9000] give
                                        // segments 0-4000 and 5000-9000. Empty arrays give an
                                        // empty list, which validation rejects.
                                        IntProgression indices = new IntRange(0, lastIndex, 1);
                                        int capacity = Action.collectionSizeOrDefault(indices, 10);
                                        ArrayList arrayList = new ArrayList<>(capacity);
                                        Iterator iterator2 = indices.iterator();
                                        while (true) {
                                            IntProgressionIterator progressionIterator = (IntProgressionIterator) iterator2;
                                            if (!progressionIterator.hasNext) {
                                                break;
                                            }
                                            int iNextInt = progressionIterator.nextInt();
                                            long segmentStart = longArrayExtra[iNextInt];
                                            long segmentEnd = longArrayExtra2[iNextInt];
                                            arrayList.add(new SplitSegment(segmentStart, segmentEnd));
                                        }
                                        String stringExtra3 = intent.getStringExtra("trim_precision");
                                        if (stringExtra3 != null) {
                                            Iterator it3 = precisions.iterator();
                                            Object next3;
                                            do {
                                                if (!it3.hasNext()) {
                                                    next3 = null;
                                                    break;
                                                }
                                                next3 = it3.next();
                                            } while (!MediaHelpers.objectsEqual(((TrimPrecision) next3).name(), stringExtra3));
                                            TrimPrecision trimPrecision2 = (TrimPrecision) next3;
                                            if (trimPrecision2 != null) {
                                                precision = trimPrecision2;
                                            }
                                        }
                                        videoEditRequest = new SplitRequest(stringExtra, longExtra, arrayList, precision);
                                        break;
                                    }
                                    case 112386354: {
                                        if (!stringExtra2.equals("voice")) {
                                            videoEditRequest = null;
                                            break;
                                        }
                                        String presetName = intent.getStringExtra("voice_changer_preset");
                                        // The preset comes from CameraConfigs.fromIdentifier even
                                        // when the extra is missing; validation later requires the
                                        // preset to have an effect.
                                        videoEditRequest = new VoiceRequest(stringExtra, longExtra, CameraConfigs.fromIdentifier(presetName));
                                        break;
                                    }
                                    case 951712044:
                                        if (!stringExtra2.equals("voice_denoise")) {
                                            videoEditRequest = null;
                                            break;
                                        }
                                        videoEditRequest = new DenoiseRequest(stringExtra, longExtra);
                                        break;
                                    case 1052666732: {
                                        if (!stringExtra2.equals("transform")) {
                                            videoEditRequest = null;
                                            break;
                                        }
                                        // The orientation name must equal an Orientation constant
                                        // name; a missing or unknown name makes the request null.
                                        String orientationName = intent.getStringExtra("transform");
                                        if (orientationName != null) {
                                            Iterator it4 = Orientation.entries.iterator();
                                            Object next4;
                                            do {
                                                if (!it4.hasNext()) {
                                                    next4 = null;
                                                    break;
                                                }
                                                next4 = it4.next();
                                            } while (!MediaHelpers.objectsEqual(((Orientation) next4).name(), orientationName));
                                            Orientation orientation = (Orientation) next4;
                                            if (orientation != null) {
                                                videoEditRequest = new RotateRequest(stringExtra, longExtra, orientation);
                                                break;
                                            }
                                        }
                                        videoEditRequest = null;
                                        break;
                                    }
                                    default:
                                        videoEditRequest = null;
                                        break;
                                }
                            } else {
                                videoEditRequest = null;
                            }
                        } else {
                            videoEditRequest = null;
                        }
                        // Starts as the error for unparsable requests and for failed parameter
                        // checks; validation below may replace it with FILE_NOT_FOUND,
                        // VIDEO_TOO_SHORT or null for success.
                        ExportError exportError = ExportError.INVALID_SELECTION;
                        if (videoEditRequest == null) {
                            failExport(exportError);
                        } else {
                            // The request is recorded before anything can fail, so failExport can
                            // name the operation and report the failure to the controller for this
                            // input path.
                            this.activeRequest = videoEditRequest;
                            this.missionStartTime = SystemClock.elapsedRealtime();
                            boolean muted = videoEditRequest instanceof MuteEffect;
                            VendorSettingsHelper.logInfo("VideoEditService",
                                    Hash.buildWithLong("startExport: operation=", OperationNames.describe(videoEditRequest), ", durationMs=", videoEditRequest.getDurationMs())
                                            .append(", muted=").append(muted).toString());
                            try {
                                int sdk = Build.VERSION.SDK_INT;
                                // The notification channel is created on API 26 and later, and
                                // only when it does not exist yet.
                                if (sdk >= 26) {
                                    NotificationManager notificationManager = getSystemService(NotificationManager.class);
                                    if (notificationManager.getNotificationChannel("video_editing") == null) {
                                        ChannelSetup.prepare();
                                        String channelName = getString(R.string.video_edit_notification_channel);
                                        notificationManager.createNotificationChannel(new NotificationChannel("video_editing", channelName, 2));
                                    }
                                }
                                // The first notification has no progress, so it shows the
                                // preparing text with an indeterminate bar and a cancel action.
                                Notification notification = buildNotification(null, null, true);
                                // API 35 and later use the type labelled mediaProcessing and older
                                // releases the one labelled dataSync; each API range calls its own
                                // startForeground variant, all with the same notification.
                                boolean mediaProcessing = sdk >= 35;
                                int foregroundType = mediaProcessing ? 8192 : 1;
                                String typeName = mediaProcessing ? "mediaProcessing" : "dataSync";
                                if (mediaProcessing) {
                                    ForegroundTypeCompat.startForeground(this, notification, foregroundType);
                                } else if (sdk >= 34) {
                                    ServiceForeground.startForegroundApi34(this, 4012, notification, foregroundType);
                                } else if (sdk >= 29) {
                                    ServiceForeground.startForegroundApi29(this, 4012, notification, foregroundType);
                                } else {
                                    startForeground(4012, notification);
                                }
                                // Resets the throttle state so the first progress update after
                                // start is measured from this moment.
                                this.foregroundStarted = true;
                                lastNotificationProgress = null;
                                lastNotificationTime = SystemClock.elapsedRealtime();
                                VendorSettingsHelper.logInfo("VideoEditService", "foreground: started, sdk=" + sdk + ", type=" + typeName);
                            } catch (RuntimeException e) {
                                VendorSettingsHelper.logException("VideoEditService",
                                        "foreground: start failed, code=SERVICE_START_FAILED, sdk="
                                                + Build.VERSION.SDK_INT + ", exception=" + e.getClass().getSimpleName(), e);
                                failExport(startFailed);
                                return 2;
                            }
                            // Foreground is entered before validation, so a rejected request still
                            // goes through failExport, which stops the foreground and the service.
                            // The labelled blocks encode the result: breaking out of valid clears
                            // the error, breaking out of validation keeps the current error, and
                            // falling through to the tooShort assignment sets VIDEO_TOO_SHORT.
                            validation: {
                                // A blank input path is checked first for every request type and
                                // reported as FILE_NOT_FOUND.
                                if (StringUtils.isBlank(videoEditRequest.getInputPath())) {
                                    exportError = ExportError.FILE_NOT_FOUND;
                                } else {
                                    valid: {
                                        if (!(videoEditRequest instanceof MergeOperation)) {
                                            boolean isSplit = videoEditRequest instanceof SplitRequest;
                                            ExportError tooShort = ExportError.VIDEO_TOO_SHORT;
                                            if (!isSplit) {
                                                if (videoEditRequest instanceof TrimRequest) {
                                                    TrimRequest trimRequest = (TrimRequest) videoEditRequest;
                                                    long durationMs = trimRequest.durationMs;
                                                    long startMs = trimRequest.startMs;
                                                    long endMs = trimRequest.endMs;
                                                    TrimMode mode = trimRequest.mode;
                                                    // Every non-merge type needs at least one second of
                                                    // source; shorter sources fall through to
                                                    // VIDEO_TOO_SHORT.
                                                    if (durationMs >= 1000L) {
                                                        // The selection must lie inside the source and span
                                                        // at least one second. The first mode keeps the
                                                        // selection, the second keeps everything outside it,
                                                        // so its kept length becomes duration minus
                                                        // selection. Example: duration 10000 with selection
                                                        // 2000-9500 spans 7500 and passes, and the second
                                                        // mode keeps 2500, also passing; selection 500-9800
                                                        // in the second mode keeps only 700 and is rejected.
                                                        long keptMs = endMs - startMs;
                                                        if (startMs >= 0L && endMs <= durationMs && keptMs >= 1000L) {
                                                            int ordinal = mode.ordinal();
                                                            if (ordinal != 0) {
                                                                if (ordinal != 1) {
                                                                    UnreachableUtil.unreachable();
                                                                    return 0;
                                                                }
                                                                keptMs = durationMs - keptMs;
                                                            }
                                                            if (keptMs >= 1000L) {
                                                                break valid;
                                                            }
                                                        }
                                                        break validation;
                                                    }
                                                } else if (videoEditRequest instanceof CompressRequest) {
                                                    CompressRequest compressRequest = (CompressRequest) videoEditRequest;
                                                    if (compressRequest.durationMs >= 1000L) {
                                                        VideoCompressionSettings settings = compressRequest.settings;
                                                        int shortSide = settings.shortSide;
                                                        // Short side must be even and from 2 to 2268,
                                                        // bitrate at least 256000 and frame rate exactly 30.
                                                        // Example: 720, 2000000, 30 passes; 721 fails the
                                                        // evenness test.
                                                        if (2 <= shortSide && shortSide < 2269 && shortSide % 2 == 0 && settings.bitrate >= 256000
                                                                && settings.frameRate == 30) {
                                                            break valid;
                                                        }
                                                        break validation;
                                                    }
                                                } else if (videoEditRequest instanceof SpeedRequest) {
                                                    SpeedRequest speedRequest = (SpeedRequest) videoEditRequest;
                                                    float speed = speedRequest.speed;
                                                    if (speedRequest.durationMs >= 1000L) {
                                                        // Accepted speeds run from 0.1 to 9.0 on a 0.1 grid,
                                                        // excluding 1.0. Example: 1.5 gives 15.0 tenths and
                                                        // passes; 1.25 gives 12.5, off the nearest integer
                                                        // by 0.5, and is rejected; the 0.001 tolerance
                                                        // absorbs float error such as 0.3 times 10 landing
                                                        // slightly off 3.0.
                                                        if (0.1F <= speed && speed <= 9.0F) {
                                                            // only speeds in steps of 0.1 are accepted
                                                            float tenths = 10.0F * speed;
                                                            if (Math.abs(tenths - (float) Math.rint(tenths)) < 0.001F && speed != 1.0F) {
                                                                break valid;
                                                            }
                                                        }
                                                        break validation;
                                                    }
                                                } else if (videoEditRequest instanceof RotateRequest) {
                                                    RotateRequest rotateRequest = (RotateRequest) videoEditRequest;
                                                    if (rotateRequest.durationMs >= 1000L) {
                                                        // ORIGINAL orientation is rejected as
                                                        // INVALID_SELECTION; any other orientation passes.
                                                        if (rotateRequest.orientation == Orientation.ORIGINAL) {
                                                            break validation;
                                                        }
                                                        break valid;
                                                    }
                                                } else if (muted || videoEditRequest instanceof DenoiseRequest) {
                                                    if (videoEditRequest.getDurationMs() >= 1000L) {
                                                        break valid;
                                                    }
                                                } else {
                                                    if (!(videoEditRequest instanceof VoiceRequest)) {
                                                        UnreachableUtil.unreachable();
                                                        return 0;
                                                    }
                                                    VoiceRequest voiceRequest = (VoiceRequest) videoEditRequest;
                                                    if (voiceRequest.durationMs >= 1000L) {
                                                        // A preset without an effect is rejected as
                                                        // INVALID_SELECTION.
                                                        if (!voiceRequest.preset.hasEffect()) {
                                                            break validation;
                                                        }
                                                        break valid;
                                                    }
                                                }
                                            } else {
                                                SplitRequest splitRequest = (SplitRequest) videoEditRequest;
                                                List segments = splitRequest.segments;
                                                long durationMs = splitRequest.durationMs;
                                                if (durationMs >= 1000L) {
                                                    // Segments must be non-empty, each start at zero or
                                                    // later, end within the source, last at least 500 ms
                                                    // and not start before the previous one ended, so
                                                    // they are ordered and non-overlapping.
                                                    // previousEndMs starts at -1 so the first segment
                                                    // may begin at 0. Example: 0-1000 then 1000-1400
                                                    // fails on the 400 ms length; 0-4000 then 3500-8000
                                                    // fails on the overlap.
                                                    if (segments.isEmpty()) {
                                                        break validation;
                                                    }
                                                    Iterator iterator = segments.iterator();
                                                    long previousEndMs = -1L;
                                                    while (iterator.hasNext()) {
                                                        SplitSegment segment = (SplitSegment) iterator.next();
                                                        long segmentStart = segment.startMs;
                                                        if (segmentStart < 0L) {
                                                            break validation;
                                                        }
                                                        long segmentEnd = segment.endMs;
                                                        if (segmentEnd > durationMs || segmentEnd - segmentStart < 500L || segmentStart < previousEndMs) {
                                                            break validation;
                                                        }
                                                        previousEndMs = segmentEnd;
                                                    }
                                                    break valid;
                                                }
                                            }
                                            exportError = tooShort;
                                            break validation;
                                        }
                                        // Merge skips the duration checks; it needs at least two
                                        // paths and none may be blank, otherwise
                                        // INVALID_SELECTION.
                                        List inputPaths = ((MergeOperation) videoEditRequest).inputPaths;
                                        if (inputPaths.size() < 2) {
                                            break validation;
                                        }
                                        if (!inputPaths.isEmpty()) {
                                            Iterator iterator = inputPaths.iterator();
                                            do {
                                                if (!iterator.hasNext()) {
                                                    break valid;
                                                }
                                            } while (!StringUtils.isBlank((String) iterator.next()));
                                            break validation;
                                        }
                                    }
                                    exportError = null;
                                }
                            }
                            if (exportError != null) {
                                VendorSettingsHelper.logWarn("VideoEditService", "startExport: rejected, code=" + exportError);
                                failExport(exportError);
                            } else {
                                // Only a request that passed every check is launched, as a task in
                                // the service scope holding the request and this service.
                                SuspendTask2 exportTask = new SuspendTask2(videoEditRequest, this, null, 13);
                                FloatUtils.launch(this.scope, null, null, exportTask, 3);
                            }
                        }
                    }
                    return 2;
                }
            } else if (action.equals("com.zenratia.irecordscreen.action.CANCEL_VIDEO_EDIT")) {
                // Cancel with no active request just stops the service. After an ending path has
                // run it does nothing; during finalization, or while a cancel is already under
                // way, it only logs.
                VideoEditRequest videoEditRequest2 = this.activeRequest;
                if (videoEditRequest2 == null) {
                    VendorSettingsHelper.logWarn("VideoEditService", "cancelExport: no active request");
                    finishService();
                } else if (!this.finished) {
                    if (this.finalizing) {
                        VendorSettingsHelper.logInfo("VideoEditService", "cancelExport: ignored while finalizing");
                    } else if (this.canceling) {
                        VendorSettingsHelper.logDebug("VideoEditService", "cancelExport: ignored duplicate");
                    } else {
                        VendorSettingsHelper.logInfo("VideoEditService", "cancelExport: operation=".concat(OperationNames.describe(videoEditRequest2)));
                        // Marking canceling first blocks startFinalization and repeated cancels
                        // while the teardown below runs.
                        this.canceling = true;
                        CompletableDeferred completableDeferred = this.exportJob;
                        if (completableDeferred != null) {
                            completableDeferred.cancel(null);
                        }
                        // Forced update that shows the cancelling text without a cancel action,
                        // bypassing the throttle.
                        updateNotification(null, R.string.video_processing_cancelling, false, true);
                        final Transformer transformer = this.transformer;
                        if (transformer != null) {
                            Object createFailure;
                            // Any throwable from cancel is captured as a failure result and
                            // logged, so the flow still reaches completeCancellation.
                            try {
                                transformer.cancel();
                                createFailure = Unit.INSTANCE;
                            } catch (Throwable th) {
                                createFailure = new FailureResult2(th);
                            }
                            Throwable thExceptionOrNull = LoadResult.exceptionOrNull(createFailure);
                            if (thExceptionOrNull != null) {
                                VendorSettingsHelper.logWithPriority(5, "VideoEditService", "cancelExport: transformer cancellation failed", thExceptionOrNull);
                            }
                            // completeCancellation also cancels this.transformer; clearing it here
                            // keeps the same transformer from being cancelled a second time.
                            this.transformer = null;
                        }
                        completeCancellation(videoEditRequest2);
                    }
                }
                return 2;
            }
        }
        // Reached for a null intent, a null or unknown action, or a hash match whose equals check
        // failed.
        failExport(startFailed);
        return 2;
    }

    @Override
    public final void onTimeout(int startId, int fgsType) {
        VendorSettingsHelper.logWarn("VideoEditService", "onTimeout: startId=" + startId + ", fgsType=" + fgsType);
        // A foreground-service timeout is treated as a failure with SERVICE_STOPPED; failExport
        // does nothing if the export already ended.
        failExport(ExportError.SERVICE_STOPPED);
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Binding is not supported; the service is driven only by start intents.
        return null;
    }

    @Override
    public final void onDestroy() {
        // Stops any progress watcher and running export, then deletes whatever temporary files
        // remain; after a cancel or failure the list is already empty.
        CompletableDeferred completableDeferred = this.exportJob;
        if (completableDeferred != null) {
            completableDeferred.cancel(null);
        }
        Transformer transformer = this.transformer;
        if (transformer != null) {
            transformer.cancel();
        }
        VideoEditRequest videoEditRequest = this.activeRequest;
        getFileOperations().deleteAll(this.tempFiles);
        // A pending fast request means fallbackFromFastMode ended the service: under the
        // controller lock, if the controller state is still an ActiveEditState for the same input
        // path, FastModeUnavailable is offered through compareAndSet.
        VideoEditRequest videoEditRequest2 = this.pendingFastRequest;
        if (videoEditRequest2 != null) {
            AdManager controller = getController();
            synchronized (controller.lock) {
                Object value = controller.stateFlow.getValue();
                ActiveEditState activeEditState;
                if (value instanceof ActiveEditState) {
                    activeEditState = (ActiveEditState) value;
                } else {
                    activeEditState = null;
                }
                if (activeEditState != null && MediaHelpers.objectsEqual(activeEditState.request.getInputPath(), videoEditRequest2.getInputPath())) {
                    VendorSettingsHelper.logWarn("VideoEditController", "onFastModeUnavailable: operation=".concat(OperationNames.describe(videoEditRequest2)));
                    controller.stateFlow.compareAndSet(null, new FastModeUnavailable(activeEditState.request));
                }
            }
        } else if (!this.finished && videoEditRequest != null) {
            VendorSettingsHelper.logWarn("VideoEditService", "onDestroy: interrupted, operation=".concat(OperationNames.describe(videoEditRequest)));
            AdManager controller = getController();
            String inputPath = videoEditRequest.getInputPath();
            ExportError exportError = ExportError.SERVICE_STOPPED;
            controller.reportFailure(inputPath, exportError);
            OutcomeReporter.reportOutcome(videoEditRequest, "failed", exportError);
        }
        // The scope is cancelled last, after the reports above have been issued.
        StreamUtilsKt.cancelScope(this.scope, null);
        super.onDestroy();
    }

    public final void beginTransformer(VideoEditRequest videoEditRequest, ExportInput exportInput, boolean z, TransmuxOptions transmuxOptions) {
        boolean transmuxVideo = transmuxOptions.transmuxVideo;
        // Does nothing after an ending path; otherwise builds a TransformerPlan for the request
        // type, turns each planned clip into a Media3 edited item, and starts a Transformer
        // writing to exportInput.outputFile.
        if (this.finished) {
            return;
        }
        Long zero = 0L;
        boolean isTrim = videoEditRequest instanceof TrimRequest;
        TrimPrecision fastKeyFrame = TrimPrecision.FAST_KEYFRAME;
        NoEncodingOptions noEncoding = NoEncodingOptions.INSTANCE;
        List emptyList = EmptyList.INSTANCE;
        TransformerPlan oneSourceClip;
        if (isTrim) {
            TrimRequest trimRequest = (TrimRequest) videoEditRequest;
            long durationMs = trimRequest.durationMs;
            long endMs = trimRequest.endMs;
            long startMs = trimRequest.startMs;
            TrimPrecision precision = trimRequest.precision;
            int ordinal = trimRequest.mode.ordinal();
            List clips;
            // The first trim mode exports the selection as one clip whose start is replaced by
            // keyFrameMs when that is set.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    UnreachableUtil.unreachable();
                    return;
                }
                // keeps the parts outside the selection
                ItemCollector collector = Action.mutableListOf();
                // Up to two clips are built: a head from 0 to the selection start when the
                // selection does not start at 0, and a tail from the selection end to the duration
                // when it does not reach the end. Example: duration 10000 with selection 2000-9500
                // gives 0-2000 and 9500-10000; selection 0-9500 gives only the tail. In fast
                // key-frame precision the head's start override is 0, the file start.
                if (startMs > 0L) {
                    File inputFile = exportInput.getInputFile();
                    Long clipEnd = startMs;
                    Long keyFrameUs = precision == fastKeyFrame ? zero : null;
                    collector.add(new SourceClip(inputFile, zero, clipEnd, keyFrameUs, precision == fastKeyFrame));
                }
                if (endMs < durationMs) {
                    File inputFile2 = exportInput.getInputFile();
                    Long clipStart = endMs;
                    Long clipEnd = durationMs;
                    Long keyFrameUs = trimRequest.keyFrameMs;
                    collector.add(new SourceClip(inputFile2, clipStart, clipEnd, keyFrameUs, precision == fastKeyFrame));
                }
                clips = Action.toList(collector);
            } else {
                File inputFile3 = exportInput.getInputFile();
                Long clipStart = startMs;
                Long clipEnd = endMs;
                Long keyFrameUs = trimRequest.keyFrameMs;
                clips = Action.listOf(new SourceClip(inputFile3, clipStart, clipEnd, keyFrameUs, precision == fastKeyFrame));
            }
            // Trim plans never mute, change speed or frame rate, add effects or override encoding.
            oneSourceClip = new TransformerPlan(clips, false, 1.0F, null, emptyList, emptyList, noEncoding);
        } else if (videoEditRequest instanceof MergeOperation) {
            Iterable inputFiles = exportInput.inputFiles;
            int capacity = Action.collectionSizeOrDefault(inputFiles, 10);
            ArrayList arrayList = new ArrayList<>(capacity);
            // Each merged file becomes a whole-file clip with no start or end, so no clipping is
            // applied to it.
            for (File file : (Iterable<File>) inputFiles) {
                arrayList.add(new SourceClip(file));
            }
            EncodingOverride encoding = new EncodingOverride(6, null);
            oneSourceClip = new TransformerPlan(arrayList, false, 1.0F, null, emptyList, emptyList, encoding);
        } else if (videoEditRequest instanceof CompressRequest) {
            File inputFile4 = exportInput.getInputFile();
            List clips = Action.listOf(new SourceClip(inputFile4));
            VideoCompressionSettings settings = ((CompressRequest) videoEditRequest).settings;
            Integer frameRate = settings.frameRate;
            int shortSide = settings.shortSide;
            // Throws if shortSide is not positive; validation already required it to be at least
            // 2.
            Preconditions.checkArgument(shortSide, "shortSide %s must be positive", shortSide > 0);
            List videoEffects = Action.listOf(new ResizeEffect(-1, shortSide, true));
            Integer bitrate = settings.bitrate;
            EncodingOverride encoding = new EncodingOverride(6, bitrate);
            // The compression plan carries the requested frame rate, a resize effect and an
            // encoding override holding the bitrate, which later selects a custom encoder factory.
            oneSourceClip = new TransformerPlan(clips, false, 1.0F, frameRate, emptyList, videoEffects, encoding);
        } else if (videoEditRequest instanceof SpeedRequest) {
            File inputFile5 = exportInput.getInputFile();
            List clips = Action.listOf(new SourceClip(inputFile5));
            SpeedRequest speedRequest = (SpeedRequest) videoEditRequest;
            float speed = speedRequest.speed;
            Integer thirty = 30;
            // Frame rate is pinned to 30 only when speeding up; slowdowns keep the source rate.
            Integer numValueOf = speed > 1.0F ? thirty : null;
            List audioEffects;
            // With preservePitch the audio effect gets the reciprocal of the playback speed, e.g.
            // speed 2.0 gives 0.5.
            if (speedRequest.preservePitch) {
                AudioEffect pitchEffect = new AudioEffect(false);
                pitchEffect.setSpeed(1.0F / speed);
                audioEffects = Action.listOf(pitchEffect);
            } else {
                audioEffects = emptyList;
            }
            oneSourceClip = new TransformerPlan(clips, false, speed, numValueOf, audioEffects, emptyList, noEncoding);
        } else if (videoEditRequest instanceof RotateRequest) {
            File inputFile6 = exportInput.getInputFile();
            List clips = Action.listOf(new SourceClip(inputFile6));
            List videoEffects = UiHelpersKt.orientationToRotations(((RotateRequest) videoEditRequest).orientation);
            oneSourceClip = new TransformerPlan(clips, false, 1.0F, null, emptyList, videoEffects, noEncoding);
        } else if (videoEditRequest instanceof MuteEffect) {
            File inputFile7 = exportInput.getInputFile();
            List clips = Action.listOf(new SourceClip(inputFile7));
            // Mute is the only plan with the muted flag set; it later removes audio and forces a
            // video-only sequence.
            oneSourceClip = new TransformerPlan(clips, true, 1.0F, null, emptyList, emptyList, noEncoding);
        } else if (videoEditRequest instanceof VoiceRequest) {
            File inputFile8 = exportInput.getInputFile();
            List clips = Action.listOf(new SourceClip(inputFile8));
            List audioEffects = Action.listOf(new VoiceEffect(((VoiceRequest) videoEditRequest).preset));
            EncodingOverride encoding = new EncodingOverride(4, null);
            oneSourceClip = new TransformerPlan(clips, false, 1.0F, null, audioEffects, emptyList, encoding);
        } else {
            if (!(videoEditRequest instanceof DenoiseRequest)) {
                // Split requests go through beginSplitTransformer; reaching here with one reports
                // an error and returns without starting anything.
                if (videoEditRequest instanceof SplitRequest) {
                    ErrorReporter.error("Dedicated split path cannot use TransformerPlan");
                    return;
                }
                UnreachableUtil.unreachable();
                return;
            }
            File inputFile9 = exportInput.getInputFile();
            List clips = Action.listOf(new SourceClip(inputFile9));
            AudioEffect audioEffect = new AudioEffect(false);
            // Denoise applies two audio effects in list order: one with an output sample rate of
            // 48000, then a SilenceEffect starting with an empty direct buffer in native byte
            // order and no pending bytes.
            audioEffect.outputSampleRate = 48000;
            SilenceEffect silenceEffect = new SilenceEffect();
            ByteBuffer buffer = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());
            silenceEffect.outputBuffer = buffer;
            silenceEffect.pendingBytes = new byte[0];
            List audioEffects = Action.listOfAll(new Effect[]{audioEffect, silenceEffect});
            oneSourceClip = new TransformerPlan(clips, false, 1.0F, null, audioEffects, emptyList, noEncoding);
        }
        List sourceClips = oneSourceClip.sourceClips;
        // Trim optimization is requested only for exact-precision trims that produced a single
        // clip; a second-mode trim keeping both head and tail yields two clips and is excluded.
        boolean z6 = isTrim && ((TrimRequest) videoEditRequest).precision == TrimPrecision.EXACT && sourceClips.size() == 1;
        boolean z7 = isTrim && ((TrimRequest) videoEditRequest).precision == fastKeyFrame;
        String operationName = OperationNames.describe(videoEditRequest);
        List audioEffects = oneSourceClip.audioEffects;
        int size = audioEffects.size();
        List videoEffects = oneSourceClip.videoEffects;
        int size2 = videoEffects.size();
        boolean transmuxAudio = transmuxOptions.transmuxAudio;
        StringBuilder sb = new StringBuilder("beginTransformer: operation=");
        sb.append(operationName);
        sb.append(", hasAudio=");
        sb.append(z);
        sb.append(", speed=");
        float speed = oneSourceClip.speed;
        sb.append(speed);
        sb.append(", muted=");
        boolean muted = oneSourceClip.muted;
        sb.append(muted);
        sb.append(", audioEffects=");
        TextHelpers.appendInts(sb, size, ", videoEffects=", size2, ", trimOptimization=");
        VendorSettingsHelper.logInfo("VideoEditService",
                sb.append(z6).append(", fastKeyFrameTrim=").append(z7).append(", transmuxVideo=").append(transmuxVideo)
                        .append(", transmuxAudio=").append(transmuxAudio).toString());
        int capacity = Action.collectionSizeOrDefault(sourceClips, 10);
        ArrayList<EditedMediaItem> arrayList2 = new ArrayList<>(capacity);
        for (SourceClip sourceClip : (List<SourceClip>) sourceClips) {
            ClippingConfigBuilder clippingBuilder = new ClippingConfigBuilder();
            DrmConfigBuilder drmBuilder = new DrmConfigBuilder();
            List streamKeys = Collections.EMPTY_LIST;
            IndexedIterable emptyDefaults = Defaults.EMPTY;
            StreamKeyList subtitles = StreamKeyList.EMPTY;
            MediaItemOptions liveBuilder = new MediaItemOptions();
            ItemDefaults requestDefaults = ItemDefaults.DEFAULT;
            File file = sourceClip.file;
            Long clipEnd = sourceClip.endMs;
            Uri uriFromFile = Uri.fromFile(file);
            Long clipStart = sourceClip.startMs;
            // Clipping is applied only to clips with both a start and an end; whole-file clips
            // keep the default clipping configuration.
            if (clipStart != null && clipEnd != null) {
                ClippingConfigBuilder clipBuilder = new ClippingConfigBuilder();
                // Start and end are converted from milliseconds with msToUs; a present keyFrameUs
                // then overrides the start as a raw microsecond value.
                clipBuilder.setStartPositionUs(SeekUtils.msToUs(clipStart));
                clipBuilder.setEndPositionUs(SeekUtils.msToUs(clipEnd));
                Number keyFrameUs = sourceClip.keyFrameUs;
                if (keyFrameUs != null) {
                    clipBuilder.setStartPositionUs(keyFrameUs.longValue());
                }
                clipBuilder.startsAtKeyFrame = sourceClip.startsAtKeyFrame;
                clippingBuilder = new ClippingConfigCopier(clipBuilder).toBuilder();
            }
            // The DRM builder is given neither a license URI nor a scheme here, so the state check
            // passes and no DRM configuration is attached.
            Preconditions.checkState((Uri) drmBuilder.licenseUri == null || (UUID) drmBuilder.scheme != null);
            MediaItemSpec localConfiguration = uriFromFile != null
                    ? new MediaItemSpec(uriFromFile, null, (UUID) drmBuilder.scheme != null ? new DrmConfiguration(drmBuilder) : null, null, streamKeys, null, subtitles,
                    -9223372036854775807L) : null;
            MediaItemData mediaItem = new MediaItemData("", new ClippingConfiguration(clippingBuilder), localConfiguration, new LiveOptions(liveBuilder), MediaMetadata.EMPTY, requestDefaults);
            EditedMediaItem.Builder builderBuild = new EditedMediaItem.Builder(mediaItem).setRemoveAudio(muted);
            // Speed is attached through a speed provider only when it differs from 1.0.
            if (speed != 1.0F) {
                GainState speedProvider = new GainState();
                speedProvider.speed = speed;
                builderBuild.setSpeed(speedProvider);
            }
            Number frameRate = oneSourceClip.frameRate;
            if (frameRate != null) {
                builderBuild.setFrameRate(frameRate.intValue());
            }
            // Effects are set only when at least one of the two lists is non-empty.
            if (!audioEffects.isEmpty() || !videoEffects.isEmpty()) {
                builderBuild.setEffects(new Effects(audioEffects, videoEffects));
            }
            arrayList2.add(builderBuild.build());
        }
        EditedMediaItemSequence editedMediaItemSequenceWithAudioAndVideoFrom;
        // Audio is kept only when the plan is not muted and the caller reports the input has
        // audio; otherwise only video is taken from the items.
        if (!muted && z) {
            editedMediaItemSequenceWithAudioAndVideoFrom = EditedMediaItemSequence.withAudioAndVideoFrom(arrayList2);
        } else {
            editedMediaItemSequenceWithAudioAndVideoFrom = EditedMediaItemSequence.withVideoFrom(arrayList2);
        }
        EditedMediaItemSequence[] additionalSequences = new EditedMediaItemSequence[0];
        // One sequence and no additional sequences, with the transmux flags taken from the
        // caller's options.
        Composition compositionBuild = new Composition.Builder(editedMediaItemSequenceWithAudioAndVideoFrom, additionalSequences).setTransmuxVideo(transmuxVideo).setTransmuxAudio(transmuxAudio).build();
        // ExportCallback is registered as the Transformer listener, the channel for completion and
        // error events, and receives the request, the input and this service.
        Transformer.Builder builderAddListener = new Transformer.Builder(this).addListener(new ExportCallback(videoEditRequest, exportInput, this));
        // Only compression swaps in an asset loader whose decoder factory configures the operating
        // rate.
        if (videoEditRequest instanceof CompressRequest) {
            DefaultDecoderFactory decoderFactory = new DefaultDecoderFactory.Builder(this).setShouldConfigureOperatingRate(true).build();
            ThreadingOption clock = ThreadingDefaults.DEFAULT;
            builderAddListener.setAssetLoaderFactory(new DefaultAssetLoaderFactory(this, decoderFactory, clock, null));
        }
        if (z6) {
            builderAddListener.experimentalSetTrimOptimizationEnabled(true);
        }
        EncodingPolicy encoding = oneSourceClip.encoding;
        // No-encoding plans keep the builder defaults, and any other policy must be an
        // EncodingOverride. An override always sets the audio mime, sets the video mime only when
        // its avc flag is set, and with a bitrate installs an encoder factory with fallback
        // enabled that requests that bitrate.
        if (!encoding.equals(noEncoding)) {
            if (!(encoding instanceof EncodingOverride)) {
                UnreachableUtil.unreachable();
                return;
            }
            EncodingOverride encodingOverride = (EncodingOverride) encoding;
            if (encodingOverride.avc) {
                builderAddListener.setVideoMimeType("video/avc");
            }
            builderAddListener.setAudioMimeType("audio/mp4a-latm");
            Number bitrate = encodingOverride.bitrate;
            if (bitrate != null) {
                int iIntValue = bitrate.intValue();
                builderAddListener.setEncoderFactory(new DefaultEncoderFactory.Builder(this).setEnableFallback(true)
                        .setRequestedVideoEncoderSettings(new VideoEncoderSettings.Builder().setBitrate(iIntValue).build()).build());
            }
        }
        Transformer transformerBuild = builderAddListener.build();
        // Stored before start so a cancel arriving during the export can reach it.
        this.transformer = transformerBuild;
        transformerBuild.start(compositionBuild, exportInput.outputFile.getAbsolutePath());
        // The previous watcher is cancelled before a new one is launched for part 0 of 1, so at
        // most one watcher is running.
        CompletableDeferred completableDeferred = this.exportJob;
        if (completableDeferred != null) {
            completableDeferred.cancel(null);
        }
        ProgressWatcher progressWatcher = new ProgressWatcher(this, transformerBuild, 0, 1, null);
        this.exportJob = FloatUtils.launch(this.scope, null, null, progressWatcher, 3);
    }

    public final void finishService() {
        // stopForeground runs only if the foreground was entered, and the flag is cleared so a
        // repeated call goes straight to stopSelf.
        if (this.foregroundStarted) {
            stopForeground(1);
            this.foregroundStarted = false;
        }
        stopSelf();
    }

    public final AdManager getController() {
        // The field is public and assigned outside this class; if it is still null,
        // throwUninitialized is called and the following throw ends the call, so the method never
        // returns null. getFileOperations below works the same way.
        AdManager adManager = this.controller;
        if (adManager == null) {
            MediaHelpers.throwUninitialized("controller");
            throw null;
        }
        return adManager;
    }

    public final RecordingFileManager getFileOperations() {
        RecordingFileManager recordingFileManager = this.fileOperations;
        if (recordingFileManager == null) {
            MediaHelpers.throwUninitialized("fileOperations");
            throw null;
        }
        return recordingFileManager;
    }

    public final boolean startFinalization(VideoEditRequest videoEditRequest) {
        // Runs at most once and never after a cancel or an ending path; the boolean tells the
        // caller whether finalization began. Setting finalizing makes later cancel intents be
        // ignored.
        if (!this.finished && !this.canceling && !this.finalizing) {
            this.finalizing = true;
            // The progress watcher is stopped and the transformer reference dropped without
            // calling cancel on it.
            CompletableDeferred completableDeferred = this.exportJob;
            if (completableDeferred != null) {
                completableDeferred.cancel(null);
            }
            this.transformer = null;
            AdManager controller = getController();
            String inputPath = videoEditRequest.getInputPath();
            // Under the controller lock, FinalizingInput is offered through compareAndSet only
            // while the controller state is an ActiveEditState for this input path.
            synchronized (controller.lock) {
                Object value = controller.stateFlow.getValue();
                ActiveEditState activeEditState;
                if (value instanceof ActiveEditState) {
                    activeEditState = (ActiveEditState) value;
                } else {
                    activeEditState = null;
                }
                if (activeEditState != null && MediaHelpers.objectsEqual(activeEditState.request.getInputPath(), inputPath)) {
                    VendorSettingsHelper.logInfo("VideoEditController", "onFinalizing");
                    controller.stateFlow.compareAndSet(null, new FinalizingInput(inputPath));
                }
            }
            // Forced update showing the finalizing text with no cancel action, matching the fact
            // that cancel is now ignored.
            updateNotification(null, R.string.video_processing_finalizing, false, true);
            VendorSettingsHelper.logInfo("VideoEditService", "finalization: started, operation=".concat(OperationNames.describe(videoEditRequest)));
            return true;
        }
        return false;
    }

    public final void beginSplitTransformer(SplitRequest splitRequest, List list, boolean z, int i) {
        // Exports part i of a split: segment i of the request, read from list[i]'s input file and
        // written to list[i]'s output file, so list holds one ExportInput per part.
        if (this.finished) {
            return;
        }
        int size = list.size();
        TrimPrecision precision = splitRequest.precision;
        // Parts are logged one-based, e.g. i 1 of 3 parts prints part=2/3.
        VendorSettingsHelper.logInfo("VideoEditService",
                TextHelpers.joinInts(i + 1, size, "beginSplitTransformer: part=", "/", ", hasAudio=").append(z).append(", precision=")
                        .append(precision).toString());
        SplitSegment segment = (SplitSegment) splitRequest.segments.get(i);
        DrmConfigBuilder drmBuilder = new DrmConfigBuilder();
        List streamKeys = Collections.EMPTY_LIST;
        IndexedIterable emptyDefaults = Defaults.EMPTY;
        StreamKeyList subtitles = StreamKeyList.EMPTY;
        MediaItemOptions liveBuilder = new MediaItemOptions();
        ItemDefaults requestDefaults = ItemDefaults.DEFAULT;
        Uri uriFromFile = Uri.fromFile(((ExportInput) list.get(i)).getInputFile());
        ClippingConfigBuilder builder = new ClippingConfigBuilder();
        // Start and end come from the segment in milliseconds; startOverrideUs and endOverrideUs,
        // when present, replace them as raw microsecond values.
        builder.setStartPositionUs(SeekUtils.msToUs(segment.startMs));
        builder.setEndPositionUs(SeekUtils.msToUs(segment.endMs));
        Number startOverrideUs = segment.startOverrideUs;
        if (startOverrideUs != null) {
            builder.setStartPositionUs(startOverrideUs.longValue());
        }
        Number endOverrideUs = segment.endOverrideUs;
        if (endOverrideUs != null) {
            builder.setEndPositionUs(endOverrideUs.longValue());
        }
        // Only fast key-frame precision marks the clip as starting at a key frame.
        builder.startsAtKeyFrame = precision == TrimPrecision.FAST_KEYFRAME;
        ClippingConfigBuilder clipping = new ClippingConfigCopier(builder).toBuilder();
        Preconditions.checkState((Uri) drmBuilder.licenseUri == null || (UUID) drmBuilder.scheme != null);
        MediaItemSpec localConfiguration;
        if (uriFromFile != null) {
            localConfiguration = new MediaItemSpec(uriFromFile, null, (UUID) drmBuilder.scheme != null ? new DrmConfiguration(drmBuilder) : null, null, streamKeys, null, subtitles,
                    -9223372036854775807L);
        } else {
            localConfiguration = null;
        }
        MediaItemData mediaItem = new MediaItemData("", new ClippingConfiguration(clipping), localConfiguration, new LiveOptions(liveBuilder), MediaMetadata.EMPTY, requestDefaults);
        EditedMediaItem editedMediaItem = new EditedMediaItem.Builder(mediaItem).build();
        EditedMediaItemSequence sequence;
        // hasAudio chooses between an audio-and-video sequence and a video-only one.
        if (z) {
            sequence = EditedMediaItemSequence.withAudioAndVideoFrom(Action.listOf(editedMediaItem));
        } else {
            sequence = EditedMediaItemSequence.withVideoFrom(Action.listOf(editedMediaItem));
        }
        Composition composition = new Composition.Builder(sequence).build();
        Transformer.Builder transformerBuilder = new Transformer.Builder(this);
        // Exact precision forces AVC video, the AAC audio mime when audio is kept, and trim
        // optimization; other precisions keep the builder defaults.
        if (precision == TrimPrecision.EXACT) {
            transformerBuilder.setVideoMimeType("video/avc");
            if (z) {
                transformerBuilder.setAudioMimeType("audio/mp4a-latm");
            }
            transformerBuilder.experimentalSetTrimOptimizationEnabled(true);
        }
        // SplitPartListener is registered as the listener for this part and receives the part
        // index, this service, the parts list, the request and the audio flag.
        Transformer.Builder builderAddListener = transformerBuilder.addListener(new SplitPartListener(i, this, list, splitRequest, z));
        Transformer transformerBuild = builderAddListener.build();
        this.transformer = transformerBuild;
        transformerBuild.start(composition, ((ExportInput) list.get(i)).outputFile.getAbsolutePath());
        int partCount = list.size();
        CompletableDeferred completableDeferred = this.exportJob;
        if (completableDeferred != null) {
            completableDeferred.cancel(null);
        }
        // The watcher is told the part index and part count, and replaces the watcher of the
        // previous part.
        ProgressWatcher progressWatcher = new ProgressWatcher(this, transformerBuild, i, partCount, null);
        this.exportJob = FloatUtils.launch(this.scope, null, null, progressWatcher, 3);
    }

    public final void completeCancellation(VideoEditRequest videoEditRequest) {
        // Returns at once after any ending path. Otherwise it clears canceling, stops the watcher
        // and transformer, deletes temporary files and empties the list so onDestroy finds nothing
        // left to delete.
        if (this.finished) {
            return;
        }
        this.finished = true;
        this.canceling = false;
        CompletableDeferred completableDeferred = this.exportJob;
        if (completableDeferred != null) {
            completableDeferred.cancel(null);
        }
        Transformer transformer = this.transformer;
        if (transformer != null) {
            transformer.cancel();
        }
        this.transformer = null;
        getFileOperations().deleteAll(this.tempFiles);
        this.tempFiles = EmptyList.INSTANCE;
        AdManager controller = getController();
        String inputPath = videoEditRequest.getInputPath();
        // CancelledResult is offered to the controller under its lock only while its state is
        // still the ActiveEditState for this input path; the outcome is then reported as cancelled
        // and the service stopped.
        synchronized (controller.lock) {
            Object value = controller.stateFlow.getValue();
            ActiveEditState activeEditState;
            if (value instanceof ActiveEditState) {
                activeEditState = (ActiveEditState) value;
            } else {
                activeEditState = null;
            }
            if (activeEditState != null && MediaHelpers.objectsEqual(activeEditState.request.getInputPath(), inputPath)) {
                VendorSettingsHelper.logInfo("VideoEditController", "onCancelled");
                controller.stateFlow.compareAndSet(null, CancelledResult.INSTANCE);
            }
        }
        OutcomeReporter.reportOutcome(videoEditRequest, "cancelled", null);
        VendorSettingsHelper.logInfo("VideoEditService", "cancellation: completed, operation=".concat(OperationNames.describe(videoEditRequest)));
        finishService();
    }

    public final void fallbackFromFastMode(VideoEditRequest videoEditRequest) {
        // Ends the service without a failure report: it latches finished, stops the watcher and
        // transformer, and records the request in pendingFastRequest so onDestroy posts
        // FastModeUnavailable. Temporary files are left for onDestroy to delete.
        if (this.finished) {
            return;
        }
        this.finished = true;
        CompletableDeferred completableDeferred = this.exportJob;
        if (completableDeferred != null) {
            completableDeferred.cancel(null);
        }
        Transformer transformer = this.transformer;
        if (transformer != null) {
            transformer.cancel();
        }
        this.transformer = null;
        this.pendingFastRequest = videoEditRequest;
        VendorSettingsHelper.logWarn("VideoEditService", "fast mode unavailable, operation=".concat(OperationNames.describe(videoEditRequest)));
        finishService();
    }

    public final void failExport(ExportError exportError) {
        // Returns at once after any ending path, so a duplicate failure, e.g. onTimeout after a
        // cancel, changes nothing.
        if (this.finished) {
            return;
        }
        VideoEditRequest videoEditRequest = this.activeRequest;
        // Falls back to the name unknown when failing before a request was accepted, such as on an
        // unparsable START.
        String operationName = videoEditRequest != null ? OperationNames.describe(videoEditRequest) : "unknown";
        VendorSettingsHelper.logError("VideoEditService", "fail: code=" + exportError + ", operation=" + operationName);
        this.finished = true;
        this.finalizing = false;
        this.canceling = false;
        CompletableDeferred completableDeferred = this.exportJob;
        if (completableDeferred != null) {
            completableDeferred.cancel(null);
        }
        Transformer transformer = this.transformer;
        if (transformer != null) {
            transformer.cancel();
        }
        this.transformer = null;
        getFileOperations().deleteAll(this.tempFiles);
        this.tempFiles = EmptyList.INSTANCE;
        // The controller and the outcome reporter hear about the failure only when a request was
        // accepted; a failed parse just stops the service.
        VideoEditRequest videoEditRequest2 = this.activeRequest;
        if (videoEditRequest2 != null) {
            getController().reportFailure(videoEditRequest2.getInputPath(), exportError);
            OutcomeReporter.reportOutcome(videoEditRequest2, "failed", exportError);
        }
        finishService();
    }

    public final Notification buildNotification(Integer progress, Integer messageRes, boolean cancelAction) {
        NotificationBuilder builder = new NotificationBuilder(this, "video_editing");
        builder.notification.icon = R.drawable.ic_app_logo_mono;
        builder.contentTitle = NotificationBuilder.formatText(getString(R.string.video_edit_notification_title));
        // Text priority: an explicit message resource first, else the progress string formatted
        // with the percentage, else the preparing text.
        builder.contentText = NotificationBuilder.formatText(messageRes != null ? getString(messageRes.intValue())
                : progress != null ? getString(R.string.video_edit_notification_progress, progress)
                : getString(R.string.video_edit_notification_preparing));
        // Tapping the notification opens MainActivity with the library shortcut action.
        Intent intent = new Intent(this, MainActivity.class);
        intent.setAction("com.zenratia.irecordscreen.action.FLOATING_SHORTCUT_OPEN_LIBRARY");
        intent.addFlags(872415232);
        PendingIntent contentIntent = PendingIntent.getActivity(this, 4013, intent, 201326592);
        builder.contentIntent = contentIntent;
        builder.setFlag(2, true);
        builder.setFlag(8, true);
        builder.category = "progress";
        // A null progress shows an indeterminate bar at 0 of 100; otherwise the bar shows the
        // value out of 100.
        int progressValue = progress != null ? progress.intValue() : 0;
        boolean indeterminate = progress == null;
        builder.progressMax = 100;
        builder.progress = progressValue;
        builder.progressIndeterminate = indeterminate;
        if (cancelAction) {
            // The cancel action sends CANCEL_VIDEO_EDIT back to this service, where onStartCommand
            // handles it in its cancel branch.
            Intent cancelIntent = new Intent(this, VideoEditingService.class);
            cancelIntent.setAction("com.zenratia.irecordscreen.action.CANCEL_VIDEO_EDIT");
            PendingIntent service = PendingIntent.getService(this, 4012, cancelIntent, 201326592);
            String label = getString(R.string.video_edit_cancel);
            NotificationAction notificationAction = new NotificationAction(0, label, service);
            builder.actions.add(notificationAction);
        }
        Notification notificationMake = builder.make();
        return notificationMake;
    }

    public final void updateNotification(Integer progress, Integer messageRes, boolean cancelAction, boolean force) {
        // Posts only while foreground and not finished, and, unless forced, only while updates are
        // enabled.
        if (this.foregroundStarted && !this.finished && (force || this.notificationUpdatesEnabled)) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // Unforced updates need a changed progress and at least 1000 ms since the last post.
            // Example: after posting 40 at 5000 ms, 41 at 5600 ms is skipped, 41 at 6100 ms is
            // posted, and 40 is skipped at any time.
            if (force || (!MediaHelpers.objectsEqual(progress, this.lastNotificationProgress) && elapsedRealtime - this.lastNotificationTime >= 1000L)) {
                try {
                    new AppNotifications(this).post(4012, buildNotification(progress, messageRes, cancelAction));
                    this.notificationUpdatesEnabled = true;
                    this.lastNotificationProgress = progress;
                    this.lastNotificationTime = elapsedRealtime;
                } catch (RuntimeException e) {
                    this.notificationUpdatesEnabled = false;
                    VendorSettingsHelper.logWarn("VideoEditService", "notification: update disabled, code=NOTIFICATION_UPDATE_FAILED, exception=".concat(e.getClass().getSimpleName()));
                }
            }
        }
    }
}
