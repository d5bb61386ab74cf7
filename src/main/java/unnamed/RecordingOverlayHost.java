/*
 * Manages the app's floating overlay windows: the recording shortcut, the tools panel, the
 * magic-control guide, the watermark, the screenshot and drawing balls, the drawing overlay, the
 * face camera and the countdown. It keeps their on/off state in step with a SettingsStore. Callers
 * switch tools through setFloatingToolVisibility, which dispatches on the LayoutItem ordinal to a
 * per-tool show or hide method; these methods report the outcome via
 * toolStateManager.setToolActive and call onOverlayHidden when a tool ends up off. Shared state
 * includes the *Active intent flags, the nullable overlay references, and the process-wide
 * OverlayPermissionState.overlaysAllowed flag, which gates shortcut creation. Recording, pause and
 * permission conditions are not stored here; they are read on demand through the injected supplier
 * callbacks.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewManager;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenratia.irecordscreen.MainActivity;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public final class RecordingOverlayHost {
    /**
     * Application context taken from the constructor argument; overlay construction and
     * Settings.canDrawOverlays checks go through it rather than through the caller's context.
     */
    public final Context appContext;

    public final RecordingController appServices;

    public final SettingsStore toolStateManager;

    /**
     * Built in the constructor from the launchRecorderRequest callback and the application
     * context; launchShortcutAction starts MainActivity through it, and failed show attempts
     * report user messages through showMessage.
     */
    public final AnimationHost launchConfig;

    /**
     * Handed unchanged to each FloatingShortcutView built in createFloatingShortcut.
     */
    public final gu0 overlayResources;

    /**
     * Read by updateMagicControlGuide to set the newly shown guide's playing state.
     */
    public final BoolSupplier isRecordingSupplier;

    /**
     * Read as the alwaysShow argument in updateMagicControl, in the post-show check of
     * showFloatingShortcut, and as the first suppression condition in showMagicControlGuide.
     */
    public final BoolSupplier isPausedSupplier;

    public final StopCheck onRecordingStart;

    public final StopCheck onRecordingStop;

    public final SwitchedLambda toolOverlayFactory;

    /**
     * Gate checked before the drawing, screenshot and camera tools are shown and right after the
     * shortcut is shown; a false result switches the tool off. In hideFaceCamera it decides
     * whether onOverlayHidden fires.
     */
    public final StopCheck hasCameraPermission;

    /**
     * Invoked after a tool is switched off or fails to show, and once at the end of
     * hideAllFloatingTools.
     */
    public final StopCheck onOverlayHidden;

    public final Action onShortcutRequest;

    public final Action onShortcutDismiss;

    public final BoolSupplier isMagicEnabled;

    public final BoolSupplier isRecordingCheck;

    public final BoolSupplier isCountingDown;

    public final Action onPauseRequest;

    public final Action onResumeRequest;

    public final BoolSupplier isWatermarkEnabled;

    public final Action onGuideShown;

    public final SwitchedLambda bitmapFactory;

    public final BoolSupplier isPausedCheck;

    public final BoolSupplier isCountdownActive;

    public final Function2Dispatch stateProvider;

    public final StopCheck onScreenshotStart;

    public final StopCheck onScreenshotEnd;

    /**
     * Null until createFloatingShortcut succeeds; cleared and disposed by stopRecorderTool. Its
     * presence is separate from shortcutActive, which records that the shortcut is wanted.
     */
    public FloatingShortcutView floatingShortcut;

    /**
     * State pushes from updateMagicControl and updateMagicControlState reach this panel only while
     * isShowing() returns true; hideFloatingToolsPanel sets it to null.
     */
    public OverlayWindowController floatingToolsPanel;

    /**
     * Replaced whenever a guide is rebuilt; the previous instance is hidden first. An expanded
     * guide makes hasActiveOverlay return true.
     */
    public OverlayController magicControlGuide;

    /**
     * Non-null only while the watermark is enabled and its text passes the kl5.y0 check;
     * updateWatermark creates, refreshes or dismisses it.
     */
    public FloatingWindowTarget watermarkView;

    /**
     * A non-null guide alone makes hasActiveOverlay return true.
     */
    public Clock recordingGuide;

    public boolean showDuringRecording;

    /**
     * Used for the recorder shortcut. autoEdgeDrawing feeds newly built tool balls, and
     * setFloatingToolVisibility updates only autoEdgeDrawing, so the two values can differ until
     * updateFloatingBehavior sets both.
     */
    public boolean autoEdge;

    public boolean autoEdgeDrawing;

    public FloatStyle toolStyle;

    /**
     * Treated as immutable: each update copies it with changes, stores the copy here and pushes it
     * to the panel's state.
     */
    public MagicControlState magicControlState;

    /**
     * Intent flag meaning the shortcut should exist. restoreIdleTools rebuilds the shortcut when
     * this is true and floatingShortcut is null, and createFloatingShortcut requires it unless
     * showDuringRecording is set.
     */
    public boolean shortcutActive;

    /**
     * Intent flags for the drawing, screenshot and camera tools; the show methods reset them to
     * false when a show attempt fails.
     */
    public boolean drawingActive;

    public boolean screenshotActive;

    public boolean cameraActive;

    public ToolState drawingConfig;

    public CameraConfig cameraConfig;

    /**
     * Together with cameraActive, allows showFaceCamera to build the camera overlay.
     */
    public boolean faceCameraRunning;

    public FaceCameraOverlay faceCameraOverlay;

    public RecordingOverlay drawingOverlay;

    public FloatingToolController drawingBall;

    public FloatingToolController screenshotBall;

    /**
     * Read only by showMagicControlGuide, where true suppresses the guide.
     */
    public boolean recordingActive;

    /**
     * Instance-level switch checked by updateFloatingBehavior before it creates a shortcut;
     * distinct from the process-wide OverlayPermissionState.overlaysAllowed.
     */
    public boolean overlaysAllowed;

    /**
     * When true, updateWatermark shows the watermark window again after rebinding it.
     */
    public boolean watermarkVisible;

    /**
     * released together with countdownTimer by releaseDeferredTools; a non-null countdownOverlay
     * suppresses the magic-control guide.
     */
    public CountdownOverlay countdownOverlay;

    public CountdownTimer countdownTimer;

    /**
     * Paused and resumed by onPausedChanged.
     */
    public PulseIndicator pulseAnimation;

    public PulseIndicator secondPulseAnimation;

    /**
     * Stores the injected callbacks and sets defaults: edge snapping on for both the shortcut and
     * the balls, COMPACT style, no shortcut during recording, and fresh tool and camera configs.
     * launchRecorderRequest is not kept as a field; it is used only inside the AnimationHost built
     * here.
     */
    public RecordingOverlayHost(Context context, RecordingController appServices, SettingsStore toolStateManager, gu0 overlayResources, BoolSupplier isRecordingSupplier, BoolSupplier isPausedSupplier, StopCheck onRecordingStart, StopCheck onRecordingStop, SwitchedLambda toolOverlayFactory, StopCheck hasCameraPermission, StopCheck onOverlayHidden, Action onShortcutRequest, Action onShortcutDismiss, BoolSupplier isMagicEnabled, BoolSupplier isRecordingCheck, BoolSupplier isCountingDown, Action onPauseRequest, Action onResumeRequest, BoolSupplier isWatermarkEnabled, Action onGuideShown, SwitchedLambda bitmapFactory, BoolSupplier isPausedCheck, BoolSupplier isCountdownActive, Function2Dispatch stateProvider, StopCheck onScreenshotStart, StopCheck onScreenshotEnd, StopCheck launchRecorderRequest) {
        super();
        this.appServices = appServices;
        this.toolStateManager = toolStateManager;
        this.overlayResources = overlayResources;
        this.isRecordingSupplier = isRecordingSupplier;
        this.isPausedSupplier = isPausedSupplier;
        this.onRecordingStart = onRecordingStart;
        this.onRecordingStop = onRecordingStop;
        this.toolOverlayFactory = toolOverlayFactory;
        this.hasCameraPermission = hasCameraPermission;
        this.onOverlayHidden = onOverlayHidden;
        this.onShortcutRequest = onShortcutRequest;
        this.onShortcutDismiss = onShortcutDismiss;
        this.isMagicEnabled = isMagicEnabled;
        this.isRecordingCheck = isRecordingCheck;
        this.isCountingDown = isCountingDown;
        this.onPauseRequest = onPauseRequest;
        this.onResumeRequest = onResumeRequest;
        this.isWatermarkEnabled = isWatermarkEnabled;
        this.onGuideShown = onGuideShown;
        this.bitmapFactory = bitmapFactory;
        this.isPausedCheck = isPausedCheck;
        this.isCountdownActive = isCountdownActive;
        this.stateProvider = stateProvider;
        this.onScreenshotStart = onScreenshotStart;
        this.onScreenshotEnd = onScreenshotEnd;
        // Only the application context is kept; the passed context is used just for this lookup.
        this.appContext = context.getApplicationContext();
        AnimationHost animationHost = new AnimationHost();
        animationHost.stopCheck = launchRecorderRequest;
        animationHost.context = this.appContext.getApplicationContext();
        this.launchConfig = animationHost;
        this.drawingConfig = new ToolState();
        this.cameraConfig = new CameraConfig();
        this.autoEdge = true;
        this.autoEdgeDrawing = true;
        this.toolStyle = FloatStyle.COMPACT;
        this.magicControlState = new MagicControlState(null, null, false, 31);
    }

    /**
     * Refreshes the watermark first, which may create, rebind or dismiss the window. It then shows
     * the window whenever the watermark is enabled with acceptable text, even if watermarkVisible
     * is false. updateWatermark on its own shows the window only when watermarkVisible is set.
     */
    public final void showWatermarkPreview(WatermarkConfig mainConfig) {
        boolean z = false;
        VendorSettingsHelper.logInfo("RecordingOverlayHost", "showWatermarkPreview: enabled=" + mainConfig.enabled);
        updateWatermark(mainConfig);
        if (mainConfig.enabled && !kl5.y0(mainConfig.text)) {
            z = true;
        }
        if (z) {
            FloatingWindowTarget burst = this.watermarkView;
            if (burst != null) {
                burst.show();
            }
        }
    }

    /**
     * Applies the user's floating-behaviour settings and returns early when nothing differs.
     * Example: autoEdge=true and autoEdgeDrawing=false (after setFloatingToolVisibility), with the
     * new autoEdge=true, counts as an edge change because the drawing value differs. This method
     * sets both values to the new one.
     */
    public final void updateFloatingBehavior(FloatStyle _style, boolean showDuringRecording, boolean autoEdge) {
        boolean recorderTargetChanged = this.showDuringRecording != showDuringRecording;
        boolean edgeTargetChanged = (this.autoEdge == autoEdge && this.autoEdgeDrawing == autoEdge) ? false : true;
        boolean styleChanged = this.toolStyle != _style;
        if (!recorderTargetChanged && !edgeTargetChanged && !styleChanged) {
            return;
        }
        VendorSettingsHelper.logInfo("RecordingOverlayHost", "updateFloatingBehavior: showDuringRecording=" + showDuringRecording + ", autoEdge=" + autoEdge + ", style=" + _style);
        this.showDuringRecording = showDuringRecording;
        this.autoEdge = autoEdge;
        this.autoEdgeDrawing = autoEdge;
        this.toolStyle = _style;
        // An existing shortcut is reconfigured in place. Otherwise a shortcut is created only when
        // showDuringRecording has just turned true and the instance flag allows overlays.
        FloatingShortcutView helper = this.floatingShortcut;
        if (helper != null) {
            helper.updateConfig(_style, autoEdge, showDuringRecording);
        } else if (recorderTargetChanged && showDuringRecording && this.overlaysAllowed) {
            // The process-wide flag is set here only when the system overlay permission is
            // actually granted, because createFloatingShortcut refuses to build anything while
            // that flag is false.
            if (Settings.canDrawOverlays(this.appContext)) {
                AtomicBoolean allowed = OverlayPermissionState.overlaysAllowed;
                if (!allowed.get()) {
                    allowed.set(true);
                }
            }
            createFloatingShortcut(_style, showDuringRecording, autoEdge);
            syncRecorderVisibility();
        }
        // Runs whether or not the shortcut branch ran. When auto-edge goes from on to off, a
        // running edge animation on the ball is cancelled and dropped, so the ball stops where it
        // is instead of finishing a snap.
        FloatingToolController ballView = this.screenshotBall;
        if (ballView != null) {
            if (ballView.autoEdge && !autoEdge) {
                ValueAnimator duration = ballView.edgeAnimator;
                if (duration != null) {
                    duration.cancel();
                }
                ballView.edgeAnimator = null;
            }
            ballView.autoEdge = autoEdge;
        }
        FloatingToolController ballView2 = this.drawingBall;
        if (ballView2 != null) {
            if (ballView2.autoEdge && !autoEdge) {
                ValueAnimator duration = ballView2.edgeAnimator;
                if (duration != null) {
                    duration.cancel();
                }
                ballView2.edgeAnimator = null;
            }
            ballView2.autoEdge = autoEdge;
        }
    }

    /**
     * Pushes the enabled flag into the panel state only while the panel is showing. It then always
     * rebuilds the magic-control guide, using the current value of isPausedSupplier to decide
     * whether the new guide is shown at once.
     */
    public final void updateMagicControl(MagicControlSettings settings) {
        LogUtils.logFlag("updateMagicControl: enabled=", "RecordingOverlayHost", settings.enabled);
        if (this.floatingToolsPanel != null) {
            OverlayWindowController panelController = this.floatingToolsPanel;
            if (panelController.isShowing()) {
                MagicControlState state = this.magicControlState = MagicControlState.copy(this.magicControlState, null, null, null, settings.enabled, 15);
                OverlayWindowController panel = this.floatingToolsPanel;
                if (panel != null) {
                    panel.state.setValue(state);
                }
            }
        }
        updateMagicControlGuide(settings, (Boolean) this.isPausedSupplier.invoke());
    }

    /**
     * Same pattern as updateMagicControl, but copies the encode mode into the state and never
     * rebuilds the guide; while the panel is hidden, magicControlState is left unchanged.
     */
    public final void updateMagicControlState(EncodeMode _state) {
        if (this.floatingToolsPanel != null) {
            OverlayWindowController panelController = this.floatingToolsPanel;
            if (panelController.isShowing()) {
                MagicControlState state = this.magicControlState = MagicControlState.copy(this.magicControlState, null, null, _state, false, 23);
                OverlayWindowController panel = this.floatingToolsPanel;
                if (panel != null) {
                    panel.state.setValue(state);
                }
            }
        }
    }

    /**
     * There are three outcomes. If the watermark is disabled or its text fails the kl5.y0 check,
     * the window is dismissed and the reference cleared. If no holder exists yet, one is built
     * with a tap action bound to openWatermarkEntry. An existing or new holder then receives the
     * config and has its view rebound and relaid.
     */
    public final void updateWatermark(WatermarkConfig _config) {
        String text = _config.text;
        boolean enabled = _config.enabled;
        LogUtils.logFlag("updateWatermark: enabled=", "RecordingOverlayHost", enabled);
        TextView view = null;
        if (enabled && !kl5.y0(text)) {
            FloatingWindowTarget existingHolder = this.watermarkView;
            if (existingHolder == null) {
                WatermarkConfig p1;
                if (enabled && !kl5.y0(text)) {
                    p1 = _config;
                } else {
                    p1 = null;
                }
                if (p1 != null) {
                    // The tap action is bound by method name, so renaming openWatermarkEntry
                    // requires changing this string and its descriptor.
                    existingHolder = new FloatingWindowTarget(Objects.requireNonNull(this.appContext), p1, new ActionInvoker(0, this, RecordingOverlayHost.class, "openWatermarkEntry", "openWatermarkEntry()V", 0, 25));
                } else {
                    existingHolder = null;
                }
                if (existingHolder != null) {
                    this.watermarkView = existingHolder;
                } else {
                    existingHolder = null;
                }
                if (existingHolder == null) {
                    return;
                }
            }
            // The config is stored on the holder before any rebind. When the holder has no text
            // view yet, only this stored config changes.
            existingHolder.config = _config;
            TextView _view2 = (TextView) existingHolder.textView;
            if (_view2 != null) {
                view = _view2;
            }
            if (view != null) {
                existingHolder.bindView(view);
                WindowManager.LayoutParams params = (WindowManager.LayoutParams) existingHolder.layoutParams;
                if (params != null) {
                    Object result;
                    // A throw from updateViewLayout is caught and logged without propagating. The
                    // posted LayoutUpdater below is queued whether or not this call failed.
                    try {
                        ((WindowManager) existingHolder.windowManager).updateViewLayout(view, params);
                        result = j66.a;
                    } catch (Throwable th3) {
                        result = new jt4(th3);
                    }
                    Throwable exception = mt4.a(result);
                    if (exception != null) {
                        VendorSettingsHelper.logErrorWithCause("RecordingWatermark", "update: layout failed", exception);
                    }
                    // Queues a second layout pass on the view's message queue, so it runs after
                    // the current frame's work.
                    view.post(new LayoutUpdater(existingHolder, view, params, 1));
                }
            }
            // Rebinding alone does not make the window visible; it is shown only while
            // watermarkVisible is set.
            if (this.watermarkVisible) {
                existingHolder.show();
            }
            return;
        }
        FloatingWindowTarget existingHolder2 = this.watermarkView;
        if (existingHolder2 != null) {
            existingHolder2.dismiss();
        }
        this.watermarkView = null;
    }

    /**
     * Disposes the shortcut and marks the RECORDER tool inactive, but leaves shortcutActive
     * untouched. This lets restoreIdleTools rebuild the shortcut later.
     */
    public final void stopRecorderTool() {
        FloatingShortcutView helper = this.floatingShortcut;
        if (helper != null) {
            helper.dispose();
        }
        this.floatingShortcut = null;
        this.toolStateManager.setToolActive(LayoutItem.RECORDER, false);
    }

    /**
     * With restoreBall true, the drawing ball is shown again after the overlay closes;
     * restoreDrawingBall does this only while drawingActive is set.
     */
    public final void clearDrawingOverlay(boolean restoreBall) {
        RecordingOverlay overlay = this.drawingOverlay;
        if (overlay != null) {
            overlay.dismiss();
        }
        this.drawingOverlay = null;
        if (restoreBall) {
            restoreDrawingBall();
        }
    }

    /**
     * The shortcut's visibility is re-synced only when the caller asks for it and the shortcut is
     * wanted; this keeps the RECORDER state current after the guide disappears.
     */
    public final void dismissRecordingGuide(boolean syncRecorder) {
        Clock guide = this.recordingGuide;
        if (guide != null) {
            guide.dismiss();
        }
        this.recordingGuide = null;
        if (syncRecorder && this.shortcutActive) {
            syncRecorderVisibility();
        }
    }

    /**
     * The style, edge and during-recording settings are stored before any checks, so they survive
     * a refused creation and are reused by restoreIdleTools.
     */
    public final void createFloatingShortcut(FloatStyle style, boolean showDuringRecording, boolean autoEdge) {
        this.autoEdge = autoEdge;
        this.toolStyle = style;
        this.showDuringRecording = showDuringRecording;
        // Creation requires the process-wide flag, the system overlay permission, and either
        // shortcutActive or showDuringRecording. If any of these is missing, control falls through
        // to stopRecorderTool, which tears down any existing shortcut and marks RECORDER inactive.
        if (OverlayPermissionState.overlaysAllowed.get()) {
            Context context = this.appContext;
            if (Settings.canDrawOverlays(context) && (this.shortcutActive || showDuringRecording)) {
                FloatingShortcutView helper = this.floatingShortcut;
                if (helper != null) {
                    helper.updateConfig(style, autoEdge, showDuringRecording);
                    return;
                }
                RecordingController services = this.appServices;
                qh4 recordingState = services.recordingState;
                qh4 recordingDuration = services.recordingDuration;
                // The shortcut's pause control is bound to pauseOrResume by method name; the
                // recording state and duration come from the RecordingController.
                ActionInvoker pauseOrResume = new ActionInvoker(0, this, RecordingOverlayHost.class, "pauseOrResume", "pauseOrResume()V", 0, 20);
                ConfirmCallback tapCallback = new ConfirmCallback(this, 7);
                ConfirmCallback dragCallback = new ConfirmCallback(this, 8);
                ConfirmCallback closeCallback = new ConfirmCallback(this, 1);
                this.floatingShortcut = new FloatingShortcutView(context, autoEdge, style, showDuringRecording, this.overlayResources, recordingState, recordingDuration, this.isWatermarkEnabled, this.isCountdownActive, pauseOrResume, this.isCountingDown, tapCallback, dragCallback, closeCallback);
                return;
            }
        }
        stopRecorderTool();
    }

    /**
     * Builds the guide without showing it. Its pause, disable, request-recording and acknowledge
     * actions are bound by name to host methods, so the callers decide when and whether to show
     * it.
     */
    public final OverlayController buildMagicControlGuide(MagicControlSettings settings) {
        return new OverlayController(Objects.requireNonNull(this.appContext), settings.position,
                new ActionInvoker(0, this, RecordingOverlayHost.class, "pauseOrResume", "pauseOrResume()V", 0, 21), new ConfirmCallback(this, 2),
                new ActionInvoker(0, this, RecordingOverlayHost.class, "disableMagicControl", "disableMagicControl()V", 0, 22),
                new ActionInvoker(0, this, RecordingOverlayHost.class, "requestRecordingFromMagicControlGuide",
                        "requestRecordingFromMagicControlGuide()V", 0, 23),
                new ActionInvoker(0, this, RecordingOverlayHost.class, "acknowledgeMagicControlGuide", "acknowledgeMagicControlGuide()V", 0, 24));
    }

    /**
     * Clears both camera flags and marks the CAMERA tool inactive. onOverlayHidden fires only when
     * the hasCameraPermission check returns false; with a true result, no hidden callback is sent.
     */
    public final void hideFaceCamera() {
        FaceCameraOverlay overlay = this.faceCameraOverlay;
        if (overlay != null) {
            overlay.dismiss();
        }
        this.faceCameraOverlay = null;
        this.faceCameraRunning = false;
        this.cameraActive = false;
        this.toolStateManager.setToolActive(LayoutItem.CAMERA, false);
        if (!(Boolean) this.hasCameraPermission.invoke()) {
            this.onOverlayHidden.invoke();
        }
    }

    /**
     * No-op unless drawing is wanted. A missing ball or a failed tryShow switches the drawing tool
     * fully off, so the stored state never claims a ball that is not on screen.
     */
    public final void restoreDrawingBall() {
        if (this.drawingActive) {
            FloatingToolController ball = this.drawingBall;
            if (ball == null || !ball.tryShow()) {
                VendorSettingsHelper.logWarn("RecordingOverlayHost", "restoreDrawingBall: failed");
                this.drawingActive = false;
                this.drawingBall = null;
                this.toolStateManager.setToolActive(LayoutItem.DRAWING, false);
                this.onOverlayHidden.invoke();
            }
        }
    }

    /**
     * Mirrors the result of the shortcut's show() into the RECORDER tool state; without a shortcut
     * it changes nothing.
     */
    public final void syncRecorderVisibility() {
        boolean show;
        FloatingShortcutView helper = this.floatingShortcut;
        if (helper == null) {
            return;
        }
        show = helper.show();
        if (!show) {
            this.toolStateManager.setToolActive(LayoutItem.RECORDER, false);
            return;
        }
        this.toolStateManager.setToolActive(LayoutItem.RECORDER, true);
    }

    /**
     * Returns true if any of these holds: a recording guide exists, the tools panel is showing,
     * any of the shortcut, screenshot, drawing or camera intent flags is set, or the magic guide
     * is expanded. The tool checks use intent flags, not whether their windows are attached.
     */
    public final boolean hasActiveOverlay() {
        if (recordingGuide == null) {
            OverlayWindowController panel = floatingToolsPanel;
            if ((panel == null || !panel.isShowing()) && !shortcutActive && !screenshotActive && !drawingActive && !cameraActive) {
                OverlayController guide = magicControlGuide;
                if (guide == null || !guide.expanded) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Counts the camera as active if either flag is set or an overlay object exists, even before
     * its window is shown.
     */
    public final boolean isCameraToolActive() {
        return faceCameraRunning || cameraActive || faceCameraOverlay != null;
    }

    /**
     * Tears down every floating tool and resets the stored tools state to a fresh
     * FloatingToolsState, then calls onOverlayHidden once. The countdown overlay and timer are not
     * touched here; releaseDeferredTools handles them.
     */
    public final void hideAllFloatingTools() {
        VendorSettingsHelper.logInfo("RecordingOverlayHost", "hideAllFloatingTools");
        // Cleared first. From here on, createFloatingShortcut and showFloatingShortcut refuse to
        // build a shortcut until the flag is set to true again, for example by
        // updateFloatingBehavior.
        OverlayPermissionState.overlaysAllowed.set(false);
        shortcutActive = false;
        hideFloatingToolsPanel();
        Clock guide = recordingGuide;
        if (guide != null) {
            guide.dismiss();
        }
        recordingGuide = null;
        stopRecorderTool();
        screenshotActive = false;
        FloatingToolController screenshot = screenshotBall;
        if (screenshot != null) {
            screenshot.dismiss();
        }
        screenshotBall = null;
        drawingActive = false;
        FloatingToolController drawing = drawingBall;
        if (drawing != null) {
            drawing.dismiss();
        }
        drawingBall = null;
        RecordingOverlay overlay = drawingOverlay;
        if (overlay != null) {
            overlay.dismiss();
        }
        drawingOverlay = null;
        cameraActive = false;
        FaceCameraOverlay camera = faceCameraOverlay;
        if (camera != null) {
            camera.dismiss();
        }
        faceCameraOverlay = null;
        OverlayController magicGuide = magicControlGuide;
        if (magicGuide != null) {
            magicGuide.hide();
        }
        magicControlGuide = null;
        faceCameraRunning = false;
        SettingsStore store = this.toolStateManager;
        VendorSettingsHelper.logInfo("FloatingTools", "onAllHidden");
        store.toolsState.m(null, new FloatingToolsState());
        onOverlayHidden.invoke();
    }

    /**
     * Dismisses the countdown overlay and cancels its timer. Clearing countdownOverlay also lifts
     * its suppression of the magic-control guide.
     */
    public final void releaseDeferredTools() {
        CountdownOverlay overlay = countdownOverlay;
        if (overlay != null) {
            overlay.dismiss();
        }
        countdownOverlay = null;
        CountdownTimer timer = countdownTimer;
        if (timer != null) {
            timer.cancel();
        }
        countdownTimer = null;
    }

    /**
     * Passing true also clears the process-wide flag, so the shortcut stays off until that flag is
     * re-enabled. setFloatingToolVisibility passes true; the failure paths in showFloatingShortcut
     * pass false.
     */
    public final void hideFloatingShortcut(boolean disableForProcess) {
        LogUtils.logFlag("hideFloatingShortcut: disableForProcess=", "RecordingOverlayHost", disableForProcess);
        if (disableForProcess) {
            OverlayPermissionState.overlaysAllowed.set(false);
        }
        shortcutActive = false;
        hideFloatingToolsPanel();
        stopRecorderTool();
        onOverlayHidden.invoke();
    }

    /**
     * Work is done only when the panel holds a view. The reference is dropped and the lifecycle
     * owner destroyed before the window is removed, so the panel is already marked invisible when
     * removal happens. The floatingToolsPanel field is nulled in every case.
     */
    public final void hideFloatingToolsPanel() {
        OverlayWindowController panel = floatingToolsPanel;
        if (panel != null) {
            s0 panelView = panel.job;
            if (panelView != null) {
                panel.job = null;
                OverlayLifecycleOwner ownerController = panel.listener;
                if (ownerController != null) {
                    ownerController.destroy();
                }
                panel.listener = null;
                panel.isVisible.setValue(Boolean.FALSE);
                Object result;
                try {
                    // Removal failures are caught and logged, not thrown; the panel view's own e()
                    // call still runs afterward.
                    panel.windowManager.removeViewImmediate(panelView);
                    result = j66.a;
                } catch (Throwable th) {
                    result = new jt4(th);
                }
                Throwable exception = mt4.a(result);
                if (exception != null) {
                    VendorSettingsHelper.log2(5, "FloatingToolsPanel", "hide: remove view failed", exception);
                }
                panelView.e();
                VendorSettingsHelper.logInfo("FloatingToolsPanel", "hide: resources released");
            }
        }
        floatingToolsPanel = null;
    }

    /**
     * 统一处理浮窗入口：把 action 交给 MainActivity。
     */
    public final boolean launchShortcutAction(String action) {
        // Builds an explicit intent to MainActivity carrying the given action with fixed launch
        // flags. It starts the intent through IntentLauncher using the host's application context
        // and the launchRecorderRequest callback, and returns whether the launch went through.
        VendorSettingsHelper.logInfo("RecordingOverlayHost", "launchShortcutAction: action=".concat(action));
        Intent intent = new Intent(appContext, MainActivity.class);
        intent.setAction(action);
        intent.addFlags(872415232);
        AnimationHost host = launchConfig;
        Context hostContext = (Context) host.context;
        boolean launched = IntentLauncher.launch(hostContext, intent, (StopCheck) host.stopCheck);
        return launched;
    }

    /**
     * On success, the drawing overlay is closed and the drawing ball restored. On failure, the
     * overlay stays open; if it hid its controls for the capture, they are made visible again so
     * the user can keep drawing.
     */
    public final void onDrawingScreenshotResult(boolean succeeded) {
        LogUtils.logFlag("onDrawingScreenshotResult: succeeded=", "RecordingOverlayHost", succeeded);
        if (succeeded) {
            clearDrawingOverlay(true);
            return;
        }
        RecordingOverlay overlay = drawingOverlay;
        if (overlay != null && overlay.hiddenForScreenshot) {
            overlay.hiddenForScreenshot = false;
            overlay.controlsVisible.setValue(Boolean.TRUE);
            VendorSettingsHelper.logInfo("DrawingOverlay", "restoreAfterScreenshotFailure: controls restored");
        }
    }

    /**
     * 暂停时暂停脉冲动画，恢复时继续动画。
     */
    public final void onPausedChanged(boolean paused) {
        // The guide's playing state is the inverse of paused.
        LogUtils.logFlag("onPausedChanged: paused=", "RecordingOverlayHost", paused);
        OverlayController guide = magicControlGuide;
        if (guide != null) {
            guide.setPlaying(!paused);
        }
        PulseIndicator pulse = pulseAnimation;
        if (pulse != null) {
            Animator animator = (ObjectAnimator) pulse.animator;
            if (animator != null) {
                if (paused) {
                    animator.pause();
                    // While paused, the pulse dot is pinned at full opacity, so it does not stay
                    // frozen at whatever partial alpha the animation had reached.
                    View dot = (View) pulse.dotView;
                    if (dot != null) {
                        dot.setAlpha(1f);
                        return;
                    }
                } else {
                    animator.resume();
                }
            }
        }
    }

    /**
     * Always hides and replaces the current guide. A new guide is built only when the settings are
     * enabled, and it is shown only when alwaysShow is true; when not shown, the built guide is
     * still stored.
     */
    public final void updateMagicControlGuide(MagicControlSettings settings, boolean alwaysShow) {
        OverlayController previous = magicControlGuide;
        if (previous != null) {
            previous.hide();
        }
        boolean enabled = settings.enabled;
        OverlayController guide = null;
        if (!enabled) {
            settings = null;
        }
        if (settings != null) {
            guide = buildMagicControlGuide(settings);
        }
        magicControlGuide = guide;
        if (alwaysShow && guide != null && guide.show()) {
            // Playing is forced to false first, and the second call then sets the final state from
            // isRecordingSupplier.
            guide.setPlaying(false);
            guide.setPlaying((Boolean) this.isRecordingSupplier.invoke());
        }
    }

    /**
     * Rebuilds the shortcut if it is wanted but missing, re-syncs its RECORDER state, and reopens
     * the face camera if the camera tool is wanted.
     */
    public final void restoreIdleTools() {
        VendorSettingsHelper.logInfo("RecordingOverlayHost", "restoreIdleTools");
        if (floatingShortcut == null && shortcutActive) {
            createFloatingShortcut(toolStyle, showDuringRecording, autoEdge);
        }
        syncRecorderVisibility();
        if (cameraActive) {
            showFaceCamera();
        }
    }

    /**
     * Hiding delegates to hideFaceCamera.
     */
    public final void setCameraToolVisible(boolean visible) {
        if (!visible) {
            cameraActive = false;
            hideFaceCamera();
        } else {
            // cameraActive is set before showFaceCamera is called, because showFaceCamera builds a
            // new overlay only when cameraActive or faceCameraRunning is set.
            cameraActive = true;
            if (!(Boolean) hasCameraPermission.invoke()) {
                cameraActive = false;
                toolStateManager.setToolActive(LayoutItem.CAMERA, false);
                onOverlayHidden.invoke();
            } else {
                showFaceCamera();
            }
        }
    }

    /**
     * Hiding removes both the drawing ball and any open drawing overlay. Showing requires the
     * hasCameraPermission check to pass; the ball is then built lazily and shown.
     */
    public final void setDrawingToolVisible(boolean visible) {
        LayoutItem item = LayoutItem.DRAWING;
        StopCheck hidden = this.onOverlayHidden;
        SettingsStore store = this.toolStateManager;
        if (!visible) {
            drawingActive = false;
            FloatingToolController ball = drawingBall;
            if (ball != null) {
                ball.dismiss();
            }
            drawingBall = null;
            RecordingOverlay overlay = drawingOverlay;
            if (overlay != null) {
                overlay.dismiss();
            }
            drawingOverlay = null;
            store.setToolActive(item, false);
            hidden.invoke();
            return;
        }
        drawingActive = true;
        if (!(Boolean) hasCameraPermission.invoke()) {
            drawingActive = false;
            store.setToolActive(item, false);
            hidden.invoke();
            return;
        }
        FloatingToolController recordingBall = drawingBall;
        if (recordingBall == null) {
            Context context = this.appContext;
            boolean edge = this.autoEdgeDrawing;
            GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TOP_BOTTOM;
            ImageView.ScaleType fITXY = ImageView.ScaleType.FIT_XY;
            FloatingBallLambda ballLambda = new FloatingBallLambda(22);
            // Tapping the ball opens the drawing overlay through showDrawingOverlay, bound by
            // method name.
            ActionInvoker onClick = new ActionInvoker(0, this, RecordingOverlayHost.class, "showDrawingOverlay", "showDrawingOverlay()V", 0, 26);
            ConfirmCallback function02 = new ConfirmCallback(this, 0);
            recordingBall = drawingBall = new FloatingToolController(context, "drawing", com.garlerix.screen.record.R.drawable.ic_floating_tool_drawing,
                    com.garlerix.screen.record.R.string.floating_tool_drawing, -20, edge, ballLambda, onClick, function02);
        }
        // When tryShow fails, the ball is discarded so the next attempt builds a new one, and the
        // user gets the unavailable message. The stored DRAWING state follows the result either
        // way.
        boolean shown2 = recordingBall.tryShow();
        if (!shown2) {
            drawingActive = false;
            drawingBall = null;
            launchConfig.showMessage(com.garlerix.screen.record.R.string.floating_tool_unavailable);
            hidden.invoke();
        }
        store.setToolActive(item, shown2);
    }

    /**
     * autoEdgeDrawing is updated for any tool and either visibility, but autoEdge is not. The
     * drawing or camera config is replaced only when that tool is being shown.
     */
    public final void setFloatingToolVisibility(LayoutItem item, boolean visible, boolean autoEdge, FloatStyle style, boolean showDuringRecording, ToolState _drawing, CameraConfig _camera) {
        VendorSettingsHelper.logInfo("RecordingOverlayHost", "setFloatingToolVisibility: tool=" + item + ", visible=" + visible);
        autoEdgeDrawing = autoEdge;
        if (item == LayoutItem.DRAWING && visible) {
            drawingConfig = _drawing;
        }
        if (item == LayoutItem.CAMERA && visible) {
            cameraConfig = _camera;
        }
        // The system overlay permission is checked only for show requests; hide requests always
        // reach the per-tool code.
        if (visible && !Settings.canDrawOverlays(appContext)) {
            toolStateManager.setToolActive(item, false);
            onOverlayHidden.invoke();
        } else {
            // 枚举顺序：截图、画笔、录制、摄像头
            final int ordinal = item.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal == 3) {
                            setCameraToolVisible(visible);
                        } else {
                            UnreachableUtil.unreachable();
                        }
                    } else if (visible) {
                        // Hiding the recorder tool here passes true, which also clears the
                        // process-wide shortcut flag.
                        showFloatingShortcut(style, autoEdge, showDuringRecording);
                    } else {
                        hideFloatingShortcut(true);
                    }
                } else {
                    setDrawingToolVisible(visible);
                }
            } else {
                setScreenshotToolVisible(visible);
            }
        }
    }

    /**
     * Same flow as setDrawingToolVisible, applied to the screenshot ball: the hasCameraPermission
     * gate, lazy construction, and a fallback on a failed show. Tapping the ball calls
     * requestStandaloneScreenshot.
     */
    public final void setScreenshotToolVisible(boolean visible) {
        LayoutItem item = LayoutItem.SCREENSHOT;
        StopCheck hidden = this.onOverlayHidden;
        SettingsStore store = this.toolStateManager;
        if (!visible) {
            screenshotActive = false;
            FloatingToolController ball = screenshotBall;
            if (ball != null) {
                ball.dismiss();
            }
            screenshotBall = null;
            store.setToolActive(item, false);
            hidden.invoke();
            return;
        }
        screenshotActive = true;
        if (!(Boolean) hasCameraPermission.invoke()) {
            screenshotActive = false;
            store.setToolActive(item, false);
            hidden.invoke();
            return;
        }
        FloatingToolController recordingBall = screenshotBall;
        if (recordingBall == null) {
            Context context2 = this.appContext;
            boolean edge = this.autoEdgeDrawing;
            GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TOP_BOTTOM;
            android.widget.ImageView.ScaleType type = ImageView.ScaleType.FIT_XY;
            FloatingBallLambda ballLambda = new FloatingBallLambda(16);
            ActionInvoker onClick = new ActionInvoker(0, this, RecordingOverlayHost.class, "requestStandaloneScreenshot", "requestStandaloneScreenshot()V", 0, 27);
            ConfirmCallback obj2 = new ConfirmCallback(this, 3);
            recordingBall = screenshotBall = new FloatingToolController(context2, "screenshot", com.garlerix.screen.record.R.drawable.ic_floating_screenshot_white,
                    com.garlerix.screen.record.R.string.floating_tool_screenshot, 40, edge, ballLambda, onClick, obj2);
        }
        // A failed show discards the ball and reports the unavailable message; the stored
        // SCREENSHOT state is set to the result.
        boolean shown = recordingBall.tryShow();
        if (!shown) {
            screenshotActive = false;
            screenshotBall = null;
            launchConfig.showMessage(com.garlerix.screen.record.R.string.floating_tool_unavailable);
            hidden.invoke();
        }
        store.setToolActive(item, shown);
    }

    /**
     * If an overlay already exists, it only re-marks CAMERA active. Otherwise a new overlay is
     * built only when a camera flag is set. If both flags are false, nothing changes and the
     * stored state is left as it was.
     */
    public final void showFaceCamera() {
        FaceCameraOverlay existing = this.faceCameraOverlay;
        LayoutItem item = LayoutItem.CAMERA;
        SettingsStore toolStateManager = this.toolStateManager;
        if (existing != null) {
            toolStateManager.setToolActive(item, true);
            return;
        }
        if (faceCameraRunning || cameraActive) {
            FaceCameraOverlay overlayView = new FaceCameraOverlay(Objects.requireNonNull(this.appContext), this.cameraConfig, new OverlayAction(this, 1),
                    new ActionInvoker(0, this, RecordingOverlayHost.class, "disableFaceCamera", "disableFaceCamera()V", 0, 29), new ConfirmCallback(this, 6));
            this.faceCameraOverlay = overlayView;
            boolean shown;
            // An overlay that already holds a view counts as shown without attaching another
            // window.
            if (overlayView.view != null) {
                shown = true;
            } else {
                Context context = overlayView.context;
                boolean canDrawOverlays = Settings.canDrawOverlays(context);
                shown = false;
                // The window is attached only when the system overlay permission is granted and
                // the pc4.C check for the camera permission string returns 0; otherwise shown
                // stays false.
                if (canDrawOverlays && pc4.C(context, "android.permission.CAMERA") == 0) {
                    VendorSettingsHelper.logInfo("FaceCameraOverlay", "show: requested");
                    oq0 composeView = new oq0(context);
                    OverlayLifecycleOwner lifecycleOwner = overlayView.lifecycleOwner;
                    // The overlay's lifecycle owner is registered on the view under both view-tree
                    // owner ids before composition content is set.
                    composeView.setTag(com.garlerix.screen.record.R.id.view_tree_lifecycle_owner, lifecycleOwner);
                    composeView.setTag(com.garlerix.screen.record.R.id.view_tree_saved_state_registry_owner, lifecycleOwner);
                    composeView.setViewCompositionStrategy(yq5.i);
                    FaceCameraContent content = new FaceCameraContent(overlayView, 0);
                    composeView.setContent(new wo0(content, true, -1058859500));
                    // The window is square: the configured size in pixels capped at maxSize, and
                    // never below 1. Example: if 120 converts to 360 px and maxSize is 300, the
                    // size is 300; a converted size of 0 becomes 1.
                    int size = Math.min(overlayView.sizeToPx(overlayView.currentConfig().size), overlayView.maxSize());
                    if (size < 1) {
                        size = 1;
                    }
                    WindowManager.LayoutParams params = new WindowManager.LayoutParams(size, size,
                            Build.VERSION.SDK_INT >= 26 ? 2038 : 2002, 296, -3);
                    params.gravity = 8388659;
                    overlayView.applyPosition(params);
                    Object result;
                    try {
                        // The view and params are stored on the overlay before addView. The
                        // lifecycle moves to RESUMED only if the owner has not already been
                        // destroyed, and the camera starts only after the window is added.
                        overlayView.view = composeView;
                        overlayView.layoutParams = params;
                        overlayView.windowManager.addView(composeView, params);
                        if (!lifecycleOwner.destroyed) {
                            lifecycleOwner.lifecycleRegistry.g(az2.RESUMED);
                        }
                        overlayView.startCamera();
                        overlayView.updateLayout();
                        result = Boolean.TRUE;
                    } catch (Throwable th) {
                        result = new jt4(th);
                    }
                    Throwable exception = mt4.a(result);
                    if (exception != null) {
                        VendorSettingsHelper.logErrorWithCause("FaceCameraOverlay", "show: window add failed", exception);
                    }
                    Boolean failed = Boolean.FALSE;
                    // A caught throwable produces a jt4 result, which maps to false here, and the
                    // partly built overlay is dismissed.
                    shown = (Boolean) (result instanceof jt4 ? failed : result);
                    if (!shown) {
                        overlayView.dismiss();
                    }
                    if (shown) {
                        VendorSettingsHelper.logInfo("FaceCameraOverlay", "show: window added");
                    }
                } else {
                    VendorSettingsHelper.logWarn("FaceCameraOverlay", "show: required permission missing");
                }
            }
            // Any failure runs hideFaceCamera, which clears both camera flags, nulls the overlay
            // and marks CAMERA inactive, and then shows the unavailable message.
            if (!shown) {
                hideFaceCamera();
                launchConfig.showMessage(com.garlerix.screen.record.R.string.face_camera_unavailable);
            } else {
                toolStateManager.setToolActive(item, true);
            }
        }
    }

    /**
     * Requires both the process-wide flag and the system permission. Otherwise the shortcut is
     * hidden without clearing the flag.
     */
    public final void showFloatingShortcut(FloatStyle style, boolean autoEdge, boolean showDuringRecording) {
        VendorSettingsHelper.logInfo("RecordingOverlayHost", "showFloatingShortcut: autoEdge=" + autoEdge + ", style=" + style + ", showDuringRecording=" + showDuringRecording);
        if (!OverlayPermissionState.overlaysAllowed.get() || !Settings.canDrawOverlays(appContext)) {
            hideFloatingShortcut(false);
        } else {
            // shortcutActive is set before the create call, because createFloatingShortcut refuses
            // to build a shortcut unless shortcutActive or showDuringRecording is true.
            shortcutActive = true;
            createFloatingShortcut(style, showDuringRecording, autoEdge);
            FloatingShortcutView this_$iv2 = floatingShortcut;
            if (this_$iv2 != null && this_$iv2.show()) {
                toolStateManager.setToolActive(LayoutItem.RECORDER, true);
                syncRecorderVisibility();
                // After a successful show, the shortcut is removed again with a message when both
                // isPausedSupplier and hasCameraPermission return false.
                if (!(Boolean) isPausedSupplier.invoke() && !(Boolean) hasCameraPermission.invoke()) {
                    launchConfig.showMessage(com.garlerix.screen.record.R.string.floating_shortcut_unavailable);
                    hideFloatingShortcut(false);
                }
            } else {
                // A missing shortcut or a failed show leaves the shortcut unwanted and RECORDER
                // inactive, and notifies the owner.
                shortcutActive = false;
                toolStateManager.setToolActive(LayoutItem.RECORDER, false);
                launchConfig.showMessage(com.garlerix.screen.record.R.string.floating_shortcut_unavailable);
                onOverlayHidden.invoke();
            }
        }
    }

    /**
     * Shows the guide only when these all hold: the settings are enabled, isPausedSupplier returns
     * false, recordingActive is false, no countdown overlay exists, and the tools panel is not
     * showing. Any other case is logged as suppressed and returns false.
     */
    public final boolean showMagicControlGuide(MagicControlSettings settings) {
        boolean enabled = settings.enabled;
        BoolSupplier recordingSupplier = this.isPausedSupplier;
        Boolean panelShowing = null;
        boolean z = false;
        if (enabled && !(Boolean) recordingSupplier.invoke() && !recordingActive && countdownOverlay == null) {
            OverlayWindowController panel = floatingToolsPanel;
            if (panel == null || !panel.isShowing()) {
                OverlayController previous = magicControlGuide;
                if (previous != null) {
                    previous.hide();
                }
                // The new guide replaces the old one before showing, so on failure the reference
                // is cleared below rather than left pointing at a hidden guide.
                final OverlayController overlayController = buildMagicControlGuide(settings);
                magicControlGuide = overlayController;
                final GuidePosition guidePosition = overlayController.position;
                Context context = overlayController.appContext;
                // The guide counts as shown only if the system permission holds, show() succeeds,
                // and a toolbar window exists or is added below.
                if (Settings.canDrawOverlays(context) && overlayController.show()) {
                    overlayController.expanded = true;
                    overlayController.visible = false;
                    final View overlayLayout = overlayController.overlayLayout;
                    if (overlayLayout != null) {
                        overlayLayout.setAlpha(1f);
                        overlayLayout.setImportantForAccessibility(1);
                        overlayLayout.setTouchDelegate(null);
                    }
                    final TextView titleView = overlayController.titleView;
                    if (titleView != null) {
                        titleView.setText(context.getString(com.garlerix.screen.record.R.string.magic_control_guide_button));
                        titleView.setContentDescription(titleView.getText());
                    }
                    final ImageView closeView = overlayController.closeView;
                    int i6 = 8;
                    if (closeView != null) {
                        closeView.setVisibility(8);
                    }
                    // An already attached toolbar is reused without adding another window.
                    if (overlayController.toolbarLayout != null) {
                        z = true;
                    } else {
                        GuidePosition right = GuidePosition.BOTTOM_RIGHT;
                        GuidePosition left = GuidePosition.BOTTOM_LEFT;
                        // Bottom positions use the bottom layout and all others the top layout.
                        // The left arrow gets visibility 0 for TOP_LEFT and BOTTOM_LEFT and 8
                        // otherwise; the right arrow gets the reverse.
                        int layoutRes = guidePosition != left && guidePosition != right
                                ? com.garlerix.screen.record.R.layout.layout_magic_guide_top_float_view
                                : com.garlerix.screen.record.R.layout.layout_magic_guide_bottom_float_view;
                        View inflate = LayoutInflater.from(context).inflate(layoutRes, null);
                        LinearLayout fromRes = (LinearLayout) inflate;
                        final ImageView leftImage = (ImageView) fromRes.findViewById(com.garlerix.screen.record.R.id.magic_guide_left_arrow);
                        GuidePosition topLeft = GuidePosition.TOP_LEFT;
                        leftImage.setVisibility(guidePosition != topLeft && guidePosition != left ? 8 : 0);
                        ((ImageView) fromRes.findViewById(com.garlerix.screen.record.R.id.magic_guide_right_arrow))
                                .setVisibility(guidePosition != topLeft && guidePosition != left ? 0 : i6);
                        final TextView acknowledge = (TextView) fromRes.findViewById(com.garlerix.screen.record.R.id.magic_guide_acknowledge);
                        acknowledge.getPaint().setFakeBoldText(true);
                        acknowledge.setOnClickListener(new ClickHandler(overlayController, 2));
                        Object result;
                        try {
                            ViewManager windowManager = overlayController.windowManager;
                            WindowManager.LayoutParams params = new WindowManager.LayoutParams(-2, -2,
                                    Build.VERSION.SDK_INT >= 26 ? 2038 : 2002, 296, -3);
                            params.gravity = OverlayController.gravityFor(guidePosition);
                            params.x = overlayController.dpToPx(12);
                            // z is briefly reused as an is-bottom flag for the vertical offset and
                            // then overwritten with the add result. Example: BOTTOM_LEFT gives
                            // y=48dp; TOP_RIGHT gives y=88dp; x is 12dp in both cases.
                            if (guidePosition == left || guidePosition == right) {
                                z = true;
                            }
                            params.y = overlayController.dpToPx(z ? 48 : 88);
                            windowManager.addView(fromRes, params);
                            overlayController.toolbarLayout = fromRes;
                            result = Boolean.TRUE;
                        } catch (Throwable th) {
                            result = new jt4(th);
                        }
                        Boolean failed = Boolean.FALSE;
                        // A caught throwable maps to false, and the toolbar reference is then
                        // cleared.
                        z = (Boolean) (result instanceof jt4 ? failed : result);
                        if (!z) {
                            overlayController.toolbarLayout = null;
                        }
                    }
                }
                // Failure drops the guide reference and hides whatever part of the guide was
                // shown.
                if (!z) {
                    magicControlGuide = null;
                    overlayController.hide();
                }
                VendorSettingsHelper.logInfo("RecordingOverlayHost", "showMagicControlGuide: shown=" + z + ", position=" + settings.position);
                return z;
            }
        }
        // In the suppressed-path log, recording combines isPausedSupplier with recordingActive,
        // and the panel value is null when no panel exists.
        boolean recording = (Boolean) recordingSupplier.invoke() || recordingActive;
        boolean countdown = countdownOverlay == null ? false : true;
        OverlayWindowController panel = floatingToolsPanel;
        VendorSettingsHelper.logInfo("RecordingOverlayHost",
                "showMagicControlGuide: suppressed, enabled=" + enabled + ", recording=" + recording + ", countdown=" + countdown
                        + ", panel=" + (panel != null ? Boolean.valueOf(panel.isShowing()) : panelShowing));
        return false;
    }
}
