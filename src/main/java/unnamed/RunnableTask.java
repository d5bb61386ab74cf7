/*
 * Bundles many small jobs into one Runnable: the type chosen at construction picks which branch of
 * run() executes, and target holds the one object that branch casts and works on. Branches include
 * player audio-session updates, delivering a message on the current thread, emoji font loading, a
 * whole screen-recording session, mixed and encoded audio capture loops, bandwidth-meter resets on
 * network change, batched soft-keyboard commands, surface and executor teardown, and single
 * release or notify calls. Type and target must agree, because each branch casts target without
 * checking and a mismatch throws ClassCastException. The longer branches live in private helpers
 * that run() calls.
 */
package unnamed;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.media.MediaCodec;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Trace;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Surface;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.inputmethod.InputMethodManager;

import androidx.media3.ui.PlayerView;

import com.zenratia.irecordscreen.recording.voice.NativeVoiceChanger;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class RunnableTask implements Runnable {
    /**
     * Selects the run() branch and is fixed at construction; values 0 through 28 have their own
     * case and any other value falls to the default vsync branch.
     */
    public final int type;
    /**
     * Object the chosen branch acts on; its required class depends on type, for example a
     * RecordingEngine for type 19 or an ArrayList of ExecutorService for type 27.
     */
    public final Object target;

    /**
     * Builds a type 1 task that delivers message when run; only the message is kept as target, the
     * player argument is not stored.
     */
    public RunnableTask(PlayerInternal playerInternal, PendingMessage message) {
        type = 1;
        this.target = message;
    }

    /**
     * Throws any Throwable, checked or not, without declaring it: the unchecked cast to T lets the
     * call site infer an unchecked type, so checked exceptions such as InterruptedException from
     * awaitTermination can leave run(), which cannot declare them. The return type only lets
     * callers write throw rethrowUnchecked(t); it never returns.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * Type 5 body. Fetches a font, builds a Typeface from it, memory-maps the same font file,
     * parses emoji metadata from the mapped bytes and passes typeface plus metadata to the
     * callback's onLoaded; a failure at any step is sent to onFailed instead. Both outcomes end in
     * cleanUp. The callback is read under the initializer's lock each time it is used.
     */
    private final void loadEmojiFonts() {
        FontInitializer fontInitializer = (FontInitializer) target;
        // A callback that is already null means no one is waiting for the result, so the fetch is
        // skipped entirely and cleanUp is not called either.
        synchronized (fontInitializer.lock) {
            if (fontInitializer.callback == null) {
                return;
            }
        }
        try {
            FontFetchResult result = fontInitializer.fetchFonts();
            int statusCode = result.resultCode;
            if (statusCode == 2) {
                synchronized (fontInitializer.lock) {
                }
            }
            // Any nonzero status, 2 included, aborts here; the catch below passes the exception,
            // whose message carries the code, to onFailed.
            if (statusCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + statusCode + ")");
            }
            SharedStateHolder metadata;
            // Trace sections nest: this outer one is closed by the finally at the end and each
            // inner one by its own finally, so every begin is matched even when typeface creation,
            // mapping or parsing throws.
            Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
            try {
                Context context = fontInitializer.context;
                FontFetchResult[] fontFetchResultArr = {result};
                ComposeHelpers.beginTraceSection("TypefaceCompat.createFromFontInfo");
                Typeface typeface;
                try {
                    typeface = TypefaceFactory.impl.createFromFontInfo(context, fontFetchResultArr, 0);
                } finally {
                    Trace.endSection();
                }
                // The metadata parser needs direct access to the font bytes, so the fetched file's
                // uri is memory-mapped separately from the typeface created above.
                MappedByteBuffer buffer = FontFileLoader.mmap(fontInitializer.context, result.uri);
                // Without both the mapped file and the typeface the metadata cannot be paired with
                // a font, so this counts as a failure and goes to onFailed.
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                Trace.beginSection("EmojiCompat.MetadataRepo.create");
                try {
                    metadata = new SharedStateHolder(typeface, MetadataParser.parse(buffer));
                } finally {
                    Trace.endSection();
                }
            } finally {
                Trace.endSection();
            }
            // The callback is read again under the lock instead of reusing the earlier check,
            // because it may have been cleared while the font was being fetched and parsed.
            synchronized (fontInitializer.lock) {
                ErrorMessages errorMessages = fontInitializer.callback;
                if (errorMessages != null) {
                    errorMessages.onLoaded(metadata);
                }
            }
            // cleanUp runs after the lock is released, on both the success path and the failure
            // path below.
            fontInitializer.cleanUp();
        } catch (Throwable th) {
            synchronized (fontInitializer.lock) {
                ErrorMessages errorMessages = fontInitializer.callback;
                if (errorMessages != null) {
                    errorMessages.onFailed(th);
                }
            }
            fontInitializer.cleanUp();
        }
    }

    /**
     * Type 19 body: runs one recording session on the calling thread until the video recorder's
     * record call returns. It builds a muxer coordinator, a full-screen or cropped video recorder
     * and, unless audio is off, an audio worker; prepares audio, stamps the shared clock start,
     * starts audio then video, notifies start, records, checks sample counts, then releases
     * everything and finishes the muxer. The outcome is reported afterwards by launching a
     * completed or failed task on the service scope. recordingPhase tracks progress so an
     * exception without a dedicated type can be classified by the stage it hit.
     */
    private final void recordUntilStopped() {
        RecordingEngine recordingEngine = (RecordingEngine) this.target;
        // Stays INITIALIZING until recording starts; the catch block reads it to choose a failure
        // kind when the exception type alone does not decide.
        RecordingPhase recordingPhase = RecordingPhase.INITIALIZING;
        // These start null and are set back to null right after a normal release, so the finally
        // block only releases or aborts what the success path did not already finish.
        MuxerCoordinator muxerCoordinator = null;
        VideoRecorder recordingVideoRecorder = null;
        AudioRecordingWorker audioRecordingWorker = null;
        RecordingResult recordingResult = null;
        RecordingFailure recordingFailure = null;
        try {
            VendorSettingsHelper.logInfo("RecordingEngine", "recordUntilStopped: initializing");
            // The coordinator is told whether an audio track will arrive; audio source NONE means
            // video-only output.
            muxerCoordinator = new MuxerCoordinator(new SegmentSinkFactory(recordingEngine, 0),
                    recordingEngine.audioSource != AudioSourceMode.NONE, recordingEngine.muxerOptions,
                    new RotationLimitCallback(29, recordingEngine));
            CaptureMode captureMode = recordingEngine.captureMode;
            // VideoConfig.INSTANCE selects full-screen capture; any other mode must be CropParams,
            // otherwise UnexpectedBranchException fails the session as an initialization failure.
            if (EqualityUtils.areEqual(captureMode, VideoConfig.INSTANCE)) {
                recordingVideoRecorder = new FullScreenVideoRecorder(recordingEngine.projection, recordingEngine.captureSize);
            } else {
                if (!(captureMode instanceof CropParams)) {
                    throw new UnexpectedBranchException();
                }
                recordingVideoRecorder = new CroppedVideoRecorder(recordingEngine.projection, recordingEngine.captureSize,
                        recordingEngine.outputSize, (CropParams) recordingEngine.captureMode);
            }
            if (recordingEngine.audioSource != AudioSourceMode.NONE) {
                // The stop and pause checks handed to the worker call get() on the engine's flags
                // each time they are invoked, so setting stopRequested or paused elsewhere reaches
                // the audio loop without extra wiring.
                audioRecordingWorker = new AudioRecordingWorker(recordingEngine.audioSource, recordingEngine.audioRates,
                        recordingEngine.audioManager, recordingEngine.voiceSettings, recordingEngine.playbackCaptureConfig,
                        recordingEngine.clock,
                        new StopCheck(0, recordingEngine.stopRequested, AtomicBoolean.class, "get", "get()Z", 0, 17),
                        new StopCheck(0, recordingEngine.paused, AtomicBoolean.class, "get", "get()Z", 0, 18),
                        muxerCoordinator, new SegmentSinkFactory(recordingEngine, 1));
            }
            if (audioRecordingWorker != null) {
                // Audio is prepared before the clock is stamped and before either track starts, so
                // a preparation failure is still classified as an initialization failure.
                audioRecordingWorker.prepare();
            }
            Clock clock = recordingEngine.clock;
            // The start time is written only while still null and under the clock's lock, so the
            // first stamp wins and later callers keep that origin; it is in microseconds, e.g.
            // 5,000,000,000 ns from nanoTime becomes 5,000,000 us.
            synchronized (clock) {
                if (clock.startUs == null) {
                    clock.startUs = Long.valueOf(System.nanoTime() / 1000L);
                }
            }
            // Boot-relative time taken just before the tracks start; it is passed to the started
            // notification as the moment recording began.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            if (audioRecordingWorker != null) {
                audioRecordingWorker.start();
            }
            // Audio is started before video, so the audio track is already running when the first
            // video frame is requested.
            recordingVideoRecorder.start();
            RecordingCallbacks callbacks = recordingEngine.callbacks;
            FloatUtils.launch(callbacks.service.scope, null, null,
                    new RecordingStartedTask(callbacks.service, callbacks.sessionId, callbacks.request, elapsedRealtime, null), 3);
            // From here until record returns, an exception without a dedicated type counts as
            // ENCODING_FAILED.
            recordingPhase = RecordingPhase.RECORDING;
            VendorSettingsHelper.logInfo("RecordingEngine", "recordUntilStopped: recording");
            // Blocks until recording ends and returns the number of video samples written; the
            // stop flag, the pause counter and the timestamp normalizer are passed in as method
            // references that are read on each call.
            int videoSamples = recordingVideoRecorder.record(
                    new StopCheck(0, recordingEngine.stopRequested, AtomicBoolean.class, "get", "get()Z", 0, 19),
                    new StopCheck(0, recordingEngine.pauseCounter, AtomicInteger.class, "get", "get()I", 0, 20),
                    new SwitchedLambda(1, recordingEngine.timestampNormalizer, TimestampNormalizer.class, "normalize",
                            "normalize(J)Ljava/lang/Long;", 0, 12),
                    muxerCoordinator);
            // A count of zero, e.g. when stop is requested before any frame arrives, fails the
            // session instead of finalizing an empty output.
            if (videoSamples <= 0) {
                throw new IllegalStateException("Recording produced no video samples.");
            }
            // The audio count is null only when there is no worker; with a worker present, a null
            // or non-positive count fails the session.
            Integer audioSamples = audioRecordingWorker != null ? audioRecordingWorker.sampleCount() : null;
            if (audioRecordingWorker != null) {
                if (audioSamples == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                int intValue = audioSamples.intValue();
                if (intValue <= 0) {
                    throw new IllegalStateException("Recording produced no audio samples.");
                }
            }
            // Release order is video, then audio, then muxer finish, so both sources stop feeding
            // before the output is finalized; each variable is nulled right after so the finally
            // block does not release it twice or abort a finished muxer.
            recordingPhase = RecordingPhase.FINALIZING;
            VendorSettingsHelper.logInfo("RecordingEngine", "recordUntilStopped: finalizing, videoSamples=" + videoSamples
                    + ", audioSamples=" + (audioSamples != null ? audioSamples.intValue() : 0));
            recordingVideoRecorder.release();
            recordingVideoRecorder = null;
            if (audioRecordingWorker != null) {
                audioRecordingWorker.release();
                audioRecordingWorker = null;
            }
            muxerCoordinator.finish();
            muxerCoordinator = null;
            // Duration is the clock's current microseconds divided by 1000, e.g. 12,345,678 us
            // gives 12,345 ms.
            long durationMs = recordingEngine.clock.nowUs() / 1000L;
            FrameSize outputSize = recordingEngine.outputSize;
            recordingResult = new RecordingResult(durationMs, outputSize.width, outputSize.height, recordingEngine.audioSource,
                    recordingEngine.stopReason);
            SessionRecorder sessionRecorder = recordingEngine.sessionRecorder;
            List segments;
            // The segment list is copied under the session recorder's lock, so the logged count
            // comes from a consistent snapshot.
            synchronized (sessionRecorder) {
                segments = ArrayUtils.toList(sessionRecorder.segments);
            }
            VendorSettingsHelper.logInfo("RecordingEngine", "recordUntilStopped: completed, segments=" + segments.size()
                    + ", durationMs=" + durationMs + ", reason=" + recordingEngine.stopReason);
        } catch (Throwable th) {
            RecordingFailureKind kind;
            if (th instanceof ProjectionUnavailableException) {
                kind = RecordingFailureKind.PROJECTION_UNAVAILABLE;
            } else if (th instanceof VoiceChangerInitException) {
                kind = RecordingFailureKind.VOICE_CHANGER_INITIALIZATION_FAILED;
            } else if (th instanceof RecordingStateException) {
                kind = RecordingFailureKind.OUTPUT_FINALIZATION_FAILED;
            } else if (th instanceof VideoEncoderConfigException) {
                kind = RecordingFailureKind.VIDEO_ENCODER_CONFIGURATION_REJECTED;
            } else if (th instanceof WrappedException) {
                kind = RecordingFailureKind.VIDEO_ENCODER_INITIALIZATION_FAILED;
            } else if (recordingPhase == RecordingPhase.INITIALIZING) {
                kind = RecordingFailureKind.ENCODER_INITIALIZATION_FAILED;
            } else if (recordingPhase == RecordingPhase.RECORDING) {
                kind = RecordingFailureKind.ENCODING_FAILED;
            } else {
                kind = RecordingFailureKind.OUTPUT_FINALIZATION_FAILED;
            }
            // A null message falls back to the exception's simple class name, so the failure
            // always carries some text.
            String message = th.getMessage();
            recordingFailure = new RecordingFailure(kind, message == null ? th.getClass().getSimpleName() : message,
                    recordingEngine.sessionRecorder.summary());
            VendorSettingsHelper.logErrorWithCause("RecordingEngine",
                    "recordUntilStopped: failed, phase=" + recordingPhase + ", code=" + kind, th);
        } finally {
            // stopRequested is set on every exit path, so loops that poll it, such as the audio
            // worker's, end even when the session failed before or during record.
            recordingEngine.stopRequested.set(true);
            // Errors from these cleanup calls are swallowed so one failing step cannot skip the
            // next one or replace the failure already recorded.
            if (recordingVideoRecorder != null) {
                try {
                    recordingVideoRecorder.release();
                } catch (Throwable ignored) {
                }
            }
            if (audioRecordingWorker != null) {
                try {
                    audioRecordingWorker.release();
                } catch (Throwable ignored) {
                }
            }
            // A coordinator still set here means finish was never reached, so the partial output
            // is aborted rather than finished.
            if (muxerCoordinator != null) {
                try {
                    muxerCoordinator.abort();
                } catch (Throwable ignored) {
                }
            }
        }
        // Reporting happens only after cleanup; success is checked first, so a result takes
        // precedence over a failure.
        if (recordingResult != null) {
            RecordingCallbacks callbacks = recordingEngine.callbacks;
            FloatUtils.launch(callbacks.service.scope, null, null, new RecordingCompletedTask(callbacks.service,
                    callbacks.sessionId, callbacks.request, callbacks.segmentTracker, recordingResult, null), 3);
        } else if (recordingFailure != null) {
            RecordingCallbacks callbacks = recordingEngine.callbacks;
            FloatUtils.launch(callbacks.service.scope, null, null, new RecordingFailedTask(callbacks.service,
                    callbacks.sessionId, callbacks.request, recordingFailure, callbacks.failureHandler, null), 3);
        }
    }

    /**
     * Type 27 body: target is a list of ExecutorService. Every executor is first told to
     * shutdownNow, then each is awaited for up to one second in turn, so they all wind down at the
     * same time and the wait is at most about one second per executor, e.g. up to three seconds
     * for three slow ones.
     */
    private final void shutdownExecutors() {
        try {
            ArrayList arrayList = (ArrayList) target;
            int size = arrayList.size();
            int awaitIndex = 0;
            int shutdownIndex = 0;
            // The size is read once per pass and entries are read by index, so items added to the
            // list during a pass are not visited in that pass.
            while (shutdownIndex < size) {
                Object obj = arrayList.get(shutdownIndex);
                shutdownIndex = shutdownIndex + 1;
                ((ExecutorService) obj).shutdownNow();
            }
            int size2 = arrayList.size();
            while (awaitIndex < size2) {
                Object obj2 = arrayList.get(awaitIndex);
                awaitIndex = awaitIndex + 1;
                ((ExecutorService) obj2).awaitTermination(1L, TimeUnit.SECONDS);
            }
        } catch (Throwable t) {
            // An InterruptedException from awaitTermination is rethrown unchecked, which leaves
            // the remaining executors unawaited.
            throw rethrowUnchecked(t);
        }
    }

    /**
     * Type 28 body: the same shutdownNow then one-second await for a single executor; the await
     * result is ignored, so an executor still running after a second is left running.
     */
    private final void shutdownExecutor() {
        try {
            ExecutorService executorService = (ExecutorService) target;
            executorService.shutdownNow();
            executorService.awaitTermination(1L, TimeUnit.SECONDS);
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    /**
     * Dispatches on type; every case assumes target has that case's class and casts without
     * checking.
     */
    @Override
    public final void run() {
        int i = this.type;
        switch (i) {
            // Type 0: asks the system for a new audio session id and, if it differs from the
            // cached state, updates that state and sends message 10 with the id to renderers with
            // track types 1 and 2.
            case 0: {
                PlayerImpl player = (PlayerImpl) target;
                ThreadStateHandler audioSessionIdState = player.audioSessionIdState;
                Context context = player.context;
                int audioSessionId = AudioManagers.get(context).generateAudioSessionId();
                // generateAudioSessionId returns -1 on failure; that is stored as 0 here.
                if (audioSessionId == -1) {
                    audioSessionId = 0;
                }
                // The state holder keeps one copy per thread; the current looper picks which copy
                // to compare, and a thread that is neither handler's thread fails checkState.
                Looper looper = Looper.myLooper();
                Object currentState;
                if (looper == ((HandlerWrapperImpl) audioSessionIdState.backgroundHandler).handler.getLooper()) {
                    currentState = audioSessionIdState.backgroundState;
                } else {
                    Checks.checkState(looper == ((HandlerWrapperImpl) audioSessionIdState.foregroundHandler).handler.getLooper());
                    currentState = audioSessionIdState.foregroundState;
                }
                if (((Integer) currentState).intValue() != audioSessionId) {
                    // The foreground copy is assigned directly and the background copy is updated
                    // by posting to its handler, but only while that thread is alive, so nothing
                    // is posted to a dead thread.
                    Integer newState = (Integer) (audioSessionIdState.foregroundState = audioSessionId);
                    StateUpdateRunnable update = new StateUpdateRunnable(audioSessionIdState, newState, 0);
                    HandlerWrapperImpl backgroundHandler = (HandlerWrapperImpl) audioSessionIdState.backgroundHandler;
                    if (backgroundHandler.handler.getLooper().getThread().isAlive()) {
                        backgroundHandler.post(update);
                    }
                    player.sendRendererMessage(1, 10, audioSessionId);
                    player.sendRendererMessage(2, 10, audioSessionId);
                }
                break;
            }
            // Type 1: delivers the message's type and payload to its target on the thread running
            // this task, and marks the message processed in a finally so that happens even when
            // handling throws.
            case 1: {
                PendingMessage message = (PendingMessage) target;
                try {
                    if (false) {
                        throw (PlaybackFailure) null;
                    }
                    synchronized (message) {
                    }
                    try {
                        message.target.handleMessage(message.type, message.payload);
                    } finally {
                        message.markAsProcessed(true);
                    }
                } catch (PlaybackFailure failure) {
                    // A PlaybackFailure is logged and then rethrown as an unchecked exception.
                    FloatUtils.logError("Unexpected error delivering message on external thread.", failure);
                    ExceptionHelper.rethrowAsRuntime(failure);
                }
                break;
            }
            // Type 2: passes a HostTask built with code 5 to the host's dispatcher.
            case 2: {
                TaskHost taskHost = (TaskHost) target;
                taskHost.dispatcher.dispatch(new HostTask(taskHost, 5), true);
                break;
            }
            // Type 3: hides the face camera overlay.
            case 3:
                ((FaceCameraOverlay) target).setVisible(false);
                break;
            // Type 4: fades the floating tool view to 40% opacity over 600 ms; each step of the
            // animator chain is null-checked, so a missing view or animator does nothing.
            case 4: {
                View view = ((FloatingToolController) target).floatingView;
                if (view != null) {
                    ViewPropertyAnimator animate = view.animate();
                    if (animate != null) {
                        ViewPropertyAnimator alpha = animate.alpha(0.4f);
                        if (alpha != null) {
                            ViewPropertyAnimator duration = alpha.setDuration(600L);
                            if (duration != null) {
                                duration.start();
                            }
                        }
                    }
                }
                break;
            }
            // Type 5 runs the emoji font load defined above.
            case 5:
                loadEmojiFonts();
                break;
            // Type 6: releases the owner's resource.
            case 6:
                ((ResourceOwner) target).resource.release();
                break;
            // Type 7: when a camera runtime is present, sets operating mode 0 and removes this
            // controller's cameras from the repository inside a trace section, then, holding the
            // repository lock, unregisters each of those keys still present in the repository's
            // map.
            case 7: {
                ZoomController zoomController = (ZoomController) target;
                if (zoomController.cameraRuntime != null) {
                    ComposeHelpers.beginTraceSection("CX:unbindAll");
                    try {
                        FontFileLoader.checkMainThread();
                        zoomController.setOperatingMode(0);
                        ((CameraRepository) zoomController.cameraRepository).removeCameras((HashSet) zoomController.cameraKeys);
                    } finally {
                        // endSection matches the beginTraceSection above even if the mode change
                        // or removal throws.
                        Trace.endSection();
                    }
                    CameraRepository repository = (CameraRepository) zoomController.cameraRepository;
                    Set cameraKeys = (HashSet) zoomController.cameraKeys;
                    Object lock = repository.lock;
                    synchronized (lock) {
                        // Keys no longer in the map are skipped, so only cameras still registered
                        // are unregistered.
                        for (CameraKey cameraKey : (Set<CameraKey>) cameraKeys) {
                            if (repository.cameras.containsKey(cameraKey)) {
                                repository.unregister((BoundCamera) repository.cameras.get(cameraKey));
                            }
                        }
                    }
                }
                break;
            }
            // Type 8: releases the metadata retriever, if any, while holding the owner's lock, so
            // it does not overlap other code that uses the retriever under the same lock; the
            // field itself is not cleared.
            case 8: {
                RetrieverOwner retrieverOwner = (RetrieverOwner) target;
                synchronized (retrieverOwner.lock) {
                    MetadataRetriever mmr = retrieverOwner.retriever;
                    if (mmr != null) {
                        mmr.release();
                    }
                }
                break;
            }
            // Type 9: mixing loop. Until running is cleared or the stop check returns true, it
            // reads one chunk from each source, aligns the pair, mixes the preprocessed primary
            // data with the secondary data as 16-bit PCM and queues the mixed block; while paused
            // the new block is dropped and already pending blocks are cleared.
            case 9: {
                MixedAudioCapture mixedAudioCapture = (MixedAudioCapture) target;
                StopCheck stopCheck = mixedAudioCapture.stoppedCheck;
                AtomicBoolean running = mixedAudioCapture.running;
                try {
                    while (running.get() && !((Boolean) stopCheck.invoke()).booleanValue()) {
                        SyncPair alignPairByCorrelation = mixedAudioCapture.alignPair(mixedAudioCapture.readPrimaryChunk(),
                                mixedAudioCapture.readSecondaryChunk());
                        SourceChunk chunk = alignPairByCorrelation.first;
                        SourceChunk chunk2 = alignPairByCorrelation.second;
                        byte[] mixPcm16 = mixedAudioCapture.mixPcm16(mixedAudioCapture.preprocess(chunk.data), chunk2.data);
                        if (((Boolean) mixedAudioCapture.pausedCheck.invoke()).booleanValue()) {
                            mixedAudioCapture.pendingBlocks.clear();
                        } else {
                            // The block is stamped with the later of the two chunk timestamps
                            // converted to session time, e.g. chunks at 1,000,000 and 1,020,000 us
                            // give a block based on 1,020,000 us.
                            mixedAudioCapture.enqueue(new QueuedBlock(
                                    mixedAudioCapture.clock.toSessionTimeUs(Math.max(chunk.timestampUs, chunk2.timestampUs)),
                                    mixPcm16));
                        }
                    }
                } catch (Throwable th2) {
                    // The error is kept only if the loop was still supposed to run, so an
                    // exception caused by stopping is dropped; the compareAndSet loop stores into
                    // an empty slot only and never overwrites an earlier error.
                    if (running.get() && !((Boolean) stopCheck.invoke()).booleanValue()) {
                        AtomicReference error = mixedAudioCapture.error;
                        while (!error.compareAndSet(null, th2)) {
                            if (error.get() != null) {
                                break;
                            }
                        }
                    }
                } finally {
                    // running is cleared on every exit, whether the loop ended normally or by an
                    // error, so anything polling it can see that the loop is over.
                    running.set(false);
                }
                break;
            }
            // Type 10: releases GL objects for the default EGL display; an Exception is only
            // logged, so the task completes either way.
            case 10: {
                PoolOwner poolOwner = (PoolOwner) target;
                try {
                    poolOwner.glObjectsProvider.release(TraceUtil.getDefaultEglDisplay());
                } catch (Exception e) {
                    FloatUtils.logError("Error releasing GlObjectsProvider", e);
                }
                break;
            }
            // Type 11: reports the pool owner's stored end timestamp to its listener.
            case 11: {
                PoolOwner poolOwner = ((Callbacks) target).owner;
                poolOwner.listener.onEnded(poolOwner.endTimestampUs);
                break;
            }
            // Type 12: re-reads the network type and, when the meter should react, resets its
            // bandwidth estimate. The owner is held through a reference whose get may return null,
            // in which case nothing happens. A change applies when no type is known yet (0) or
            // resets on change are enabled, and the type differs or no country code is cached yet.
            case 12: {
                ThermalStatusListener thermalStatusListener = (ThermalStatusListener) target;
                ConfigHolder2 configHolder2 = (ConfigHolder2) thermalStatusListener.ownerRef.get();
                if (configHolder2 != null) {
                    int networkType = thermalStatusListener.typeSource.currentType();
                    ConfigKind2 meter = configHolder2.meter;
                    synchronized (meter) {
                        int previousType = meter.networkType;
                        // E.g. previous 0 and new 2 applies; previous 2 and new 2 with a cached
                        // country code is skipped even with resets enabled.
                        if ((previousType == 0 || meter.resetOnNetworkTypeChange)
                                && (previousType != networkType || meter.countryCode == null)) {
                            meter.networkType = networkType;
                            // New types 0, 1 and 8 only record the type; any other value also
                            // fills in the country code and restarts the estimate.
                            if (networkType != 1 && networkType != 0 && networkType != 8) {
                                // The country is looked up once and cached: the network country
                                // from TelephonyManager when available and non-empty, otherwise
                                // the default locale's country, upper-cased in both cases.
                                if (meter.countryCode == null) {
                                    Context context = meter.context;
                                    String countryCode;
                                    TelephonyManager telephonyManager;
                                    String networkCountryIso;
                                    if (context != null
                                            && (telephonyManager = (TelephonyManager) context.getSystemService("phone")) != null
                                            && !TextUtils.isEmpty(networkCountryIso = telephonyManager.getNetworkCountryIso())) {
                                        countryCode = StringUtils.toUpperCase(networkCountryIso);
                                    } else {
                                        countryCode = StringUtils.toUpperCase(Locale.getDefault().getCountry());
                                    }
                                    meter.countryCode = countryCode;
                                }
                                // Network type changed: restart the bandwidth estimate from scratch.
                                meter.bitrateEstimate = meter.initialBitrateEstimate(networkType);
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                // The partial sample is reported before the reset; its elapsed
                                // time counts only while streams are active and is 0 otherwise,
                                // e.g. 300 ms since sampleStartTimeMs with one stream reports 300.
                                meter.notifyBandwidthSample(
                                        meter.streamCount > 0 ? (int) (elapsedRealtime - meter.sampleStartTimeMs) : 0,
                                        meter.sampleBytesTransferred, meter.bitrateEstimate);
                                // The sample start moves to now and all counters and the
                                // percentile window are cleared, sortOrder back to -1 and the
                                // index to 0, so the new network type starts without earlier
                                // history.
                                meter.sampleStartTimeMs = elapsedRealtime;
                                meter.sampleBytesTransferred = 0L;
                                meter.totalBytesTransferred = 0L;
                                meter.totalElapsedTimeMs = 0L;
                                PercentileWindow percentileWindow = meter.slidingPercentile;
                                ((ArrayList) percentileWindow.samples).clear();
                                percentileWindow.sortOrder = -1;
                                percentileWindow.nextSampleIndex = 0;
                                percentileWindow.totalWeight = 0;
                            }
                        }
                    }
                }
                break;
            }
            // Type 13: audio encoding loop. Each pass drains encoder output, then fills at most
            // one input buffer: while paused it discards capture, after stop it drains the voice
            // changer and then sends end-of-stream, otherwise it reads, optionally voice-changes
            // and queues live audio. j counts queued frames, and each input timestamp is the
            // timeline base plus j converted to microseconds at the sample rate. The loop ends
            // when a drain sets booleanHolder2, and the finally block always stops and releases
            // the capture and closes the voice changer.
            case 13: {
                AudioRecordingWorker audioRecordingWorker = (AudioRecordingWorker) this.target;
                AudioRates audioRates = audioRecordingWorker.audioRates;
                Clock clock = audioRecordingWorker.clock;
                StopCheck stopCheck2 = audioRecordingWorker.pauseRequested;
                StopCheck stopCheck3 = audioRecordingWorker.stopRequested;
                try {
                    MediaCodec mediaCodec = audioRecordingWorker.codec;
                    if (mediaCodec == null) {
                        throw new IllegalStateException("Required value was null.");
                    }
                    AudioCapture audioCapture = audioRecordingWorker.capture;
                    if (audioCapture == null) {
                        throw new IllegalStateException("Required value was null.");
                    }
                    MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
                    // booleanHolder becomes true once end-of-stream has been queued;
                    // booleanHolder2 is filled in by drainEncoder and ends the loop.
                    BooleanHolder booleanHolder = new BooleanHolder();
                    BooleanHolder booleanHolder2 = new BooleanHolder();
                    NativeVoiceChanger nativeVoiceChanger = audioRecordingWorker.voiceChanger;
                    // With no voice changer there is nothing to drain at stop, so it counts as
                    // drained from the start.
                    boolean voiceChangerDrained = nativeVoiceChanger == null;
                    // longHolder stays at Long.MAX_VALUE until end-of-stream sets it 5 seconds
                    // ahead; it and the two Long.MIN_VALUE holders are passed into the drain and
                    // queue helpers.
                    LongHolder longHolder = new LongHolder();
                    longHolder.value = Long.MAX_VALUE;
                    LongHolder longHolder2 = new LongHolder();
                    longHolder2.value = Long.MIN_VALUE;
                    LongHolder longHolder3 = new LongHolder();
                    longHolder3.value = Long.MIN_VALUE;
                    // With a voice changer, capture reads into this direct native-order scratch
                    // buffer and the changer writes its output into the codec buffer; without one,
                    // capture reads straight into the codec buffer.
                    ByteBuffer allocateDirect = nativeVoiceChanger != null
                            ? ByteBuffer.allocateDirect(audioRecordingWorker.bufferSize).order(ByteOrder.nativeOrder())
                            : null;
                    long j = 0;
                    while (!booleanHolder2.value) {
                        // Pending output is drained with a zero timeout until drainEncoder returns
                        // false, before any new input is fed.
                        while (!booleanHolder2.value && AudioRecordingWorker.drainEncoder(mediaCodec, bufferInfo, booleanHolder,
                                longHolder, audioRecordingWorker, booleanHolder2, 0L)) {
                        }
                        if (booleanHolder2.value) {
                            break;
                        }
                        // Paused and not stopping: up to one buffer size of captured audio is
                        // discarded instead of encoded, and a negative return code fails the loop.
                        if (!booleanHolder.value && !((Boolean) stopCheck3.invoke()).booleanValue()
                                && ((Boolean) stopCheck2.invoke()).booleanValue() && !audioCapture.isExhausted()) {
                            int e3 = audioCapture.discardPaused(audioRecordingWorker.bufferSize);
                            if (e3 < 0) {
                                throw new IllegalStateException(("Paused audio capture failed with code " + e3 + '.').toString());
                            }
                        } else if (!booleanHolder.value) {
                            // Waits up to 10,000 us (10 ms) for an input buffer; if none frees up,
                            // this pass only drains output.
                            int codecInputBufferIndex = mediaCodec.dequeueInputBuffer(10000L);
                            if (codecInputBufferIndex >= 0) {
                                ByteBuffer inputBuffer = mediaCodec.getInputBuffer(codecInputBufferIndex);
                                if (inputBuffer == null) {
                                    throw new IllegalStateException("Required value was null.");
                                }
                                inputBuffer.clear();
                                Long timelineStartUs = audioCapture.timelineStartUs();
                                long baseUs = timelineStartUs != null ? timelineStartUs.longValue() : clock.nowUs();
                                // The timestamp is the base plus j frames at the sample rate, e.g.
                                // j = 4,800 at 48,000 Hz adds 100,000 us to the base.
                                long elapsedUs = 1000000L * j;
                                long j2 = elapsedUs / audioRates.sampleRate + baseUs;
                                // After stop, the voice changer's buffered tail is drained first;
                                // when it yields nothing an empty buffer is queued and the changer
                                // is marked drained, and only later passes read the final capture.
                                if (((Boolean) stopCheck3.invoke()).booleanValue() && !voiceChangerDrained) {
                                    NativeVoiceChanger nativeVoiceChanger2 = audioRecordingWorker.voiceChanger;
                                    if (nativeVoiceChanger2 == null) {
                                        throw new IllegalStateException("Required value was null.");
                                    }
                                    int e2 = nativeVoiceChanger2.drain(inputBuffer);
                                    if (e2 > 0) {
                                        AudioRecordingWorker.queueVoiceChangerOutput(audioRecordingWorker, longHolder2, mediaCodec,
                                                longHolder3, codecInputBufferIndex, e2, j2);
                                        // Bytes become frames by dividing by channels times 2
                                        // bytes per 16-bit sample, e.g. 1,920 stereo bytes are 480
                                        // frames.
                                        j += e2 / (audioRecordingWorker.channelCount * 2L);
                                    } else {
                                        mediaCodec.queueInputBuffer(codecInputBufferIndex, 0, 0,
                                                AudioRecordingWorker.nextTimestamp(longHolder3, j2), 0);
                                        voiceChangerDrained = true;
                                    }
                                } else if (((Boolean) stopCheck3.invoke()).booleanValue()) {
                                    // Once the changer is drained, the remaining capture is read;
                                    // when nothing is left an empty buffer with flag 4,
                                    // MediaCodec's end-of-stream flag, is queued and the 5 second
                                    // deadline is set.
                                    int c2 = audioCapture.readFinal(Math.min(inputBuffer.capacity(), audioRecordingWorker.bufferSize),
                                            inputBuffer);
                                    if (c2 > 0) {
                                        if (AudioRecordingWorker.queueCapturedInput(audioCapture, longHolder2, mediaCodec, longHolder3,
                                                audioRecordingWorker, codecInputBufferIndex, c2, j2)) {
                                            j += c2 / (audioRecordingWorker.channelCount * 2L);
                                        }
                                    } else {
                                        mediaCodec.queueInputBuffer(codecInputBufferIndex, 0, 0,
                                                AudioRecordingWorker.nextTimestamp(longHolder3, j2), 4);
                                        booleanHolder.value = true;
                                        longHolder.value = SystemClock.elapsedRealtime() + 5000L;
                                    }
                                } else {
                                    ByteBuffer readBuffer;
                                    if (allocateDirect == null) {
                                        readBuffer = inputBuffer;
                                    } else {
                                        readBuffer = allocateDirect;
                                    }
                                    readBuffer.clear();
                                    int a2 = audioCapture.read(Math.min(readBuffer.capacity(),
                                            Math.min(inputBuffer.capacity(), audioRecordingWorker.bufferSize)), readBuffer);
                                    if (a2 < 0) {
                                        throw new IllegalStateException(("Audio capture failed with code " + a2 + '.').toString());
                                    }
                                    if (a2 > 0) {
                                        // A read that returned data must have set up the capture
                                        // timeline; the timestamp is recomputed from it because
                                        // the base computed before the read may have come from the
                                        // clock.
                                        if (audioCapture.timelineStartUs() == null) {
                                            throw new IllegalStateException("Audio capture did not establish an output timeline.");
                                        }
                                        Long timelineStartUs2 = audioCapture.timelineStartUs();
                                        long baseUs2 = timelineStartUs2 != null ? timelineStartUs2.longValue() : clock.nowUs();
                                        j2 = elapsedUs / audioRates.sampleRate + baseUs2;
                                    }
                                    // Audio is encoded only while neither paused nor stopping;
                                    // otherwise the read frames are skipped in the capture and an
                                    // empty buffer is queued so the dequeued input slot is
                                    // returned to the codec.
                                    if (!((Boolean) stopCheck2.invoke()).booleanValue() && !((Boolean) stopCheck3.invoke()).booleanValue()) {
                                        if (a2 > 0) {
                                            NativeVoiceChanger nativeVoiceChanger3 = audioRecordingWorker.voiceChanger;
                                            if (nativeVoiceChanger3 != null) {
                                                if (allocateDirect == null) {
                                                    throw new IllegalStateException("Required value was null.");
                                                }
                                                // The voice changer may return fewer bytes than it
                                                // was given, or none; with nothing to queue, an
                                                // empty buffer returns the slot and j does not
                                                // advance.
                                                a2 = nativeVoiceChanger3.process(allocateDirect, a2, inputBuffer);
                                            }
                                            if (a2 > 0) {
                                                if (AudioRecordingWorker.queueCapturedInput(audioCapture, longHolder2, mediaCodec,
                                                        longHolder3, audioRecordingWorker, codecInputBufferIndex, a2, j2)) {
                                                    j += a2 / (audioRecordingWorker.channelCount * 2L);
                                                }
                                            } else {
                                                mediaCodec.queueInputBuffer(codecInputBufferIndex, 0, 0,
                                                        AudioRecordingWorker.nextTimestamp(longHolder3, j2), 0);
                                            }
                                        } else {
                                            mediaCodec.queueInputBuffer(codecInputBufferIndex, 0, 0,
                                                    AudioRecordingWorker.nextTimestamp(longHolder3, j2), 0);
                                        }
                                    } else {
                                        if (a2 > 0) {
                                            audioCapture.skipFrames(a2 / (audioRecordingWorker.channelCount * 2));
                                        }
                                        mediaCodec.queueInputBuffer(codecInputBufferIndex, 0, 0,
                                                AudioRecordingWorker.nextTimestamp(longHolder3, j2), 0);
                                    }
                                }
                            }
                        }
                        // One drain waits up to 10 ms once end-of-stream is queued, so the loop
                        // does not spin while the encoder finishes, and zero-wait drains follow
                        // until nothing is left.
                        AudioRecordingWorker.drainEncoder(mediaCodec, bufferInfo, booleanHolder, longHolder, audioRecordingWorker,
                                booleanHolder2, booleanHolder.value ? 10000L : 0L);
                        while (!booleanHolder2.value && AudioRecordingWorker.drainEncoder(mediaCodec, bufferInfo, booleanHolder,
                                longHolder, audioRecordingWorker, booleanHolder2, 0L)) {
                        }
                    }
                } catch (Throwable th4) {
                    // The first error is kept: compareAndSet only fills an empty slot and the loop
                    // stops once any error is present; onError is then called with this pass's
                    // error.
                    AtomicReference error2 = audioRecordingWorker.error;
                    while (!error2.compareAndSet(null, th4)) {
                        if (error2.get() != null) {
                            break;
                        }
                    }
                    audioRecordingWorker.onError.invoke(th4);
                } finally {
                    // Stopping, releasing and closing each run in their own try with errors
                    // swallowed, so one failure does not skip the later steps.
                    try {
                        AudioCapture capture = audioRecordingWorker.capture;
                        if (capture != null) {
                            capture.stop();
                        }
                    } catch (Throwable ignored) {
                    }
                    try {
                        AudioCapture capture = audioRecordingWorker.capture;
                        if (capture != null) {
                            capture.release();
                        }
                    } catch (Throwable ignored) {
                    }
                    try {
                        NativeVoiceChanger voiceChanger = audioRecordingWorker.voiceChanger;
                        if (voiceChanger != null) {
                            ResourceUtils.close(voiceChanger);
                        }
                    } catch (Throwable ignored) {
                    }
                }
                break;
            }
            // Type 14: lowers the pending count by one.
            case 14:
                ((PendingCounter) target).pending--;
                break;
            // Types 15, 16 and 17 each make one call on target: refresh, invalidate the player
            // view, or execute the job.
            case 15:
                ((RefreshTarget) target).refresh();
                break;
            case 16:
                ((PlayerView) target).invalidate();
                break;
            case 17:
                ((AsyncJob) target).execute();
                break;
            // Type 18: sends ON_PAUSE when nothing is resumed, then ON_STOP when nothing is
            // started and a pause was already sent, so ON_STOP never goes out before ON_PAUSE.
            case 18: {
                AppLifecycleTracker tracker = (AppLifecycleTracker) target;
                AppLifecycleRegistry registry = tracker.registry;
                if (tracker.resumedCount == 0) {
                    tracker.pauseSent = true;
                    registry.handleEvent(LifecycleEvent.ON_PAUSE);
                }
                if (tracker.startedCount == 0 && tracker.pauseSent) {
                    registry.handleEvent(LifecycleEvent.ON_STOP);
                    tracker.stopSent = true;
                }
                break;
            }
            // Type 19 runs a whole recording session and blocks the calling thread until it ends
            // and its outcome is launched.
            case 19:
                recordUntilStopped();
                break;
            // Type 20 initializes the view initializer passed as target.
            case 20:
                ViewInitializer.initialize((ViewInitializer) target);
                break;
            // Type 21: tells the processor chain's listener that processing ended at the stored
            // timestamp.
            case 21: {
                EndNotification notification = (EndNotification) target;
                ((ProcessorChain) notification.owner).listener.onEnded(notification.timestamp);
                break;
            }
            // Type 22: detaches the video output of every listening player before releasing the
            // surface, then releases the texture before the surface and clears both fields, so a
            // second run finds nothing left to release.
            case 22: {
                VideoSurfaceHost surfaceHost = (VideoSurfaceHost) target;
                Surface surface = surfaceHost.surface;
                if (surface != null) {
                    // CopyOnWriteArrayList iteration works on a snapshot, so listeners added or
                    // removed during the loop do not affect it.
                    for (SurfaceListener surfaceListener : (CopyOnWriteArrayList<SurfaceListener>) surfaceHost.surfaceListeners) {
                        surfaceListener.player.setVideoOutput(null);
                    }
                }
                SurfaceTexture surfaceTexture = surfaceHost.surfaceTexture;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                surfaceHost.surfaceTexture = null;
                surfaceHost.surface = null;
                break;
            }
            // Type 23: cancels every scheduled entry in the clock's map; a null map is skipped.
            case 23: {
                EntryMap entryMap = (EntryMap) ((Clock) target).entries;
                if (entryMap != null) {
                    for (ScheduledEntry scheduledEntry : (Collection<ScheduledEntry>) entryMap.values()) {
                        scheduledEntry.cancel();
                    }
                }
                break;
            }
            // Types 24 and 25 each make one call: complete the handler or sync the state.
            case 24:
                ((CompletionHandler) target).complete();
                break;
            case 25:
                ((StateSync) this.target).sync();
                break;
            // Type 26: applies batched keyboard commands. If the view is unfocused and another
            // text editor holds focus, the batch is dropped. Otherwise commands fold in order:
            // ordinals 0 and 1 set both startInput and showKeyboard to true or false, and 2 or 3
            // set showKeyboard to whether the command is ShowKeyboard, unless input was already
            // stopped.
            case 26: {
                TextInputController inputController = (TextInputController) target;
                Holder transformRequest = inputController.inputMethodHolder;
                // Cleared first, so this scheduled run is no longer recorded as pending once it
                // starts.
                inputController.pendingRunnable = null;
                CommandVector commands = inputController.commandQueue;
                View view2 = inputController.view;
                if (!view2.isFocused()) {
                    View focused = view2.getRootView().findFocus();
                    if (focused != null && focused.onCheckIsTextEditor()) {
                        commands.clear();
                        break;
                    }
                }
                Object[] items = commands.items;
                int size = commands.size;
                Boolean startInput = null;
                Boolean showKeyboard = null;
                // E.g. ordinal 0 followed by the one of 2 and 3 that is not ShowKeyboard leaves
                // startInput true and showKeyboard false; ordinal 1 followed by ShowKeyboard
                // leaves showKeyboard false because startInput is already false.
                for (int index = 0; index < size; index++) {
                    InputCommand command = (InputCommand) items[index];
                    int ordinal = command.ordinal();
                    if (ordinal == 0) {
                        showKeyboard = Boolean.TRUE;
                        startInput = showKeyboard;
                    } else if (ordinal == 1) {
                        showKeyboard = Boolean.FALSE;
                        startInput = showKeyboard;
                    } else if (ordinal == 2 || ordinal == 3) {
                        if (!EqualityUtils.areEqual(startInput, Boolean.FALSE)) {
                            showKeyboard = command == InputCommand.ShowKeyboard;
                        }
                    } else {
                        UnreachableUtil.fail();
                        return;
                    }
                }
                commands.clear();
                // Effects run in a set order: restart input when starting, then show or hide the
                // keyboard, then restart input when stopping, so a start restarts before showing
                // and a stop restarts after hiding.
                if (EqualityUtils.areEqual(startInput, Boolean.TRUE)) {
                    ((InputMethodManager) ((LazyValue) transformRequest.inputMethodManager).getValue())
                            .restartInput((View) transformRequest.view);
                }
                if (showKeyboard != null) {
                    if (showKeyboard) {
                        ((SoftKeyboardController) ((KeyboardControllerHolder) transformRequest.keyboardControllerHolder).controller).show();
                    } else {
                        ((SoftKeyboardController) ((KeyboardControllerHolder) transformRequest.keyboardControllerHolder).controller).hide();
                    }
                }
                if (EqualityUtils.areEqual(startInput, Boolean.FALSE)) {
                    ((InputMethodManager) ((LazyValue) transformRequest.inputMethodManager).getValue())
                            .restartInput((View) transformRequest.view);
                }
                break;
            }
            // Types 27 and 28 shut down a list of executors or a single executor with a one-second
            // wait each.
            case 27:
                shutdownExecutors();
                break;
            case 28:
                shutdownExecutor();
                break;
            // Any type without its own case, that is anything outside 0 through 28, posts the
            // handler itself as a vsync callback to its choreographer.
            default: {
                VsyncCallbackHandler vsyncHandler = (VsyncCallbackHandler) target;
                vsyncHandler.choreographer.postVsyncCallback(vsyncHandler);
                break;
            }
        }
    }

    /**
     * General constructor; the caller must pass a target of the class that the chosen type's
     * branch casts to.
     */
    public RunnableTask(int type, Object target) {
        this.type = type;
        this.target = target;
    }
}
