/*
 * Runs the Android service that hosts screen recording. It injects its collaborators once, builds
 * a RecordingRuntime in onCreate, and passes each start command to that runtime, its overlay host
 * or its floating tools launcher. applyForeground turns a phase, an audio source and a camera flag
 * into a notification and a foreground start, and tells the notification coordinator when
 * foreground begins and ends. A configuration change re-lays out each visible overlay window and
 * drops any window that cannot be shown again, while onDestroy tears the runtime down step by
 * step. The runtime field is set only in onCreate, and the other callbacks throw if it is missing,
 * so onCreate must run first.
 */
package com.zenratia.irecordscreen.recording.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Size;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenratia.irecordscreen.MainActivity;
import com.garlerix.screen.record.R;

import java.util.concurrent.ConcurrentHashMap;

import unnamed.ConfigBuilder;
import unnamed.CameraHandle;
import unnamed.ToolsLaunchAction;
import unnamed.VendorSettingsHelper;
import unnamed.HideAllFloatingTools;
import unnamed.NotificationBuilder;
import unnamed.LazyValue;
import unnamed.ErrorMessages;
import unnamed.ErrorReporter;
import unnamed.Clock;
import unnamed.HideFloatingShortcut;
import unnamed.IndexedRunnable;
import unnamed.FloatingToolController;
import unnamed.ForegroundServices;
import unnamed.HideMagicControl;
import unnamed.ScreenshotSaver;
import unnamed.RecordingOverlay;
import unnamed.RecordingNotificationCoordinator;
import unnamed.UiHelpersKt;
import unnamed.MutableOptions;
import unnamed.InvalidCommand;
import unnamed.EngineFactory;
import unnamed.OutputConfig;
import unnamed.InvalidStart;
import unnamed.NotificationPhase;
import unnamed.PreferencesRepository;
import unnamed.FloatingToolsLauncher;
import unnamed.FailureType;
import unnamed.RuntimeReceiver;
import unnamed.PauseRecording;
import unnamed.FaceCameraOverlay;
import unnamed.CoroutineBody;
import unnamed.NotificationFactory;
import unnamed.LaunchToolsPanel;
import unnamed.CameraConfig;
import unnamed.LazyMode;
import unnamed.SessionState;
import unnamed.RestoreIdleFloatingTools;
import unnamed.ServiceInjector;
import unnamed.RecordingController;
import unnamed.UnreachableUtil;
import unnamed.ResumeRecording;
import unnamed.MediaHelpers;
import unnamed.Unit;
import unnamed.TakeScreenshot;
import unnamed.FailureResult2;
import unnamed.UseCaseBuilder;
import unnamed.RecordingSession2;
import unnamed.FloatingWindowTarget;
import unnamed.CaptureResult2;
import unnamed.RecordingUsageRepository;
import unnamed.SharedStateHolder;
import unnamed.AsyncJob;
import unnamed.LaunchFloatingTools;
import unnamed.CountdownTimer;
import unnamed.StreamUtilsKt;
import unnamed.ShowFloatingShortcut;
import unnamed.ApplicationScope;
import unnamed.LoadResult;
import unnamed.ValueHolder;
import unnamed.OverlayWindowController;
import unnamed.ProjectionGrant;
import unnamed.ShowMagicControlGuide;
import unnamed.CountdownOverlay;
import unnamed.LazyBindingHolder;
import unnamed.MagicControlState;
import unnamed.ReusableProjection;
import unnamed.ShowNotificationToolsPanel;
import unnamed.ComposeHostView;
import unnamed.ConfigValue;
import unnamed.ProjectionSource;
import unnamed.SerialDescriptors;
import unnamed.RecordingRecoveryStore;
import unnamed.ShowRegionSelector;
import unnamed.OverlayController;
import unnamed.ServiceComponentProvider;
import unnamed.FloatUtils;
import unnamed.PendingStart;
import unnamed.DispatcherProvider;
import unnamed.StopRecording;
import unnamed.ComponentHolder;
import unnamed.ServiceCommand;
import unnamed.ScreenCaptureSession;
import unnamed.RecordingOverlayHost;
import unnamed.SettingsStore;
import unnamed.RecordingFailure;
import unnamed.RecordingRuntime;
import unnamed.RecordingEngine;
import unnamed.RecordingForegroundMode;
import unnamed.FloatingControls;
import unnamed.RuntimeWatcher;
import unnamed.ForegroundPhase;
import unnamed.CloseNotificationControls;
import unnamed.AudioSourceType;
import unnamed.DetectOriginalQuality;
import unnamed.StopReason;
import unnamed.PulseWindow;
import unnamed.PraiseRepository;
import unnamed.QualityProbe;
import unnamed.DrawingScreenshotResult;
import unnamed.CompletableDeferred;
import unnamed.IndexedFunction;
import unnamed.ThemeProvider;
import unnamed.LayoutItem;

/**
 * Implements ComponentHolder through generatedComponent, which injectDependencies casts to
 * ServiceInjector to reach the binding providers.
 */
public final class ScreenRecordingService extends Service implements ComponentHolder {
    public static final int DEFAULT_FLAGS = 0;

    /**
     * The injected collaborators below stay null until injectDependencies runs. onCreate checks
     * each one and calls throwUninitialized with the field name if any is still missing.
     */
    public RecordingController controller;

    public EngineFactory engineFactory;

    public RecordingUsageRepository recordingUsageRepository;

    public PraiseRepository praisePromptController;

    public ThemeProvider originalQualityDetectionController;

    public PreferencesRepository preferencesRepository;

    public RecordingRecoveryStore outputStore;

    public ScreenshotSaver screenshotRepository;

    public SettingsStore floatingToolsController;

    public RecordingNotificationCoordinator notificationCoordinator;

    /**
     * Built on the first getValue from an IndexedFunction bound to this service. applyForeground
     * casts the value to NotificationFactory and reuses it for every phase.
     */
    public final LazyValue notificationSupport = UiHelpersKt.lazy(LazyMode.NONE, new IndexedFunction(5, this));

    /**
     * Created in onCreate from the injected fields. onConfigurationChanged, onStartCommand and
     * onDestroy read it and throw through throwUninitialized if it was never set.
     */
    public RecordingRuntime runtime;

    /**
     * Monitor used only by generatedComponent so that componentManager is created at most once.
     */
    public final Object lock = new Object();

    /**
     * Volatile so that the unlocked null check in generatedComponent sees a provider that another
     * thread has fully published.
     */
    public volatile ServiceComponentProvider componentManager;

    /**
     * Set on the first injectDependencies call, so later calls skip the provider lookups.
     */
    public boolean injected = false;

    /**
     * Builds the notification for mode.phase, then starts the service in the foreground with a
     * type mask chosen from the phase, the audio source, camera use and the SDK level. Returns
     * true when the foreground start succeeded. Returns false when it threw, in which case the
     * throwable is logged and the coordinator is told that foreground stopped. The detection path
     * in onStartCommand ends detection when this returns false.
     */
    public final boolean applyForeground(RecordingForegroundMode mode) {
        AudioSourceType audioMode = mode.audioMode;
        boolean usesCamera = mode.usesCamera;
        ForegroundPhase phase = mode.phase;
        int ordinal = phase.ordinal();
        LazyValue notificationSupport = this.notificationSupport;
        Notification notification;
        // Ordinal 0 gets the floating tools notification with its own title and text. Ordinals 1
        // to 6 share the recording layout, and any other ordinal falls through to
        // noWhenBranchMatched.
        switch (ordinal) {
            case 0: {
                NotificationFactory factory = (NotificationFactory) notificationSupport.getValue();
                // The channel is ensured before the builder is created with the screen_recording
                // id.
                factory.ensureChannel();
                Context context = factory.context;
                NotificationBuilder builder = new NotificationBuilder(context, "screen_recording");
                builder.notification.icon = R.drawable.ic_app_logo_mono;
                // Title and text both pass through limitLength before they are stored on the
                // builder.
                builder.contentTitle = NotificationBuilder.limitLength(context.getString(R.string.floating_tools_notification_title));
                builder.contentText = NotificationBuilder.limitLength(context.getString(R.string.floating_tools_notification_description));
                builder.contentIntent = factory.createContentIntent();
                // The same flag bits, showWhen false and the service category are set here and in
                // the recording branch below.
                builder.setFlag(2, true);
                builder.setFlag(8, true);
                builder.showWhen = false;
                builder.category = "service";
                builder.setStyle(new EngineFactory());
                // The custom controls view is built for the FLOATING_TOOLS notification phase.
                builder.customContentView = factory.buildControlsView(NotificationPhase.FLOATING_TOOLS);
                notification = builder.build();
                break;
            }
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6: {
                NotificationFactory factory = (NotificationFactory) notificationSupport.getValue();
                Context context = factory.context;
                factory.ensureChannel();
                // The DETECTING phase differs in three ways: notification 10209 is cancelled
                // first, a tap opens MainActivity on the detection action, and no custom controls
                // view is attached.
                ForegroundPhase detecting = ForegroundPhase.DETECTING;
                if (phase == detecting) {
                    factory.notificationManager.cancel(10209);
                }
                NotificationPhase notificationPhase;
                // Maps each ForegroundPhase ordinal to the NotificationPhase used for the controls
                // view. Ordinal 0 cannot reach this block, because the outer switch sends it to
                // the floating tools branch.
                switch (phase.ordinal()) {
                    case 0:
                        notificationPhase = NotificationPhase.FLOATING_TOOLS;
                        break;
                    case 1:
                        notificationPhase = NotificationPhase.PROJECTION_IDLE;
                        break;
                    case 2:
                        notificationPhase = NotificationPhase.PREPARING;
                        break;
                    case 3:
                        notificationPhase = NotificationPhase.DETECTING;
                        break;
                    case 4:
                        notificationPhase = NotificationPhase.RECORDING;
                        break;
                    case 5:
                        notificationPhase = NotificationPhase.PAUSED;
                        break;
                    case 6:
                        notificationPhase = NotificationPhase.STOPPING;
                        break;
                    default:
                        UnreachableUtil.noWhenBranchMatched();
                        return false;
                }
                int textRes;
                // Chooses the body text. For ordinal 0 this reports illegalState as a guard, since
                // floating tools use the notification built in the first branch.
                switch (phase.ordinal()) {
                    case 0:
                        ErrorReporter.illegalState("Floating tools use a different notification.");
                        return false;
                    case 1:
                        textRes = R.string.recording_notification_projection_idle;
                        break;
                    case 2:
                        textRes = R.string.recording_notification_preparing;
                        break;
                    case 3:
                        textRes = R.string.original_quality_detection_notification;
                        break;
                    case 4:
                        textRes = R.string.recording_notification_active;
                        break;
                    case 5:
                        textRes = R.string.recording_notification_paused;
                        break;
                    case 6:
                        textRes = R.string.recording_notification_stopping;
                        break;
                    default:
                        UnreachableUtil.noWhenBranchMatched();
                        return false;
                }
                String text = context.getString(textRes);
                PendingIntent contentIntent;
                // A tap during detection launches MainActivity with the detection action and
                // request code 4209. Every other phase uses the factory's shared content intent.
                if (phase == detecting) {
                    boolean activityForeground = MainActivity.isForeground;
                    Intent activityIntent = new Intent(context, MainActivity.class);
                    activityIntent.setAction("com.zenratia.irecordscreen.action.OPEN_ORIGINAL_QUALITY_DETECTION");
                    activityIntent.addFlags(872415232);
                    contentIntent = factory.createPendingIntent(activityIntent, 4209);
                } else {
                    contentIntent = factory.createContentIntent();
                }
                NotificationBuilder builder = new NotificationBuilder(context, "screen_recording");
                builder.notification.icon = R.drawable.ic_app_logo_mono;
                // The title is the detection title only for DETECTING; otherwise it is the
                // recording channel name string.
                builder.contentTitle = NotificationBuilder.limitLength(context.getString(phase == detecting ? R.string.original_quality_detection_title
                        : R.string.recording_notification_channel_name));
                builder.contentText = NotificationBuilder.limitLength(text);
                builder.contentIntent = contentIntent;
                builder.setFlag(2, true);
                builder.setFlag(8, true);
                builder.showWhen = false;
                builder.category = "service";
                // Detection stops here, so its notification carries no style and no controls view.
                if (phase == detecting) {
                    notification = builder.build();
                    break;
                }
                builder.setStyle(new EngineFactory());
                builder.customContentView = factory.buildControlsView(notificationPhase);
                notification = builder.build();
                break;
            }
            default:
                UnreachableUtil.noWhenBranchMatched();
                return false;
        }
        // The coordinator is told that foreground started before the attempt. The failure check
        // below reverses this with onForegroundStopped when the start throws.
        getNotificationCoordinator().onForegroundStarted();
        Object result;
        try {
            int sdkInt = Build.VERSION.SDK_INT;
            // On API 29 and up, the start carries a service type mask. Older releases use the
            // plain startForeground with notification id 10201 and no type.
            if (sdkInt >= 29) {
                int serviceType;
                // Floating tools start from 1073741824 on API 34 and up and from 0 below it, and
                // add 64 when the camera is used. For example, API 33 with the camera gives 0 | 64
                // = 64.
                if (phase == ForegroundPhase.FLOATING_TOOLS) {
                    if (sdkInt >= 34) {
                        serviceType = 1073741824;
                    } else {
                        serviceType = 0;
                    }
                    if (usesCamera) {
                        serviceType |= 64;
                    }
                } else {
                    // Each recording phase starts from 32. On API 30 and up it adds 128 for
                    // MICROPHONE or MICROPHONE_AND_INTERNAL. For example, API 31 with microphone
                    // and camera gives 32 | 128 | 64 = 224, while API 29 with the same mode gives
                    // 32 | 64 = 96 because the microphone bit needs API 30.
                    serviceType = sdkInt >= 30 && (audioMode == AudioSourceType.MICROPHONE || audioMode == AudioSourceType.MICROPHONE_AND_INTERNAL) ? 32 | 128 : 32;
                    if (usesCamera) {
                        serviceType |= 64;
                    }
                }
                ForegroundServices.startForeground(this, notification, serviceType);
            } else {
                startForeground(10201, notification);
            }
            VendorSettingsHelper.logInfo("RecordingService", "applyForeground: phase=" + phase + ", audio=" + audioMode + ", camera=" + usesCamera);
            result = Boolean.TRUE;
        } catch (Throwable th) {
            result = new FailureResult2(th);
        }
        Throwable th2 = LoadResult.exceptionOrNull(result);
        if (th2 != null) {
            getNotificationCoordinator().onForegroundStopped();
            VendorSettingsHelper.logErrorWithCause("RecordingService", "applyForeground: failed, phase=" + phase, th2);
        }
        Boolean failed = Boolean.FALSE;
        // A FailureResult2 maps to false; otherwise the stored TRUE is returned.
        return (Boolean) (result instanceof FailureResult2 ? failed : result);
    }

    /**
     * Returns the injected coordinator, calling throwUninitialized with the field name while it is
     * still null. applyForeground, stopRecordingService, onCreate and onDestroy all reach the
     * coordinator through this method.
     */
    public final RecordingNotificationCoordinator getNotificationCoordinator() {
        RecordingNotificationCoordinator recordingNotificationCoordinator = this.notificationCoordinator;
        if (recordingNotificationCoordinator == null) {
            MediaHelpers.throwUninitialized("notificationCoordinator");
            throw null;
        }
        return recordingNotificationCoordinator;
    }

    /**
     * Creates the component provider lazily with double-checked locking. The outer null check
     * skips the lock once a provider exists, and the inner check stops two threads that both saw
     * null from each building a provider.
     */
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ServiceComponentProvider(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Pulls each collaborator from the component's LazyBindingHolder once, guarded by injected. It
     * then calls super.onCreate on every call, and onCreate relies on this for its own
     * super.onCreate.
     */
    public final void injectDependencies() {
        if (!this.injected) {
            this.injected = true;
            // The component is cast to ServiceInjector and read as a ValueHolder, whose delegate
            // holds the providers used below.
            LazyBindingHolder lazyBindingHolder = ((ValueHolder) (ServiceInjector) generatedComponent()).delegate;
            this.controller = (RecordingController) lazyBindingHolder.recordingControllerProvider.get();
            Context context = lazyBindingHolder.owner.applicationContext;
            // The EngineFactory is built here rather than taken from a provider, and is given the
            // application context's AudioManager. A null system service is reported through
            // illegalState and never stored.
            EngineFactory engineFactory = new EngineFactory();
            Object systemService = context.getSystemService(AudioManager.class);
            if (systemService == null) {
                ErrorReporter.illegalState("Required value was null.");
                throw null;
            }
            engineFactory.audioManager = (AudioManager) systemService;
            this.engineFactory = engineFactory;
            this.outputStore = (RecordingRecoveryStore) lazyBindingHolder.outputStoreProvider.get();
            this.preferencesRepository = (PreferencesRepository) lazyBindingHolder.preferencesRepositoryProvider.get();
            this.praisePromptController = (PraiseRepository) lazyBindingHolder.praisePromptControllerProvider.get();
            this.recordingUsageRepository = (RecordingUsageRepository) lazyBindingHolder.recordingUsageRepositoryProvider.get();
            this.screenshotRepository = (ScreenshotSaver) lazyBindingHolder.screenshotRepositoryProvider.get();
            this.floatingToolsController = (SettingsStore) lazyBindingHolder.floatingToolsControllerProvider.get();
            this.originalQualityDetectionController = (ThemeProvider) lazyBindingHolder.originalQualityDetectionControllerProvider.get();
            this.notificationCoordinator = (RecordingNotificationCoordinator) lazyBindingHolder.notificationCoordinatorProvider.get();
        }
        super.onCreate();
    }

    /**
     * Leaves foreground with flag 1, tells the coordinator that foreground ended, then stops the
     * service. The floating tools paths in onStartCommand call this when canRecord,
     * hasActiveOverlay and isFloatingToolsEnabled are all false.
     */
    public final void stopRecordingService() {
        stopForeground(1);
        getNotificationCoordinator().onForegroundStopped();
        stopSelf();
    }

    /**
     * Re-shows or re-lays out each overlay window for the new configuration. A tool whose window
     * was never shown, or fails to show again, is hidden and its state cleared. A countdown
     * overlay that cannot be restored is treated as a start failure.
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        // getClass serves as a null check on newConfig before super and the log line use it.
        newConfig.getClass();
        super.onConfigurationChanged(newConfig);
        VendorSettingsHelper.logInfo("RecordingService", "onConfigurationChanged: orientation=" + newConfig.orientation);
        RecordingRuntime recordingRuntime = this.runtime;
        if (recordingRuntime == null) {
            MediaHelpers.throwUninitialized("runtime");
            throw null;
        }
        RecordingOverlayHost overlayHost = recordingRuntime.overlayHost;
        overlayHost.getClass();
        Clock recordingGuide = overlayHost.recordingGuide;
        int rotationUpdated = 0;
        // The floating shortcut is rebuilt only when no recording guide is showing and the
        // shortcut is marked active. A missing controller hides the shortcut without rebuilding
        // it.
        if (recordingGuide == null && overlayHost.shortcutActive) {
            FloatingControls floatingControls = overlayHost.floatingShortcut;
            if (floatingControls != null) {
                boolean shown;
                // A null layout means the shortcut was never shown, so shown stays false and the
                // shortcut is hidden. Otherwise it is removed and rebuilt for the new
                // configuration.
                if (floatingControls.controlsLayout == null) {
                    shown = false;
                } else {
                    floatingControls.remove();
                    shown = floatingControls.rebuild();
                }
                if (!shown) {
                    overlayHost.hideFloatingShortcut(false);
                }
            } else {
                overlayHost.hideFloatingShortcut(false);
            }
        }
        // The screenshot ball follows the same remove-and-show pattern, and a failed show turns
        // the screenshot tool off.
        if (overlayHost.screenshotActive) {
            FloatingToolController screenshotBall = overlayHost.screenshotBall;
            if (screenshotBall != null) {
                boolean shown;
                if (screenshotBall.windowView == null) {
                    shown = false;
                } else {
                    screenshotBall.remove();
                    shown = screenshotBall.show();
                }
                if (!shown) {
                    overlayHost.setScreenshotToolVisible(false);
                }
            } else {
                overlayHost.setScreenshotToolVisible(false);
            }
        }
        // The drawing ball is re-shown only while no drawing overlay is open. An open drawing
        // overlay is re-laid out in the next step instead.
        if (overlayHost.drawingActive && overlayHost.drawingOverlay == null) {
            FloatingToolController drawingBall = overlayHost.drawingBall;
            if (drawingBall != null) {
                boolean shown;
                if (drawingBall.windowView == null) {
                    shown = false;
                } else {
                    drawingBall.remove();
                    shown = drawingBall.show();
                }
                if (!shown) {
                    overlayHost.setDrawingToolVisible(false);
                }
            } else {
                overlayHost.setDrawingToolVisible(false);
            }
        }
        // The drawing overlay keeps its window and only requests a new layout of its view.
        RecordingOverlay recordingOverlay = overlayHost.drawingOverlay;
        if (recordingOverlay != null) {
            View view = recordingOverlay.overlayView;
            if (view != null) {
                view.requestLayout();
            }
        }
        // The second pulse window is hidden and shown again as the recording border. If that
        // fails, it is hidden and the field is cleared, so later passes and teardown skip it.
        SharedStateHolder sharedStateHolder = overlayHost.secondPulseAnimation;
        if (sharedStateHolder != null) {
            boolean shown;
            if ((PulseWindow) sharedStateHolder.holder == null) {
                shown = false;
            } else {
                sharedStateHolder.hide();
                shown = sharedStateHolder.showRecordingBorder();
            }
            if (!shown) {
                SharedStateHolder sharedStateHolder2 = overlayHost.secondPulseAnimation;
                if (sharedStateHolder2 != null) {
                    sharedStateHolder2.hide();
                }
                overlayHost.secondPulseAnimation = null;
            }
        }
        // The watermark work is posted to its TextView together with its LayoutParams, so it runs
        // later on the view's queue. Nothing is posted unless both the view and the params exist.
        FloatingWindowTarget floatingWindowTarget = overlayHost.watermarkView;
        if (floatingWindowTarget != null) {
            TextView textView = (TextView) floatingWindowTarget.view;
            if (textView != null) {
                WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) floatingWindowTarget.params;
                if (layoutParams != null) {
                    textView.post(new IndexedRunnable(floatingWindowTarget, textView, layoutParams, 21));
                }
            }
        }
        // The floating tools panel's view, held in its job field, only requests a layout.
        OverlayWindowController overlayWindowController = overlayHost.floatingToolsPanel;
        if (overlayWindowController != null) {
            View view2 = overlayWindowController.job;
            if (view2 != null) {
                view2.requestLayout();
            }
        }
        // The face camera overlay updates its preview rotation, then resizes and clamps its square
        // window. It is hidden if it has no content view or params, or if the window update
        // throws.
        FaceCameraOverlay faceCameraOverlay = overlayHost.faceCameraOverlay;
        if (faceCameraOverlay != null) {
            ComposeHostView contentView = faceCameraOverlay.contentView;
            boolean windowUpdated;
            WindowManager.LayoutParams cameraParams;
            if (contentView != null && (cameraParams = faceCameraOverlay.layoutParams) != null) {
                View previewView = faceCameraOverlay.previewView;
                Display display;
                int rotation;
                // Rotation comes from the preview view's display, else from the content view's
                // display. It falls back to 0 when neither view is attached to a display.
                if (previewView == null || (display = previewView.getDisplay()) == null) {
                    View hostView = faceCameraOverlay.contentView;
                    if (hostView != null) {
                        display = hostView.getDisplay();
                        if (display != null) {
                            rotation = display.getRotation();
                        } else {
                            rotation = 0;
                        }
                    } else {
                        rotation = 0;
                    }
                } else {
                    rotation = display.getRotation();
                }
                AsyncJob preview = faceCameraOverlay.preview;
                if (preview != null) {
                    // A target rotation of -1 means none is set, so it counts as changed, just
                    // like a value that differs from the display rotation.
                    int currentRotation = ((OutputConfig) preview.currentConfig).getTargetRotation(-1);
                    if (currentRotation == -1 || currentRotation != rotation) {
                        ConfigBuilder configBuilder = preview.builderFromConfig(preview.useCaseConfig);
                        OutputConfig outputConfig = (OutputConfig) configBuilder.getConfig();
                        int configRotation = outputConfig.getTargetRotation(-1);
                        // The builder is written only when its config still lacks this rotation.
                        // Variant 0 sets TARGET_ROTATION alone; other variants also set
                        // APP_TARGET_ROTATION.
                        if (configRotation == -1 || configRotation != rotation) {
                            UseCaseBuilder useCaseBuilder = (UseCaseBuilder) configBuilder;
                            switch (useCaseBuilder.variant) {
                                case 0:
                                    useCaseBuilder.options.insertOption(OutputConfig.TARGET_ROTATION, rotation);
                                    break;
                                default:
                                    {
                                        MutableOptions options = useCaseBuilder.options;
                                        options.insertOption(OutputConfig.TARGET_ROTATION, rotation);
                                        options.insertOption(OutputConfig.APP_TARGET_ROTATION, rotation);
                                        break;
                                    }
                            }
                        }
                        // Both rotations must be known and must differ before the degree check
                        // runs. For example, going from 90 to 180 degrees gives |180 - 90| % 180 =
                        // 90 and a swap, while going from 0 to 180 gives 0 and keeps the size.
                        if (configRotation != -1 && rotation != -1 && configRotation != rotation) {
                            int previousDegrees = ErrorMessages.surfaceRotationToDegrees(configRotation);
                            // A quarter turn swaps the target resolution's width and height.
                            if (Math.abs(ErrorMessages.surfaceRotationToDegrees(rotation) - previousDegrees) % 180 == 90) {
                                Size size = (Size) outputConfig.retrieveOption(OutputConfig.TARGET_RESOLUTION, null);
                                if (size != null) {
                                    UseCaseBuilder resolutionBuilder = (UseCaseBuilder) configBuilder;
                                    // A stored 1920x1080 target becomes 1080x1920. When no target
                                    // resolution is set, nothing is swapped.
                                    Size swappedSize = new Size(size.getHeight(), size.getWidth());
                                    switch (resolutionBuilder.variant) {
                                        case 0:
                                            resolutionBuilder.options.insertOption(OutputConfig.TARGET_RESOLUTION, swappedSize);
                                            break;
                                        default:
                                            resolutionBuilder.options.insertOption(OutputConfig.TARGET_RESOLUTION, swappedSize);
                                            break;
                                    }
                                }
                            }
                        }
                        // The rebuilt config replaces useCaseConfig. With no camera bound, it also
                        // becomes currentConfig; otherwise currentConfig is merged from the camera
                        // info, the extended config and the camera config.
                        preview.useCaseConfig = configBuilder.getConfig();
                        CameraHandle camera = preview.getCamera();
                        if (camera == null) {
                            preview.currentConfig = preview.useCaseConfig;
                        } else {
                            preview.currentConfig = preview.mergeConfigs(camera.getCameraInfo(), preview.extendedConfig, preview.cameraConfig);
                        }
                        // rotationUpdated then triggers notifyUpdated just below. When the
                        // rotation already matched, notifyUpdated is not called.
                        rotationUpdated = 1;
                    }
                    if (rotationUpdated != 0) {
                        preview.notifyUpdated();
                    }
                }
                // The window is square: the size level converted to pixels, capped by
                // maxSizePixels and never below 1. For example, a level of 400 px with a 300 px
                // cap gives a 300 x 300 window, and a result of 0 becomes 1 x 1.
                int windowSize = Math.min(faceCameraOverlay.sizeToPixels(faceCameraOverlay.currentSettings().sizeLevel), faceCameraOverlay.maxSizePixels());
                if (windowSize < 1) {
                    windowSize = 1;
                }
                cameraParams.width = windowSize;
                cameraParams.height = windowSize;
                // clampPosition receives params that already hold the new width and height.
                faceCameraOverlay.clampPosition(cameraParams);
                Object updateResult;
                try {
                    // A throw from updateViewLayout is logged and makes windowUpdated false, which
                    // hides the face camera below.
                    faceCameraOverlay.windowManager.updateViewLayout(contentView, cameraParams);
                    VendorSettingsHelper.logInfo("FaceCameraOverlay", "onDisplayConfigurationChanged: targetRotation=" + rotation);
                    updateResult = Boolean.TRUE;
                } catch (Throwable th) {
                    updateResult = new FailureResult2(th);
                }
                Throwable updateError = LoadResult.exceptionOrNull(updateResult);
                if (updateError != null) {
                    VendorSettingsHelper.logErrorWithCause("FaceCameraOverlay", "onDisplayConfigurationChanged: window update failed", updateError);
                }
                Boolean failed = Boolean.FALSE;
                windowUpdated = (Boolean) (updateResult instanceof FailureResult2 ? failed : updateResult);
            } else {
                windowUpdated = false;
            }
            if (!windowUpdated) {
                overlayHost.hideFaceCamera();
            }
        }
        // The countdown timer window, logged as the voice effect overlay, is removed and shown
        // again. If that fails, it is removed and the field cleared, but z is unaffected.
        CountdownTimer countdownTimer = overlayHost.countdownTimer;
        boolean z;
        if (countdownTimer != null) {
            boolean shown;
            if (countdownTimer.windowView == null) {
                shown = false;
            } else {
                countdownTimer.remove();
                shown = countdownTimer.show();
            }
            z = true;
            if (!shown) {
                VendorSettingsHelper.logWarn("RecordingOverlayHost", "onConfigurationChanged: voice effect overlay unavailable");
                CountdownTimer countdownTimer2 = overlayHost.countdownTimer;
                if (countdownTimer2 != null) {
                    countdownTimer2.remove();
                }
                overlayHost.countdownTimer = null;
            }
        } else {
            z = true;
        }
        // z starts true, and only the countdown overlay can make it false. The overlay re-shows
        // its last shown value; with no stored value, or a failed show, z becomes false.
        CountdownOverlay countdownOverlay = overlayHost.countdownOverlay;
        if (countdownOverlay != null) {
            Integer num = (Integer) countdownOverlay.shownValue;
            if (num != null) {
                int intValue = num;
                countdownOverlay.remove();
                z = countdownOverlay.showValue(intValue);
            } else {
                z = false;
            }
        }
        // Without a countdown overlay z stays true, so handleStartFailure runs only for a
        // countdown overlay that could not be restored.
        if (!z) {
            recordingRuntime.handleStartFailure();
        }
    }

    /**
     * Injects dependencies, which also runs super.onCreate, then tells the coordinator that
     * foreground started. It then builds the runtime from the injected fields, and throws through
     * throwUninitialized naming the first field that is still null.
     */
    @Override
    public final void onCreate() {
        injectDependencies();
        VendorSettingsHelper.logInfo("RecordingService", "onCreate");
        getNotificationCoordinator().onForegroundStarted();
        Object errorCodes = RecordingRuntime.adaptableErrorCodes;
        RecordingController recordingController = this.controller;
        if (recordingController == null) {
            MediaHelpers.throwUninitialized("controller");
            throw null;
        }
        EngineFactory engineFactory = this.engineFactory;
        if (engineFactory == null) {
            MediaHelpers.throwUninitialized("engineFactory");
            throw null;
        }
        RecordingRecoveryStore recordingRecoveryStore = this.outputStore;
        if (recordingRecoveryStore == null) {
            MediaHelpers.throwUninitialized("outputStore");
            throw null;
        }
        PreferencesRepository preferencesRepository = this.preferencesRepository;
        if (preferencesRepository == null) {
            MediaHelpers.throwUninitialized("preferencesRepository");
            throw null;
        }
        PraiseRepository praiseRepository = this.praisePromptController;
        if (praiseRepository == null) {
            MediaHelpers.throwUninitialized("praisePromptController");
            throw null;
        }
        RecordingUsageRepository usageRepository = this.recordingUsageRepository;
        if (usageRepository == null) {
            MediaHelpers.throwUninitialized("recordingUsageRepository");
            throw null;
        }
        ScreenshotSaver screenshotSaver = this.screenshotRepository;
        if (screenshotSaver == null) {
            MediaHelpers.throwUninitialized("screenshotRepository");
            throw null;
        }
        SettingsStore settingsStore = this.floatingToolsController;
        if (settingsStore == null) {
            MediaHelpers.throwUninitialized("floatingToolsController");
            throw null;
        }
        ThemeProvider themeProvider = this.originalQualityDetectionController;
        if (themeProvider != null) {
            // The runtime also receives this service, and later reaches applyForeground and
            // unregisterReceiver through it.
            this.runtime = new RecordingRuntime(this, recordingController, engineFactory, recordingRecoveryStore, preferencesRepository, praiseRepository, usageRepository, screenshotSaver, settingsStore, themeProvider);
        } else {
            MediaHelpers.throwUninitialized("originalQualityDetectionController");
            throw null;
        }
    }

    /**
     * Tears the runtime down in a fixed order. Pending work and the timer go first, then the
     * output, engine, detection, projection, receiver and watcher. Every overlay window follows,
     * and finally the coroutine scope and the coordinator, before super.onDestroy.
     */
    @Override
    public final void onDestroy() {
        VendorSettingsHelper.logInfo("RecordingService", "onDestroy");
        RecordingRuntime recordingRuntime = this.runtime;
        if (recordingRuntime == null) {
            MediaHelpers.throwUninitialized("runtime");
            throw null;
        }
        // destroyed is set first, and the log records the session id and whether an engine exists
        // before anything is released.
        recordingRuntime.destroyed = true;
        VendorSettingsHelper.logInfo("RecordingRuntime", "destroy: session=" + recordingRuntime.currentSessionId() + ", engine=" + (recordingRuntime.getEngine() != null));
        recordingRuntime.cancelPendingWork();
        SessionState session = recordingRuntime.session;
        ApplicationScope timerJob;
        if (session != null) {
            timerJob = session.timerJob;
        } else {
            timerJob = null;
        }
        // The session's timer job is cancelled and then detached, so the session no longer holds a
        // cancelled job.
        if (timerJob != null) {
            timerJob.cancel(null);
        }
        SessionState session1 = recordingRuntime.session;
        if (session1 != null) {
            session1.timerJob = null;
        }
        recordingRuntime.releaseResources();
        // The session's active output is removed from the store's activeOutputs set and then
        // cleared from the session.
        SessionState session2 = recordingRuntime.session;
        if (session2 != null) {
            RecordingSession2 activeOutput = session2.activeOutput;
            if (activeOutput != null) {
                RecordingRecoveryStore outputStore = recordingRuntime.outputStore;
                ConcurrentHashMap.KeySetView activeOutputs = outputStore.activeOutputs;
                activeOutputs.remove(activeOutput);
            }
        }
        SessionState session3 = recordingRuntime.session;
        if (session3 != null) {
            session3.activeOutput = null;
        }
        // An engine that still exists is stopped with StopReason.SYSTEM rather than the USER
        // reason used by the stop commands. The session callback is cleared after the stop.
        RecordingEngine engine = recordingRuntime.getEngine();
        if (engine != null) {
            engine.stop(StopReason.SYSTEM);
        }
        SessionState session4 = recordingRuntime.session;
        if (session4 != null) {
            session4.callback = null;
        }
        // A running quality detection job is cancelled. Then the projection is stopped at once and
        // the controller is told that it is unavailable.
        CompletableDeferred detection = recordingRuntime.compatibilityDetection;
        if (detection != null) {
            detection.cancel(null);
        }
        recordingRuntime.projectionSession.stopProjectionNow();
        recordingRuntime.controller.onProjectionUnavailable();
        // The receiver field is cleared before unregistering, so a later pass finds null. Any
        // throw from unregisterReceiver is swallowed.
        RuntimeReceiver receiver = recordingRuntime.receiver;
        if (receiver != null) {
            recordingRuntime.receiver = null;
            try {
                recordingRuntime.service.unregisterReceiver(receiver);
            } catch (Throwable ignored) {
                // Already unregistered or never registered.
            }
        }
        RuntimeWatcher watcher = recordingRuntime.watcher;
        if (watcher != null) {
            watcher.stop();
        }
        recordingRuntime.watcher = null;
        // Each overlay window is removed or dismissed and its field nulled. Then every active flag
        // is reset to false, so a later configuration pass finds nothing to rebuild.
        RecordingOverlayHost overlayHost = recordingRuntime.overlayHost;
        VendorSettingsHelper.logInfo("RecordingOverlayHost", "releaseAll");
        overlayHost.releasePrimaryOverlays();
        overlayHost.releaseSecondaryOverlays();
        Clock recordingGuide = overlayHost.recordingGuide;
        if (recordingGuide != null) {
            recordingGuide.dismiss();
        }
        overlayHost.recordingGuide = null;
        FloatingControls floatingControls = overlayHost.floatingShortcut;
        if (floatingControls != null) {
            floatingControls.remove();
        }
        overlayHost.floatingShortcut = null;
        FloatingToolController screenshotBall = overlayHost.screenshotBall;
        if (screenshotBall != null) {
            screenshotBall.remove();
        }
        overlayHost.screenshotBall = null;
        FloatingToolController drawingBall = overlayHost.drawingBall;
        if (drawingBall != null) {
            drawingBall.remove();
        }
        overlayHost.drawingBall = null;
        RecordingOverlay recordingOverlay = overlayHost.drawingOverlay;
        if (recordingOverlay != null) {
            recordingOverlay.release();
        }
        overlayHost.drawingOverlay = null;
        FaceCameraOverlay faceCameraOverlay = overlayHost.faceCameraOverlay;
        if (faceCameraOverlay != null) {
            faceCameraOverlay.release();
        }
        overlayHost.faceCameraOverlay = null;
        SharedStateHolder firstPulseAnimation = overlayHost.firstPulseAnimation;
        if (firstPulseAnimation != null) {
            firstPulseAnimation.hide();
        }
        overlayHost.firstPulseAnimation = null;
        SharedStateHolder secondPulseAnimation = overlayHost.secondPulseAnimation;
        if (secondPulseAnimation != null) {
            secondPulseAnimation.hide();
        }
        overlayHost.secondPulseAnimation = null;
        FloatingWindowTarget watermarkView = overlayHost.watermarkView;
        if (watermarkView != null) {
            watermarkView.remove();
        }
        overlayHost.watermarkView = null;
        OverlayController magicControl = overlayHost.magicControl;
        if (magicControl != null) {
            magicControl.dismiss();
        }
        overlayHost.magicControl = null;
        overlayHost.screenshotActive = false;
        overlayHost.drawingActive = false;
        overlayHost.toolsPanelActive = false;
        overlayHost.shortcutActive = false;
        overlayHost.magicControlActive = false;
        overlayHost.faceCameraActive = false;
        overlayHost.watermarkActive = false;
        overlayHost.voiceEffectActive = false;
        SettingsStore floatingToolsController = overlayHost.floatingToolsController;
        VendorSettingsHelper.logInfo("FloatingTools", "onAllHidden");
        // Floating tools state is replaced with a fresh ConfigValue once all tools are hidden.
        floatingToolsController.state.updateState(null, new ConfigValue());
        // Cancelling the runtime's coroutine scope also stops jobs launched in it, such as the
        // QualityProbe started by the detection command.
        StreamUtilsKt.cancel(recordingRuntime.coroutineScope, null);
        getNotificationCoordinator().onForegroundStopped();
        super.onDestroy();
    }

    /**
     * Parses the intent into a ServiceCommand and dispatches on its type. Every handled command
     * returns 2, and 0 appears only after noWhenBranchMatched for a command type with no branch.
     */
    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        ServiceCommand command;
        // A null intent becomes an InvalidCommand with no action, which the last branch only logs
        // before routing the runtime to idle.
        if (intent == null) {
            command = new InvalidCommand(null, "Service intent is missing.");
        } else {
            Object parsed;
            try {
                parsed = SerialDescriptors.parseCommand(intent);
            } catch (Throwable th) {
                parsed = new FailureResult2(th);
            }
            // A parse failure becomes InvalidStart for the START action, which reports
            // SERVICE_START_FAILED to the controller. For any other action it becomes an
            // InvalidCommand carrying that action.
            if (LoadResult.exceptionOrNull(parsed) != null) {
                if (MediaHelpers.areEqual(intent.getAction(), "com.zenratia.irecordscreen.recording.service.action.START")) {
                    parsed = new InvalidStart("Start parameters are invalid.");
                } else {
                    parsed = new InvalidCommand(intent.getAction(), "Service parameters are invalid.");
                }
            }
            command = (ServiceCommand) parsed;
        }
        VendorSettingsHelper.logInfo("RecordingService", "onStartCommand: command=" + command.getClass().getSimpleName() + ", startId=" + startId);
        RecordingRuntime recordingRuntime = this.runtime;
        if (recordingRuntime == null) {
            MediaHelpers.throwUninitialized("runtime");
            throw null;
        }
        RecordingController controller = recordingRuntime.controller;
        RecordingOverlayHost overlayHost = recordingRuntime.overlayHost;
        VendorSettingsHelper.logInfo("RecordingRuntime", "handle: command=".concat(command.getClass().getSimpleName()));
        if (command instanceof PendingStart) {
            recordingRuntime.start((PendingStart) command);
        } else if (command instanceof DetectOriginalQuality) {
            ProjectionSource projectionSource = ((DetectOriginalQuality) command).projection;
            ScreenCaptureSession screenCaptureSession = recordingRuntime.projectionSession;
            ThemeProvider themeProvider = recordingRuntime.notifier;
            // A second detection command is ignored while compatibilityDetection is set. If a
            // recording session exists, detection ends instead and the runtime routes to idle.
            if (recordingRuntime.compatibilityDetection != null) {
                VendorSettingsHelper.logWarn("RecordingRuntime", "detectOriginalQuality: ignored duplicate command");
            } else if (recordingRuntime.session != null) {
                themeProvider.finishDetection();
                recordingRuntime.routeIdleState();
            } else {
                // Reusing a projection needs one that is still active. Otherwise the controller
                // hears that the projection is unavailable, and detection ends.
                boolean reuseProjection = projectionSource.equals(ReusableProjection.INSTANCE);
                if (reuseProjection && !screenCaptureSession.isProjectionActive()) {
                    VendorSettingsHelper.logWarn("RecordingRuntime", "detectOriginalQuality: reusable projection unavailable");
                    controller.onProjectionUnavailable();
                    themeProvider.finishDetection();
                    recordingRuntime.routeIdleState();
                } else if (!recordingRuntime.service.applyForeground(new RecordingForegroundMode(ForegroundPhase.DETECTING, overlayHost.isCameraToolActive()))) {
                    themeProvider.finishDetection();
                    recordingRuntime.routeIdleState();
                } else {
                    if (!reuseProjection) {
                        ProjectionGrant projectionGrant = (ProjectionGrant) projectionSource;
                        int resultCode = projectionGrant.resultCode;
                        // Only a grant result code of -1 is accepted. Any other code ends
                        // detection and returns without installing a projection.
                        if (resultCode != -1) {
                            themeProvider.finishDetection();
                            recordingRuntime.routeIdleState();
                            return 2;
                        }
                        Object installResult;
                        try {
                            // The grant data is copied into a new Intent for install. A throw
                            // during install stops the projection, marks it unavailable and ends
                            // detection.
                            screenCaptureSession.install(new Intent(projectionGrant.data), resultCode);
                            installResult = Unit.INSTANCE;
                        } catch (Throwable th2) {
                            installResult = new FailureResult2(th2);
                        }
                        Throwable th3 = LoadResult.exceptionOrNull(installResult);
                        if (th3 != null) {
                            VendorSettingsHelper.logErrorWithCause("RecordingRuntime", "detectOriginalQuality: projection install failed", th3);
                            screenCaptureSession.stopProjectionNow();
                            controller.onProjectionUnavailable();
                            themeProvider.finishDetection();
                            recordingRuntime.routeIdleState();
                            return 2;
                        }
                        // projectionAvailable is set under the controller's stateLock, and only
                        // after a successful install of a fresh grant.
                        synchronized (controller.stateLock) {
                            controller.projectionAvailable = true;
                        }
                        VendorSettingsHelper.logInfo("RecordingController", "onProjectionAvailable");
                    }
                    // The probe runs on the default dispatcher in the runtime scope. Storing its
                    // job in compatibilityDetection is what makes later detection commands count
                    // as duplicates.
                    recordingRuntime.compatibilityDetection = FloatUtils.launch(recordingRuntime.coroutineScope, DispatcherProvider.defaultDispatcher, null, new QualityProbe(recordingRuntime, null), 2);
                }
            }
        } else if (command.equals(ShowNotificationToolsPanel.INSTANCE)) {
            // The tools panel needs overlay permission, and without it onFailure runs. With
            // permission, the panel launches only if canRecord is true, an overlay is active or
            // floating tools are enabled; otherwise the service stops itself.
            FloatingToolsLauncher floatingToolsLauncher = recordingRuntime.getEngineState();
            floatingToolsLauncher.getClass();
            VendorSettingsHelper.logInfo("IdleFloatingToolsLaunch", "showNotificationToolsPanel");
            ScreenRecordingService screenRecordingService = floatingToolsLauncher.service;
            if (!Settings.canDrawOverlays(screenRecordingService)) {
                VendorSettingsHelper.logWarn("IdleFloatingToolsLaunch", "showNotificationToolsPanel: overlay unavailable");
                floatingToolsLauncher.onFailure.invoke();
            } else if ((Boolean) floatingToolsLauncher.canRecord.invoke() || floatingToolsLauncher.overlayHost.hasActiveOverlay() || floatingToolsLauncher.isFloatingToolsEnabled()) {
                // ToolsLaunchAction index 1 selects this panel launch. The same class takes 2 for
                // LaunchToolsPanel, 3 for LaunchFloatingTools and 4 for the magic control guide.
                FloatUtils.launch(floatingToolsLauncher.scope, null, null, new ToolsLaunchAction(floatingToolsLauncher, null, 1), 3);
            } else {
                screenRecordingService.stopRecordingService();
            }
        } else if (command.equals(CloseNotificationControls.INSTANCE)) {
            VendorSettingsHelper.logInfo("RecordingRuntime", "closeNotificationControls");
            overlayHost.hideAllFloatingTools();
            // All floating tools are hidden, and any session is marked controlsClosed before the
            // runtime decides how to wind down.
            SessionState sessionState = recordingRuntime.session;
            if (sessionState != null) {
                sessionState.controlsClosed = true;
            }
            // With no engine, countdown, start failure or finalization in progress, the runtime
            // resets to idle. If any of these is in flight, it is stopped as a user stop instead.
            if (recordingRuntime.getEngine() == null && recordingRuntime.getCountdownJob() == null && recordingRuntime.getStartFailure() == null && !recordingRuntime.isFinalizing()) {
                recordingRuntime.resetIdleState();
            } else {
                recordingRuntime.stop2(StopReason.USER);
            }
        } else if (command.equals(PauseRecording.INSTANCE)) {
            recordingRuntime.pause2();
        } else if (command.equals(ResumeRecording.INSTANCE)) {
            recordingRuntime.resume();
        } else if (command.equals(StopRecording.INSTANCE)) {
            recordingRuntime.stop2(StopReason.USER);
        } else if (command instanceof TakeScreenshot) {
            recordingRuntime.captureScreenshot(((TakeScreenshot) command).mode);
        } else if (command.equals(LaunchFloatingTools.INSTANCE)) {
            FloatingToolsLauncher floatingToolsLauncher2 = recordingRuntime.getEngineState();
            FloatUtils.launch(floatingToolsLauncher2.scope, null, null, new ToolsLaunchAction(floatingToolsLauncher2, null, 3), 3);
        } else if (command instanceof ShowRegionSelector) {
            recordingRuntime.getEngineState().showRegionSelector(((ShowRegionSelector) command).request);
        } else if (command instanceof ShowFloatingShortcut) {
            FloatingToolsLauncher floatingToolsLauncher3 = recordingRuntime.getEngineState();
            ShowFloatingShortcut showFloatingShortcut = (ShowFloatingShortcut) command;
            floatingToolsLauncher3.getClass();
            // Saved regions are stored as the pending request before the shortcut is shown with
            // the command's style and edge options.
            floatingToolsLauncher3.pendingRequest = showFloatingShortcut.savedRegions;
            floatingToolsLauncher3.overlayHost.showFloatingShortcut(showFloatingShortcut.style, showFloatingShortcut.autoEdgeEnabled, showFloatingShortcut.showDuringRecording);
        } else if (command.equals(HideFloatingShortcut.INSTANCE)) {
            overlayHost.hideFloatingShortcut(true);
        } else if (command.equals(RestoreIdleFloatingTools.INSTANCE)) {
            VendorSettingsHelper.logInfo("RecordingRuntime", "restoreIdleFloatingTools: launch aborted");
            overlayHost.restoreIdleTools();
            recordingRuntime.routeIdleState();
        } else if (command instanceof CaptureResult2) {
            FloatingToolsLauncher floatingToolsLauncher4 = recordingRuntime.getEngineState();
            CaptureResult2 captureResult2 = (CaptureResult2) command;
            floatingToolsLauncher4.getClass();
            floatingToolsLauncher4.pendingRequest = captureResult2.savedRegions;
            // Showing the camera tool runs asynchronously in the launcher scope. Every other tool
            // change, including hiding the camera, applies at once with a new CameraConfig.
            if (captureResult2.tool == LayoutItem.CAMERA && captureResult2.visible) {
                FloatUtils.launch(floatingToolsLauncher4.scope, null, null, new CoroutineBody(floatingToolsLauncher4, captureResult2, null, 27), 3);
            } else {
                CameraConfig cameraConfig = new CameraConfig();
                floatingToolsLauncher4.overlayHost.setFloatingToolVisibility(captureResult2.tool, captureResult2.visible, captureResult2.style, captureResult2.autoEdgeEnabled, captureResult2.showDuringRecording, captureResult2.fromNotification, cameraConfig);
            }
        } else if (command.equals(HideAllFloatingTools.INSTANCE)) {
            overlayHost.hideAllFloatingTools();
        } else if (command.equals(ShowMagicControlGuide.INSTANCE)) {
            FloatingToolsLauncher floatingToolsLauncher5 = recordingRuntime.getEngineState();
            floatingToolsLauncher5.getClass();
            VendorSettingsHelper.logInfo("IdleFloatingToolsLaunch", "showMagicControlGuide");
            ScreenRecordingService screenRecordingService2 = floatingToolsLauncher5.service;
            if (!Settings.canDrawOverlays(screenRecordingService2)) {
                VendorSettingsHelper.logInfo("IdleFloatingToolsLaunch", "showMagicControlGuide: overlay unavailable");
                floatingToolsLauncher5.onFailure.invoke();
            } else if ((Boolean) floatingToolsLauncher5.canRecord.invoke() || floatingToolsLauncher5.overlayHost.hasActiveOverlay() || floatingToolsLauncher5.isFloatingToolsEnabled()) {
                FloatUtils.launch(floatingToolsLauncher5.scope, null, null, new ToolsLaunchAction(floatingToolsLauncher5, null, 4), 3);
            } else {
                VendorSettingsHelper.logWarn("IdleFloatingToolsLaunch", "showMagicControlGuide: foreground unavailable");
                screenRecordingService2.stopRecordingService();
            }
        } else if (command.equals(HideMagicControl.INSTANCE)) {
            // Hiding magic control dismisses its window. If the tools panel is showing, it is
            // refreshed with a copied state whose flag is false. onMagicControlHidden then fires
            // whether or not a control or panel existed.
            VendorSettingsHelper.logInfo("RecordingOverlayHost", "hideMagicControl");
            OverlayController magicControl = overlayHost.magicControl;
            if (magicControl != null) {
                magicControl.dismiss();
            }
            overlayHost.magicControl = null;
            OverlayWindowController toolsPanel = overlayHost.floatingToolsPanel;
            if (toolsPanel != null && toolsPanel.isShowing()) {
                MagicControlState magicControlState = overlayHost.magicControlState = MagicControlState.copy(overlayHost.magicControlState, null, null, null, false, 15);
                OverlayWindowController toolsPanel2 = overlayHost.floatingToolsPanel;
                if (toolsPanel2 != null) {
                    toolsPanel2.uiState.setValue(magicControlState);
                }
            }
            overlayHost.onMagicControlHidden.invoke();
        } else if (command.equals(LaunchToolsPanel.INSTANCE)) {
            FloatingToolsLauncher floatingToolsLauncher6 = recordingRuntime.getEngineState();
            FloatUtils.launch(floatingToolsLauncher6.scope, null, null, new ToolsLaunchAction(floatingToolsLauncher6, null, 2), 3);
        } else if (command instanceof DrawingScreenshotResult) {
            // The drawing screenshot result goes to the overlay host before the runtime routes to
            // idle.
            overlayHost.onDrawingScreenshotResult(((DrawingScreenshotResult) command).result);
            recordingRuntime.routeIdleState();
        } else if (command instanceof InvalidStart) {
            InvalidStart invalidStart = (InvalidStart) command;
            VendorSettingsHelper.logWarn("RecordingRuntime", "handle: invalid start, reason=".concat(invalidStart.reason));
            // An invalid start is reported as an engine failure of type SERVICE_START_FAILED,
            // carrying the parse reason and no cause, and the runtime then returns to idle.
            controller.onEngineFailed(new RecordingFailure(FailureType.SERVICE_START_FAILED, invalidStart.reason, null));
            recordingRuntime.routeIdleState();
        } else {
            if (!(command instanceof InvalidCommand)) {
                UnreachableUtil.noWhenBranchMatched();
                return 0;
            }
            // Any other invalid command is only logged with its action and reason before the
            // runtime routes to idle.
            InvalidCommand invalidCommand = (InvalidCommand) command;
            VendorSettingsHelper.logWarn("RecordingRuntime", "handle: invalid command, action=" + invalidCommand.action + ", reason=" + invalidCommand.reason);
            recordingRuntime.routeIdleState();
        }
        return 2;
    }

    /**
     * Returns null, so a bind request gets no interface, and the service is driven through
     * onStartCommand.
     */
    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }
}
