/*
 * Runs one of three coroutine bodies for a voice-preview session, chosen by caseIndex. Case 0
 * stops the session's AudioRecord and releases the manager's track. Case 1 opens the microphone,
 * captures up to ten seconds of 16-bit mono PCM while publishing progress, then saves the result
 * as a VoiceSample and publishes it. Case 2 only stops the recorder. The cases share the session's
 * record field and its cancelled flag: case 1 sets the record and clears it again, and the other
 * cases stop the same recorder, which ends the capture loop in case 1. All writes to manager.state
 * go through compare-and-set, and each write is tied to a requestId that must still equal
 * manager.generation.
 */
package unnamed;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class CaptureUserSampleCoroutine extends ArityLambda implements Function2 {
    /**
     * Chooses the body that invoke, create and invokeSuspend run. The three-argument constructor
     * always sets it to 0; the four-argument constructor takes it from the caller.
     */
    public final int caseIndex;
    public final VoicePreviewSession session;
    public final VoicePreviewManager viewModel;

    public CaptureUserSampleCoroutine(VoicePreviewSession session, VoicePreviewManager manager, SuspendContinuation continuation) {
        super(2, continuation);
        this.caseIndex = 0;
        this.session = session;
        this.viewModel = manager;
    }

    public CaptureUserSampleCoroutine(VoicePreviewManager manager, VoicePreviewSession session, SuspendContinuation continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.viewModel = manager;
        this.session = session;
    }

    @Override
    public final Object invoke(Object object0, Object object1) {
        Unit unit = Unit.INSTANCE;
        ActionContext context = (ActionContext)object0;
        SuspendContinuation continuation = (SuspendContinuation)object1;
        // Every branch does the same thing: it builds a fresh copy with create, runs invokeSuspend
        // on it with Unit, and drops that return value, so invoke always returns Unit.
        switch(this.caseIndex) {
            case 0: {
                ((CaptureUserSampleCoroutine)this.create(continuation, context)).invokeSuspend(unit);
                return unit;
            }
            case 1: {
                ((CaptureUserSampleCoroutine)this.create(continuation, context)).invokeSuspend(unit);
                return unit;
            }
            default: {
                ((CaptureUserSampleCoroutine)this.create(continuation, context)).invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final SuspendContinuation create(SuspendContinuation continuation, Object value) {
        // Copies the session and manager into a new instance with the same caseIndex. The value
        // argument is not used.
        switch(this.caseIndex) {
            case 0: {
                return new CaptureUserSampleCoroutine(this.session, this.viewModel, continuation);
            }
            case 1: {
                return new CaptureUserSampleCoroutine(this.viewModel, this.session, continuation, 1);
            }
            default: {
                return new CaptureUserSampleCoroutine(this.viewModel, this.session, continuation, 2);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch(this.caseIndex) {
            case 0: {
                VoicePreviewManager manager = this.viewModel;
                ResultKt.throwOnFailure(result);
                VoicePreviewSession currentSession = this.session;
                // Case 0 accepts a null session and still releases the track. Any exception from
                // stop is swallowed, so releaseTrack always runs.
                if(currentSession != null) {
                    List rates = VoicePreviewManager.sampleRates;
                    try {
                        AudioRecord record = currentSession.record;
                        if(record != null) {
                            record.stop();
                        }
                    }
                    catch(Throwable ignored) {
                    }
                }

                List rates = VoicePreviewManager.sampleRates;
                manager.releaseTrack();
                return Unit.INSTANCE;
            }
            case 1: {
                SampleSource source = SampleSource.USER_RECORDING;
                ErrorCode unavailable = ErrorCode.MICROPHONE_UNAVAILABLE;
                Unit unit = Unit.INSTANCE;
                ResultKt.throwOnFailure(result);
                VoicePreviewManager manager = this.viewModel;
                VoicePreviewSession currentSession = this.session;
                List rates = VoicePreviewManager.sampleRates;
                manager.getClass();
                long requestId = currentSession.requestId;
                PreviewRecorder previewRecorder = null;
                // Tries each rate in VoicePreviewManager.sampleRates in list order and keeps the
                // first recorder that initializes.
                for(Object rate: VoicePreviewManager.sampleRates) {
                    int sampleRate = ((Number)rate).intValue();
                    // Channel mask 16 is CHANNEL_IN_MONO and encoding 2 is ENCODING_PCM_16BIT. A
                    // minimum buffer size of zero or less means this rate cannot be used, so it is
                    // skipped.
                    int minBufferSize = AudioRecord.getMinBufferSize(sampleRate, 16, 2);
                    if(minBufferSize <= 0) {
                        continue;
                    }
                    // The buffer is twice the minimum but never below 4096 bytes. For example, a
                    // minimum of 1280 gives 4096 and a minimum of 3840 gives 7680.
                    int bufferSize = Math.max(minBufferSize * 2, 0x1000);
                    Object built;
                    try {
                        built = new AudioRecord.Builder().setAudioSource(1).setAudioFormat(new AudioFormat.Builder().setEncoding(2).setSampleRate(sampleRate).setChannelMask(16).build()).setBufferSizeInBytes(bufferSize).build();
                    }
                    catch(Throwable throwable) {
                        built = new FailureResult2(throwable);
                    }
                    // A builder that throws is first wrapped as FailureResult2 and then turned
                    // into null, so that rate is skipped just like one that did not initialize.
                    if((built instanceof FailureResult2)) {
                        built = null;
                    }
                    AudioRecord candidate = (AudioRecord)built;
                    // A recorder that was built but did not reach STATE_INITIALIZED is released
                    // before the next rate is tried, so at most one recorder stays open.
                    if(candidate == null || candidate.getState() != 1) {
                        if(candidate != null) {
                            try {
                                candidate.release();
                            }
                            catch(Throwable ignored) {
                            }
                        }
                    }
                    else {
                        VendorSettingsHelper.logInfo("VoicePreview", "createPreviewAudioRecord: sampleRate=" + sampleRate);
                        previewRecorder = new PreviewRecorder(candidate, sampleRate);
                        break;
                    }
                }

                // No rate worked. MICROPHONE_UNAVAILABLE is reported for this request, and
                // session.record is left untouched.
                if(previewRecorder == null) {
                    VendorSettingsHelper.logWarn("VoicePreview", "createPreviewAudioRecord: no supported format");
                    manager.setFailure(requestId, unavailable);
                }
                else {
                    AudioRecord record = previewRecorder.record;
                    // The recorder is stored on the session before recording starts, so cases 0
                    // and 2 can stop it. Every exit path below clears the field again.
                    currentSession.record = record;
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    long startedAt = SystemClock.elapsedRealtime();
                    // A cancel that arrives while the recorder is being set up ends the capture
                    // here. Nothing is recorded and no failure is reported.
                    if(currentSession.cancelled.get()) {
                        try {
                            record.stop();
                        }
                        catch(Throwable ignored) {
                        }
                        record.release();
                        currentSession.record = null;
                        return unit;
                    }
                    try {
                        record.startRecording();
                        // If the recorder is not in RECORDSTATE_RECORDING after start, the catch
                        // below is reached and reports the microphone as unavailable.
                        if(record.getRecordingState() != 3) {
                            throw new IllegalStateException("Check failed.");
                        }
                        byte[] buffer = new byte[4096];
                        // This is the byte cap. At 2 bytes per mono 16-bit sample, sampleRate * 20
                        // bytes is ten seconds; for example, 48000 Hz gives 960000 bytes.
                        int limit = previewRecorder.sampleRate * 20;
                        while(true) {
                            boolean cancelled = currentSession.cancelled.get();
                            if(cancelled || stream.size() >= limit) {
                                break;
                            }
                            // Each read asks for at most 4096 bytes and never more than the bytes
                            // left under the cap. Mode 0 is READ_BLOCKING.
                            int read = record.read(buffer, 0, Math.min(0x1000, limit - stream.size()), 0);
                            // A negative read after cancellation is taken as the recorder being
                            // stopped by the other cases, so the loop ends quietly instead of
                            // throwing.
                            if(read < 0 && currentSession.cancelled.get()) {
                                break;
                            }
                            if(read < 0) {
                                throw new IllegalStateException("Preview microphone read failed with code " + read + ".");
                            }
                            if(read > 0) {
                                // Keep whole 16-bit samples only.
                                stream.write(buffer, 0, read & 0xFFFFFFFE);
                                // Elapsed time comes from the byte count: bytes * 1000 /
                                // (sampleRate * 2), capped at 10000 ms. For example, 96000 bytes
                                // at 48000 Hz gives 1000 ms and a progress of 0.1.
                                long elapsedMs = Math.min(10000L, ((long)stream.size()) * 1000L / (previewRecorder.sampleRate * 2));
                                // Progress is published only while this request is still the
                                // manager's current generation, so a capture that a newer request
                                // has replaced never changes the UI state.
                                if(requestId == manager.generation.get()) {
                                    StateCell state = manager.state;
                                    Object current;
                                    boolean updated;
                                    // The copy is rebuilt from the latest state on every retry, so
                                    // a concurrent change to the other fields is not overwritten.
                                    do {
                                        current = state.getValue();
                                        float progress = elapsedMs / 10000.0f;
                                        updated = state.compareAndSet(current, UiStateHolder.copy((UiStateHolder)current, null, new PlaybackPosition(MathUtils.clampFloat(progress, 0.0f, 1.0f), elapsedMs), null, 13));
                                    }
                                    while(!updated);
                                }
                            }
                        }
                    }
                    catch(Throwable throwable) {
                        // A start or read failure is logged and reported only when the capture was
                        // not cancelled. The finally block always stops and releases the recorder
                        // and clears session.record before the method returns.
                        try {
                            if(!currentSession.cancelled.get()) {
                                VendorSettingsHelper.logErrorWithCause("VoicePreview", "captureUserSample: failed", throwable);
                                manager.setFailure(requestId, unavailable);
                            }
                        }
                        finally {
                            try {
                                record.stop();
                            }
                            catch(Throwable ignored) {
                            }
                            record.release();
                            currentSession.record = null;
                        }
                        return unit;
                    }
                    try {
                        // This is the normal end of the loop, reached by cancellation or by the
                        // cap. The recorder is freed before the sample is processed.
                        record.stop();
                    }
                    catch(Throwable ignored) {
                    }
                    record.release();
                    currentSession.record = null;
                    // If a newer request has replaced this one, the captured bytes are dropped
                    // without being saved or reported.
                    if(requestId != manager.generation.get()) {
                        return unit;
                    }
                    VoiceSample sample = new VoiceSample(Objects.requireNonNull(stream.toByteArray()), previewRecorder.sampleRate, 1);
                    // A sample shorter than 500 ms fails with RECORDING_TOO_SHORT and is not
                    // saved. The log also shows the wall-clock time since recording started.
                    if(sample.durationMs() < 500L) {
                        long durationMs = sample.durationMs();
                        long wallMs = SystemClock.elapsedRealtime() - startedAt;
                        VendorSettingsHelper.logWarn("VoicePreview", Hash.builderOf("captureUserSample: too short, durationMs=", durationMs, ", wallMs=").append(wallMs).toString());
                        manager.setFailure(requestId, ErrorCode.RECORDING_TOO_SHORT);
                        return unit;
                    }
                    Object saveResult;
                    // A save failure is caught as FailureResult2, so it is logged and turned into
                    // RECORDING_SAVE_FAILED instead of leaving the coroutine.
                    try {
                        manager.sampleLoader.save(sample);
                        saveResult = unit;
                    }
                    catch(Throwable throwable) {
                        saveResult = new FailureResult2(throwable);
                    }
                    Throwable saveError = LoadResult.exceptionOrNull(saveResult);
                    if(saveError != null) {
                        VendorSettingsHelper.logErrorWithCause("VoicePreview", "captureUserSample: save failed", saveError);
                    }
                    if(LoadResult.exceptionOrNull(saveResult) != null) {
                        manager.setFailure(requestId, ErrorCode.RECORDING_SAVE_FAILED);
                        return unit;
                    }
                    // Reached only after a successful save. The prepared sample is cleared, and
                    // the incremented releaseCount becomes the version of the published state.
                    manager.preparedSample = null;
                    long version = manager.releaseCount.incrementAndGet();
                    SampleEntry entry = new SampleEntry(source, sample.durationMs());
                    StateCell state = manager.state;
                    Object current;
                    Map samples;
                    do {
                        current = state.getValue();
                        Map existing = ((UiStateHolder)current).samples;
                        // The USER_RECORDING entry replaces any earlier one. An empty map is
                        // replaced by a singleton map; otherwise a LinkedHashMap copy keeps the
                        // other entries in their existing order.
                        if(existing.isEmpty()) {
                            samples = Collections.singletonMap(source, entry);
                        }
                        else {
                            LinkedHashMap linkedMap = new LinkedHashMap(existing);
                            linkedMap.put(source, entry);
                            samples = linkedMap;
                        }
                    }
                    while(!state.compareAndSet(current, new UiStateHolder(samples, IdleState.INSTANCE, null, version)));
                    VendorSettingsHelper.logInfo("VoicePreview", "captureUserSample: completed, durationMs=" + sample.durationMs());
                    return unit;
                }

                return unit;
            }
            // Case 2 only stops the recorder. It does not release it or clear session.record; case
            // 1 does both once its capture loop exits.
            default: {
                ResultKt.throwOnFailure(result);
                VoicePreviewManager manager = this.viewModel;
                VoicePreviewSession currentSession = this.session;
                List rates = VoicePreviewManager.sampleRates;
                manager.getClass();
                try {
                    AudioRecord record = currentSession.record;
                    if(record != null) {
                        record.stop();
                    }
                }
                catch(Throwable ignored) {
                }

                return Unit.INSTANCE;
            }
        }
    }
}
