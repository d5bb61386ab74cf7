/*
 * Handles the step after a recording engine reports it has started, as a suspendable two-argument
 * lambda. invoke builds a fresh instance through create and runs invokeSuspend, which drops the
 * event if the engine is no longer the current one for this session. Otherwise it marks the
 * session as recording and moves the controller into its active state under the controller lock.
 * It then either tears everything down, if the projection session is no longer active, or switches
 * the service, sensor listener and overlays into recording mode.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.hardware.Sensor;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;

import java.util.Locale;
import java.util.Set;

public final class RecordingStartAction extends ArityLambda implements Function2 {

    public final RecordingRuntime engine;
    public final long sessionId;
    public final Holder sessionRef;
    public final long startTime;

    public RecordingStartAction(RecordingRuntime engine, long sessionId, Holder sessionRef, long startTime, Continuation continuation) {
        super(2, continuation);
        this.engine = engine;
        this.sessionId = sessionId;
        this.sessionRef = sessionRef;
        this.startTime = startTime;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ActionContext actionContext = (ActionContext) scope;
        return ((RecordingStartAction) create((Continuation) completion, actionContext)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        long startTime = this.startTime;
        return new RecordingStartAction(this.engine, this.sessionId, this.sessionRef, startTime, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Set trackedSessions = RecordingRuntime.trackedSessions;
        // A late start from an engine that is not current for this session returns here without
        // touching the session, controller or overlays.
        if (!this.engine.isCurrentEngine(this.sessionId, (RecordingEngine) this.sessionRef.value)) {
            return Unit.INSTANCE;
        }
        VendorSettingsHelper.logInfo("RecordingRuntime", "engine: started, session=" + this.sessionId);
        RecordingRuntime runtime = this.engine;
        SessionState session = runtime.session;
        // Clears any pending stop request and marks the session active and RECORDING before the
        // projection check, which may later move the phase to STOPPING.
        if (session != null) {
            session.stopRequested = null;
        }
        if (session != null) {
            session.active = true;
        }
        if (session != null) {
            session.phase = RecordingPhase.RECORDING;
        }
        RecordingController controller = runtime.controller;
        long startTime = this.startTime;
        controller.getClass();
        VendorSettingsHelper.logInfo("RecordingController", "onEngineStarted");
        RatioButton transitionResult;
        // The transition and its side effects run as one step for any code that also holds
        // controller.lock. The result pair tells whether applyEvent produced RecordingActiveState
        // and, if it did, carries the settings read before the event was applied.
        synchronized (controller.lock) {
            RecordingSettings recordingSettings = controller.settings;
            if (!controller.applyEvent(EngineStartedEvent.INSTANCE).equals(RecordingActiveState.INSTANCE)) {
                Boolean bool = Boolean.FALSE;
                transitionResult = new RatioButton(bool, null);
            } else {
                controller.clearPendingEvents();
                controller.cancelCountdownTimer();
                controller.startTimestamp = startTime;
                Boolean bool = Boolean.TRUE;
                transitionResult = new RatioButton(bool, recordingSettings);
            }
        }
        boolean booleanValue = ((Boolean) transitionResult.first).booleanValue();
        RecordingSettings recordingSettings2 = (RecordingSettings) transitionResult.second;
        // Only after a successful transition, any previous projection observer is cancelled before
        // a new RecordingStarter job replaces it, so the old job does not keep running alongside
        // the new one.
        if (booleanValue) {
            TaskHandle observeProjectionFlow = controller.observeProjectionFlow;
            if (observeProjectionFlow != null) {
                observeProjectionFlow.cancel(null);
            }
            controller.observeProjectionFlow = CustomLandContextHub.launchIn(controller.scope, null, null, new RecordingStarter(controller, startTime, 0L, null), 3);
            // The analytics event is sent only when settings were present. Orientation is
            // lowercased with Locale.ROOT so the logged value does not depend on the device
            // locale.
            if (recordingSettings2 != null) {
                AnalyticsTracker analyticsTracker = Analytics.tracker;
                Analytics.logEvent("recorder_real_start_v2", MapUtils.mapOf(new RatioButton[]{new RatioButton("audio_type", recordingSettings2.audioSource.label()), new RatioButton("recorder_resolution", recordingSettings2.videoSettings.definition.label()), new RatioButton("recorder_orientation", recordingSettings2.videoSettings.orientation.name().toLowerCase(Locale.ROOT)), new RatioButton("recorder_is_crop", Analytics.flagValue(recordingSettings2.cropParams instanceof CropParams)), new RatioButton("is_show_camera", Analytics.flagValue(recordingSettings2.showCamera)), new RatioButton("count_down", String.valueOf(recordingSettings2.countdown))}));
            }
        }
        // If projection ended while the engine was starting, the controller is told, the session
        // and service move to STOPPING, and the engine is stopped with StopReason.SYSTEM. All
        // overlay work below is skipped.
        if (!this.engine.projectionSession.isActive()) {
            VendorSettingsHelper.logWarn("RecordingRuntime", "engine: projection stopped during startup");
            this.engine.controller.onProjectionStopped();
            RecordingRuntime stoppingRuntime = this.engine;
            SessionState stoppingSession = stoppingRuntime.session;
            if (stoppingSession != null) {
                stoppingSession.phase = RecordingPhase.STOPPING;
            }
            stoppingRuntime.service.update(stoppingRuntime.buildServiceState(ServiceStatus.STOPPING));
            RecordingEngine vm = this.engine.getEngine();
            if (vm != null) {
                vm.stop(StopReason.SYSTEM);
            }
            return Unit.INSTANCE;
        }
        this.engine.service.update(this.engine.buildServiceState(ServiceStatus.RECORDING));
        SensorListener sensorListener2 = this.engine.overlayTimer;
        // Registers only when not already registered. registerListener's boolean result is stored,
        // so a failed registration is tried again the next time this path runs.
        if (sensorListener2 != null && !sensorListener2.registered) {
            Sensor sensor = sensorListener2.sensor;
            if (sensor != null) {
                sensorListener2.registered = sensorListener2.manager.registerListener(sensorListener2, sensor, 1);
            }
        }
        RecordingOverlayHost overlayHost = this.engine.overlayHost;
        BooleanProvider isPaused = overlayHost.isPaused;
        VendorSettingsHelper.logInfo("RecordingOverlayHost", "onRecordingStarted");
        overlayHost.recordingStarted = true;
        OverlayWindow indicator = overlayHost.indicator;
        if (indicator != null) {
            Context context = (Context) indicator.context;
            boolean shown = true;
            // The dot view is created only once, and only when the app may draw overlays. Without
            // that permission, shown becomes false and the animator sync below is skipped.
            if ((View) indicator.view == null) {
                context.getClass();
                if (!Settings.canDrawOverlays(context)) {
                    shown = false;
                } else {
                    int size = indicator.dimensionPx();
                    View view = new View(context);
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setShape(1);
                    drawable.setColor(-65536);
                    view.setBackground(drawable);
                    // Window type 2038 (TYPE_APPLICATION_OVERLAY) is required from API 26, and
                    // older releases use 2002. Flags 280 combine not-focusable, not-touchable and
                    // layout-in-screen, so the dot takes no input.
                    WindowManager.LayoutParams params = new WindowManager.LayoutParams(size, size,
                            Build.VERSION.SDK_INT >= 26 ? 2038 : 2002, 280, -3);
                    params.gravity = 8388659;
                    params.x = indicator.dimensionPx();
                    params.y = indicator.dimensionPx();
                    Object outcome;
                    try {
                        ((WindowManager) indicator.windowManager).addView(view, params);
                        indicator.view = view;
                        // blinking recording dot
                        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, new float[]{0.0F, 1.0F});
                        animator.setDuration(1000L);
                        // An infinite repeat count with reverse mode makes the alpha fade 0 to 1
                        // and back, one second each way.
                        animator.setRepeatCount(-1);
                        animator.setRepeatMode(2);
                        animator.start();
                        indicator.animator = animator;
                        outcome = Boolean.TRUE;
                    } catch (Throwable t) {
                        outcome = new FailureResult(t);
                    }
                    Boolean failed = Boolean.FALSE;
                    // Any throw from addView or the animator setup gives shown=false and clears
                    // indicator.view, so the next start tries to create the dot again.
                    shown = (Boolean) (outcome instanceof FailureResult ? failed : outcome);
                    if (!shown) {
                        indicator.view = null;
                    }
                }
            }
            if (shown) {
                boolean paused = (Boolean) isPaused.invoke();
                Animator animator = (ObjectAnimator) indicator.animator;
                if (animator != null) {
                    // While paused, the blink stops and the dot is held fully opaque instead of
                    // freezing at a partial alpha.
                    if (paused) {
                        animator.pause();
                        View dot = (View) indicator.view;
                        if (dot != null) {
                            dot.setAlpha(1.0F);
                        }
                    } else {
                        animator.resume();
                    }
                }
            }
        }
        OverlayWindow secondaryOverlay = overlayHost.secondaryOverlay;
        if (secondaryOverlay != null) {
            secondaryOverlay.refresh();
        }
        ControlPanel controlPanel = overlayHost.controlPanel;
        if (controlPanel != null) {
            controlPanel.onRecordingStarted();
        }
        FloatingButton floatingButton = overlayHost.floatingButton;
        if (floatingButton != null && floatingButton.isAttached()) {
            // Reset to unpaused first, then set from isPaused, which is read again here rather
            // than reusing the earlier value.
            floatingButton.setPaused(false);
            floatingButton.setPaused((Boolean) isPaused.invoke());
        }
        // A pending refresh is applied before updateVisibility, so visibility is computed from the
        // refreshed state.
        if (overlayHost.pendingRefresh) {
            overlayHost.applyPendingState();
        }
        overlayHost.updateVisibility();
        return Unit.INSTANCE;
    }
}
