/*
 * One callable that runs a different short action chosen by a case number fixed at construction.
 * The target object is cast to the type that case expects, so pairing a case number with the wrong
 * kind of target fails with a ClassCastException. Cases cover the floating tools panel, the
 * recording runtime's countdown, pause, resume and idle routing, a controller stop, reads of
 * atomic flags and a counter, and the voice preview's start and stop. Case 13 and cases 17 to 20
 * return a value; all others yield Unit.
 */
package unnamed;

import com.garlerix.screen.record.R;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class StopCheck extends TaskBase implements Function0 {
    /**
     * Selects the branch in invoke. Any value not listed, including negatives and numbers above
     * 28, takes the default branch.
     */
    public final int caseId;

    /**
     * Passes the descriptive arguments to the base class in a different order; only caseId is kept
     * here.
     */
    public StopCheck(int arity, Object target, Class owner, String name, String signature, int flags, int caseId) {
        super(arity, flags, owner, target, name, signature);
        this.caseId = caseId;
    }

    @Override
    public final Object invoke() {
        switch(this.caseId) {
            // Cases 0 to 5 all hide the floating tools panel first, then break to the shared Unit
            // return after the switch.
            case 0: {
                ((RecordingOverlayHost)this.target).hideFloatingToolsPanel();
                ((RecordingOverlayHost)this.target).onOverlayHidden.invoke();
                break;
            }
            case 1: {
                // While a recording is active, the panel stays open and a notice is shown instead;
                // otherwise the panel hides and the countdown callback runs.
                if(RecordingStateUtils.isRecording((RecordingState)((MutableStateCell)((RecordingOverlayHost)this.target).appServices.recordingState.flow).getValue())) {
                    ((RecordingOverlayHost)this.target).launchConfig.show(R.string.floating_tools_panel_recording_active);
                }
                else {
                    ((RecordingOverlayHost)this.target).hideFloatingToolsPanel();
                    ((RecordingOverlayHost)this.target).isCountdownActive.invoke();
                }

                break;
            }
            // Cases 2 to 5 differ only in the shortcut action string passed between hiding the
            // panel and running the hidden callback.
            case 2: {
                ((RecordingOverlayHost)this.target).hideFloatingToolsPanel();
                ((RecordingOverlayHost)this.target).launchShortcutAction("com.zenratia.irecordscreen.action.FLOATING_SHORTCUT_OPEN_AUDIO_SETTINGS");
                ((RecordingOverlayHost)this.target).onOverlayHidden.invoke();
                break;
            }
            case 3: {
                ((RecordingOverlayHost)this.target).hideFloatingToolsPanel();
                ((RecordingOverlayHost)this.target).launchShortcutAction("com.zenratia.irecordscreen.action.FLOATING_SHORTCUT_OPEN_FLOATING_SETTINGS");
                ((RecordingOverlayHost)this.target).onOverlayHidden.invoke();
                break;
            }
            case 4: {
                ((RecordingOverlayHost)this.target).hideFloatingToolsPanel();
                ((RecordingOverlayHost)this.target).launchShortcutAction("com.zenratia.irecordscreen.action.FLOATING_SHORTCUT_OPEN_SETTINGS");
                ((RecordingOverlayHost)this.target).onOverlayHidden.invoke();
                break;
            }
            case 5: {
                ((RecordingOverlayHost)this.target).hideFloatingToolsPanel();
                ((RecordingOverlayHost)this.target).launchShortcutAction("com.zenratia.irecordscreen.action.FLOATING_SHORTCUT_OPEN_WATERMARK_ENTRY");
                ((RecordingOverlayHost)this.target).onOverlayHidden.invoke();
                break;
            }
            // Cases 6, 10 and 15 make the same call with true.
            case 6: {
                ((PreferencesRepository)this.target).warnBackgroundLaunchEnqueueFailed(true);
                return Unit.INSTANCE;
            }
            case 7: {
                ((RecordingRuntime)this.target).routeIdleState();
                return Unit.INSTANCE;
            }
            case 8: {
                // Acts only when a countdown job exists, is still active and a start failure is
                // recorded; in every other state it only logs that the request was ignored.
                ActiveJob countdownJob = ((RecordingRuntime)this.target).getCountdownJob();
                if(countdownJob != null && countdownJob.isActive() && ((RecordingRuntime)this.target).getStartFailure() != null) {
                    VendorSettingsHelper.logInfo("RecordingRuntime", "startCountdownImmediately: session=" + ((RecordingRuntime)this.target).getSessionId());
                    ((RecordingRuntime)this.target).handleStartFailure();
                }
                else {
                    VendorSettingsHelper.logDebug("RecordingRuntime", "startCountdownImmediately: ignored without active countdown");
                }

                return Unit.INSTANCE;
            }
            case 9: {
                // Uses the same guard as case 8, but ends the session with a RuntimeAction of kind
                // 5 instead of handling the start failure.
                ActiveJob countdownJob = ((RecordingRuntime)this.target).getCountdownJob();
                if(countdownJob != null && countdownJob.isActive() && ((RecordingRuntime)this.target).getStartFailure() != null) {
                    VendorSettingsHelper.logInfo("RecordingRuntime", "openVoiceChangerSettingsFromCountdown: session=" + ((RecordingRuntime)this.target).getSessionId());
                    ((RecordingRuntime)this.target).finishSession(new RuntimeAction((RecordingRuntime)this.target, 5));
                }
                else {
                    VendorSettingsHelper.logDebug("RecordingRuntime", "openVoiceChangerSettingsFromCountdown: ignored without active countdown");
                }

                return Unit.INSTANCE;
            }
            case 10: {
                ((PreferencesRepository)this.target).warnBackgroundLaunchEnqueueFailed(true);
                return Unit.INSTANCE;
            }
            case 11: {
                ((RecordingRuntime)this.target).pause2();
                return Unit.INSTANCE;
            }
            case 12: {
                ((RecordingRuntime)this.target).resume();
                return Unit.INSTANCE;
            }
            case 13: {
                // Returns whatever publishing the service state returns, rather than Unit.
                return ((RecordingRuntime)this.target).publishServiceState();
            }
            case 14: {
                ((RecordingRuntime)this.target).routeIdleState();
                return Unit.INSTANCE;
            }
            case 15: {
                ((PreferencesRepository)this.target).warnBackgroundLaunchEnqueueFailed(true);
                return Unit.INSTANCE;
            }
            case 16: {
                // Stop, clearing pending work and resetting the timer run under the controller's
                // lock, so they happen as one step for other code that takes the same lock.
                Object lock = ((RecordingController)this.target).lock;
                synchronized(lock) {
                    ((RecordingController)this.target).reduceState(ServiceEvent.STOP);
                    ((RecordingController)this.target).clearPending();
                    ((RecordingController)this.target).cancelTimerAndReset();
                }

                return Unit.INSTANCE;
            }
            case 17: {
                // Cases 17 to 19 read a flag and return it boxed; case 20 reads an integer counter
                // the same way.
                return Boolean.valueOf(((AtomicBoolean)this.target).get());
            }
            case 18: {
                return Boolean.valueOf(((AtomicBoolean)this.target).get());
            }
            case 19: {
                return Boolean.valueOf(((AtomicBoolean)this.target).get());
            }
            case 20: {
                return Integer.valueOf(((AtomicInteger)this.target).get());
            }
            case 21: {
                ((Releasable)this.target).release();
                return Unit.INSTANCE;
            }
            case 22: {
                ((AppViewModel)this.target).repository.setEnabled(false);
                return Unit.INSTANCE;
            }
            case 23: {
                ((AppViewModel)this.target).savedState.set("watermark_entry_dialog_requested", Boolean.valueOf(false));
                return Unit.INSTANCE;
            }
            case 24: {
                ((AppViewModel)this.target).repository.setEnabled(false);
                return Unit.INSTANCE;
            }
            case 25: {
                ProgressViewModel viewModel = (ProgressViewModel)this.target;
                TaskJob job = viewModel.job;
                // Launches a progress task only when none exists or the previous one is no longer
                // active, so calls made while it runs start nothing; the new job replaces the
                // field.
                if(job == null || !job.isActive()) {
                    TaskScope scope = ErrorMessages.scopeFor(viewModel);
                    TaskDispatcher dispatcher = DispatcherProvider.IO;
                    viewModel.job = FloatUtils.launchTask(scope, IoDispatchers.IO, null, new ProgressTaskBlock(viewModel, null, 0), 2);
                }

                return Unit.INSTANCE;
            }
            case 26: {
                ((SettingsViewModel)this.target).voicePreview.startSession();
                return Unit.INSTANCE;
            }
            case 27: {
                SettingsViewModel viewModel = (SettingsViewModel)this.target;
                // Refuses to start a voice sample while a screen recording is active, logging a
                // warning instead.
                if(RecordingStateUtils.isRecording((RecordingState)((MutableStateCell)viewModel.recorder.recordingState.flow).getValue())) {
                    VendorSettingsHelper.logWarn("SettingsViewModel", "startUserVoiceRecording: ignored during active recording");
                }
                else {
                    VoicePreviewManager preview = viewModel.voicePreview;
                    // A nonzero result means the microphone permission is not granted. The error
                    // is written into the preview state and no capture starts.
                    if(Toggle.checkPermission(preview.context, "android.permission.RECORD_AUDIO") != 0) {
                        MutableStateCell permissionState = preview.state;
                        Object value;
                        // Retries until compareAndSet succeeds, so an update made by another
                        // thread between the read and the write is not lost.
                        do {
                            value = permissionState.getValue();
                        }
                        while(!permissionState.compareAndSet(value, UiStateHolder.copy((UiStateHolder)value, null, null, ErrorCode.MICROPHONE_PERMISSION_MISSING, 11)));

                        VendorSettingsHelper.logWarn("VoicePreview", "startUserRecording: microphone permission missing");
                    }
                    else {
                        // Everything below runs under the preview's lock, so two start requests
                        // cannot both install a session.
                        synchronized(preview.stateLock) {
                            VoicePreviewSession session = preview.session;
                            if(session != null) {
                                TaskJob sessionJob = session.job;
                                // A session that has no job is reported as an
                                // uninitialized-property error.
                                if(sessionJob == null) {
                                    MediaHelpers.throwUninitialized("job");
                                    throw null;
                                }

                                // An unfinished earlier capture blocks a new one; the call returns
                                // early with only a debug log.
                                if(!sessionJob.isCompleted()) {
                                    VendorSettingsHelper.logDebug("VoicePreview", "startUserRecording: ignored while previous capture is finishing");
                                    return Unit.INSTANCE;
                                }
                            }

                            // Each new session takes the next generation number, which sets it
                            // apart from earlier sessions.
                            long generation = preview.generation.incrementAndGet();
                            // Any running playback is cancelled and its track released before
                            // capture, and progress then resets to zero.
                            TaskJob playbackJob = preview.playbackJob;
                            if(playbackJob != null) {
                                playbackJob.cancel(null);
                            }

                            preview.playbackJob = null;
                            preview.releaseTrack();
                            MutableStateCell progressState = preview.state;
                            Object current;
                            do {
                                current = progressState.getValue();
                            }
                            while(!progressState.compareAndSet(current, UiStateHolder.copy((UiStateHolder)current, null, new Progress(0.0f, 0L), null, 9)));

                            VoicePreviewSession newSession = new VoicePreviewSession(generation);
                            // The job is created lazily, so it can be stored in the session and
                            // given its completion handler before start runs it.
                            LaunchedJob captureJob = FloatUtils.launchTask(preview.scope, null, CoroutineStart.LAZY, new CaptureWorker(preview, newSession, null, 1), 1);
                            newSession.job = captureJob;
                            preview.session = newSession;
                            captureJob.invokeOnCompletion(new DispatchLambda(13, preview, newSession));
                            captureJob.start();
                        }

                        VendorSettingsHelper.logInfo("VoicePreview", "startUserRecording: accepted");
                    }
                }

                return Unit.INSTANCE;
            }
            case 28: {
                VoicePreviewManager preview = ((SettingsViewModel)this.target).voicePreview;
                VoicePreviewSession session;
                synchronized(preview.stateLock) {
                    session = preview.session;
                }

                // The stop flag can flip from false to true only once per session, so repeated
                // stop requests launch the stop worker at most once. The session is read under the
                // lock, but the stop is launched outside it.
                if(session != null && session.stopRequested.compareAndSet(false, true)) {
                    VendorSettingsHelper.logInfo("VoicePreview", "stopUserRecording: requested");
                    FloatUtils.launchTask(preview.scope, null, null, new CaptureWorker(preview, session, null, 2), 3);
                }

                return Unit.INSTANCE;
            }
            // Any other case number stops the voice preview.
            default: {
                ((SettingsViewModel)this.target).voicePreview.stop();
                return Unit.INSTANCE;
            }
        }

        // Reached only by cases 0 to 5, which break instead of returning.
        return Unit.INSTANCE;
    }
}
