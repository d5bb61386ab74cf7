/*
 * Carries out one floating-tool command taken from the launching intent, either showing the face
 * camera or taking a recording screenshot, once the permissions it needs are granted. onCreate and
 * onNewIntent parse the intent into a FloatingCommand and call dispatchPendingCommand. That call
 * either raises a prompt state (overlay guide, runtime permission request or app-settings prompt)
 * or sends the command to ScreenRecordingService. The prompt states sit in state holders and are
 * saved in the instance state, so a recreated activity keeps the prompt instead of dispatching
 * again. Every finish goes through finishActivity or cancelAndFinish, which set finished so
 * dispatch and cancellation reporting stop afterwards.
 */
package com.zenratia.irecordscreen.projection;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import com.zenratia.irecordscreen.recording.service.ScreenRecordingService;
import com.garlerix.screen.record.R;

import unnamed.ActionDispatcher;
import unnamed.ActionOptions;
import unnamed.ActivityComponentManager;
import unnamed.ActivityResultLauncher;
import unnamed.Assertions;
import unnamed.BackPressCallback;
import unnamed.BaseActivity;
import unnamed.ComponentOwner;
import unnamed.ConfigValue;
import unnamed.ContextListener;
import unnamed.FailureResult2;
import unnamed.FaceCameraCommand;
import unnamed.FaceCameraDispatchBlock;
import unnamed.FloatUtils;
import unnamed.FloatingCommand;
import unnamed.LaunchCallback;
import unnamed.LaunchJob;
import unnamed.LayoutItem;
import unnamed.LoadResult;
import unnamed.MediaHelpers;
import unnamed.MetadataParser;
import unnamed.MutableStateFlow;
import unnamed.MutableStateHolder;
import unnamed.PermissionRequester;
import unnamed.PermissionResultCallback;
import unnamed.PermissionType;
import unnamed.PostAnimationRunnable;
import unnamed.PrimaryResult;
import unnamed.ResultContract;
import unnamed.ScreenshotCommand;
import unnamed.ScreenshotTarget;
import unnamed.SettingsStore;
import unnamed.Toggle;
import unnamed.Unit;
import unnamed.UnreachableUtil;
import unnamed.VendorSettingsHelper;

public final class FloatingPermissionActivity extends BaseActivity implements ComponentOwner {
    /**
     * Builds the component manager lazily with double-checked locking on lock; the volatile field
     * lets the unlocked first check see a fully built instance.
     */
    public final ActivityComponentManager getComponent() {
        if (this.sessionComponent == null) {
            Object lockObject = this.lock;
            synchronized(lockObject) {
                if (this.sessionComponent == null) {
                    this.sessionComponent = new ActivityComponentManager(this);
                }
            }
        }

        return this.sessionComponent;
    }

    public final void performCreate(Bundle savedInstanceState) {
        // The component hears about creation only after the superclass onCreate has run.
        super.onCreate(savedInstanceState);
        this.getComponent().onActivityCreate();
    }

    public final void performDestroy() {
        super.onDestroy();
        this.getComponent().onActivityDestroy();
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponent().generatedComponent();
    }

    @Override
    public final PrimaryResult defaultViewModelProviderFactory() {
        return FloatUtils.getActivityFactory(this, super.defaultViewModelProviderFactory());
    }

    public volatile ActivityComponentManager sessionComponent;
    public final Object lock;
    public boolean pendingRestore;

    /**
     * Permission for which the app-settings prompt is shown, or null; set by
     * showAppPermissionSettings and cleared by the overlay guide and by new intents.
     */
    public final MutableStateHolder blockedPermission;
    public final MutableStateHolder overlayGuideVisible;
    /**
     * True while a runtime permission request started from dispatchPendingCommand awaits its
     * result.
     */
    public final MutableStateHolder runtimePermissionInFlight;
    public final ActivityResultLauncher overlayLauncher;
    public final ActivityResultLauncher cameraLauncher;
    public final ActivityResultLauncher storageLauncher;
    public FloatingCommand command;
    /**
     * Job started after a face-camera dispatch; any previous one is cancelled before a replacement
     * starts and on destroy.
     */
    public LaunchJob pendingJob;
    /**
     * Set once the face-camera service command has been sent, so a recreated activity relaunches
     * only the follow-up job instead of sending the command again.
     */
    public boolean faceCameraDispatchInFlight;
    /**
     * Set by both finish paths; once true, dispatchPendingCommand and cancelAndFinish do nothing.
     */
    public boolean finished;
    public SettingsStore floatingToolsController;

    public FloatingPermissionActivity() {
        this.lock = new Object();
        this.pendingRestore = false;
        this.addOnContextAvailableListener(new ContextListener(this, 1));
        this.blockedPermission = Assertions.mutableStateOf(null);
        Boolean initialFlag = false;
        this.overlayGuideVisible = Assertions.mutableStateOf(initialFlag);
        this.runtimePermissionInFlight = Assertions.mutableStateOf(initialFlag);
        // The launchers are registered in the constructor because activity result registration
        // must happen before the activity is created; each callback gets a distinct int, 0, 1 and
        // 2.
        ResultContract contract = new ResultContract(2);
        this.overlayLauncher = this.registerForActivityResult(new PermissionResultCallback(this, 0), contract);
        contract = new ResultContract(2);
        this.cameraLauncher = this.registerForActivityResult(new PermissionResultCallback(this, 1), contract);
        contract = new ResultContract(3);
        this.storageLauncher = this.registerForActivityResult(new PermissionResultCallback(this, 2), contract);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        this.performCreate(savedInstanceState);
        PermissionType restoredBlock = null;
        String rawRestore = null;
        // The saved name is parsed back into PermissionType. An unknown name is caught as a
        // FailureResult2 and becomes null instead of an exception, so a stale bundle simply clears
        // the prompt.
        if (savedInstanceState != null && (rawRestore = savedInstanceState.getString("blocked_permission")) != null) {

            Object parsed;
            try {
                parsed = PermissionType.valueOf(rawRestore);
            } catch (Throwable e) {
                parsed = new FailureResult2(e);
            }

            Object parsedValue = parsed;
            if (parsed instanceof FailureResult2) {
                parsedValue = null;
            }

            restoredBlock = (PermissionType) parsedValue;
        }

        this.blockedPermission.setValue(restoredBlock);
        Boolean restoredFlag = savedInstanceState != null && savedInstanceState.getBoolean("overlay_guide_visible");
        this.overlayGuideVisible.setValue(restoredFlag);
        restoredFlag = savedInstanceState != null && savedInstanceState.getBoolean("runtime_permission_in_flight");
        this.runtimePermissionInFlight.setValue(restoredFlag);
        this.faceCameraDispatchInFlight = savedInstanceState != null && savedInstanceState.getBoolean("face_camera_dispatch_in_flight");
        Intent intent = this.getIntent();
        intent.getClass();
        this.command = commandFromIntent(intent);
        VendorSettingsHelper.logInfo("FloatingPermission", "onCreate: command=" + (this.command != null ? this.command.getClass().getSimpleName() : null) + ", restored=" + (savedInstanceState != null));
        // A missing or unrecognized action ends the activity at once.
        if (this.command == null) {
            VendorSettingsHelper.logWarn("FloatingPermission", "onCreate: invalid command");
            finishActivity(this);
        } else {
            this.getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, false, 1));
            LaunchCallback content = new LaunchCallback(this, 1);
            ActionDispatcher.setContent(this, new ActionOptions(content, true, -1109099349));
            // If the face-camera command was sent before recreation, only the follow-up job is
            // relaunched, so the service is not asked twice.
            if (this.faceCameraDispatchInFlight && MediaHelpers.objectsEqual(this.command, FaceCameraCommand.INSTANCE)) {
                LaunchJob job = this.pendingJob;
                if (job != null) {
                    job.cancel(null);
                }

                this.pendingJob = FloatUtils.launch(MetadataParser.lifecycleScope(this), null, null, new FaceCameraDispatchBlock(this, null, 1), 3);
            } else if (savedInstanceState == null || !(Boolean) this.runtimePermissionInFlight.getValue() && this.blockedPermission.getValue() == null && !(Boolean) this.overlayGuideVisible.getValue()) {
                this.dispatchPendingCommand();
            }
        }
    }

    @Override
    public final void onDestroy() {
        LaunchJob job = this.pendingJob;
        if (job != null) {
            job.cancel(null);
        }
        this.performDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {

        intent.getClass();
        super.onNewIntent(intent);
        this.setIntent(intent);
        // A new command replaces whatever was in progress: the pending job is cancelled and every
        // prompt and finish flag is reset, finished included, so the same instance can dispatch
        // again.
        LaunchJob job = this.pendingJob;
        if (job != null) {
            job.cancel(null);
        }

        this.blockedPermission.setValue((Object) null);
        Boolean resetFlag = false;
        this.overlayGuideVisible.setValue(resetFlag);
        this.runtimePermissionInFlight.setValue(resetFlag);
        this.faceCameraDispatchInFlight = false;
        this.finished = false;
        this.command = commandFromIntent(intent);
        VendorSettingsHelper.logInfo("FloatingPermission", "onNewIntent: command=" + (this.command != null ? this.command.getClass().getSimpleName() : (String) null));
        if (this.command == null) {
            VendorSettingsHelper.logWarn("FloatingPermission", "onNewIntent: invalid command");
            finishActivity(this);
        } else {
            LaunchCallback content = new LaunchCallback(this, 1);
            ActionDispatcher.setContent(this, new ActionOptions(content, true, -1109099349));
            this.dispatchPendingCommand();
        }
    }

    /**
     * For the face camera the checks run in order: overlay permission, then camera permission,
     * then the service command. Each unmet step sets a prompt state and returns, so a later call
     * resumes from the first permission still missing.
     */
    public final void dispatchPendingCommand() {
        // Once finished or finishing, further calls do nothing.
        if (!this.finished && !this.isFinishing()) {
            FloatingCommand currentCommand = this.command;
            if (MediaHelpers.objectsEqual(currentCommand, FaceCameraCommand.INSTANCE)) {
                MutableStateHolder flagHolder;
                if (!Settings.canDrawOverlays(this)) {
                    // The overlay guide replaces any app-settings prompt.
                    this.blockedPermission.setValue((Object) null);
                    flagHolder = this.overlayGuideVisible;
                    Boolean visible = true;
                    flagHolder.setValue(visible);
                    VendorSettingsHelper.logInfo("FloatingPermission", "overlayPermissionGuide: shown");
                } else if (Toggle.checkSelfPermission(this, "android.permission.CAMERA") != 0) {
                    VendorSettingsHelper.logInfo("FloatingPermission", "prepareFaceCamera: requesting camera permission");
                    PermissionRequester requester = new PermissionRequester(this, 1);
                    flagHolder = this.runtimePermissionInFlight;
                    Boolean inFlight = true;
                    flagHolder.setValue(inFlight);
                    View decorView = this.getWindow().getDecorView();
                    // The request is posted to the decor view's next animation frame rather than
                    // issued right away.
                    decorView.postOnAnimation(new PostAnimationRunnable(this, requester, 0));
                } else {
                    VendorSettingsHelper.logInfo("FloatingPermission", "dispatchFaceCamera: accepted");
                    // Set before the service start, so a recreation from this point on skips
                    // resending.
                    this.faceCameraDispatchInFlight = true;
                    SettingsStore controller = this.getFloatingToolsController();
                    LayoutItem tool = LayoutItem.CAMERA;
                    VendorSettingsHelper.logInfo("FloatingTools", "onPermissionActionStarted: tool=" + tool);
                    MutableStateFlow toolsState = controller.toolsState;

                    // Retry until the state update wins the compare-and-set.
                    Object currentState;
                    // Reads the latest value and retries compareAndSet until no concurrent update
                    // intervenes, so the pending camera tool is applied to the current state and
                    // not to a stale copy.
                    while (!toolsState.compareAndSet(currentState = toolsState.getValue(), ConfigValue.withPendingTool((ConfigValue) currentState, tool))) {}

                    // Any Throwable from building the intent or from startForegroundService is
                    // captured as a FailureResult2 instead of propagating.
                    Object outcome;
                    try {
                        Intent serviceIntent = (new Intent(this, ScreenRecordingService.class)).setAction("com.zenratia.irecordscreen.recording.service.action.SHOW_FACE_CAMERA");
                        serviceIntent.getClass();
                        Toggle.startForegroundService(this, serviceIntent);
                        outcome = Unit.INSTANCE;
                    } catch (Throwable e) {
                        outcome = new FailureResult2(e);
                    }
                    Throwable failure = LoadResult.exceptionOrNull(outcome);
                    if (failure != null) {
                        VendorSettingsHelper.logErrorWithCause("FloatingPermission", "dispatchFaceCamera: service command failed", failure);
                    }

                    // On failure the tool's pending action ends as unsuccessful, a short toast is
                    // shown and the activity closes. On success the follow-up job is restarted and
                    // the activity stays open.
                    if (outcome instanceof FailureResult2) {
                        this.getFloatingToolsController().finishPermissionAction(tool, false);
                        Toast.makeText(this, R.string.face_camera_unavailable, 0).show();
                        finishActivity(this);
                    } else {
                        LaunchJob job = this.pendingJob;
                        if (job != null) {
                            job.cancel(null);
                        }

                        this.pendingJob = FloatUtils.launch(MetadataParser.lifecycleScope(this), null, null, new FaceCameraDispatchBlock(this, null, 1), 3);
                    }
                }
            } else {
                if (currentCommand instanceof ScreenshotCommand) {
                    ScreenshotCommand screenshotCommand = (ScreenshotCommand) currentCommand;
                    // WRITE_EXTERNAL_STORAGE is requested only on API 28 and below; newer versions
                    // go straight to the service.
                    if (Build.VERSION.SDK_INT <= 28 && Toggle.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                        VendorSettingsHelper.logInfo("FloatingPermission", "prepareRecordingScreenshot: requesting legacy storage permission");
                        PermissionRequester requester = new PermissionRequester(this, 0);
                        MutableStateHolder flagHolder = this.runtimePermissionInFlight;
                        Boolean inFlight = true;
                        flagHolder.setValue(inFlight);
                        View decorView = this.getWindow().getDecorView();
                        decorView.postOnAnimation(new PostAnimationRunnable(this, requester, 0));
                    } else {
                        ScreenshotTarget result = screenshotCommand.resultTarget;
                        VendorSettingsHelper.logInfo("FloatingPermission", "dispatchRecordingScreenshot: resultTarget=" + result);
                        Object outcome;
                        try {
                            Intent serviceIntent = (new Intent(this, ScreenRecordingService.class)).setAction("com.zenratia.irecordscreen.recording.service.action.SCREENSHOT");
                            serviceIntent.getClass();
                            // The target travels as its enum name, the same string form that
                            // commandFromIntent parses.
                            serviceIntent.putExtra("screenshot_result_target", result.name());
                            outcome = this.startService(serviceIntent);
                        } catch (Throwable e) {
                            outcome = new FailureResult2(e);
                        }

                        Throwable failure = LoadResult.exceptionOrNull(outcome);
                        if (failure != null) {
                            VendorSettingsHelper.logErrorWithCause("FloatingPermission", "dispatchRecordingScreenshot: service command failed", failure);
                        }

                        // Only a failure notifies the drawing overlay and shows a toast; the
                        // activity finishes either way.
                        if (outcome instanceof FailureResult2) {
                            this.notifyDrawingScreenshotFailed(result);
                            Toast.makeText(this, R.string.recording_screenshot_unavailable, 0).show();
                        }

                        finishActivity(this);
                    }
                } else if (currentCommand == null) {
                    finishActivity(this);
                } else {
                    // Any other command subtype is treated as impossible.
                    UnreachableUtil.throwNoWhenBranchMatched();
                }
            }
        }
    }

    /**
     * The field must be assigned before the face-camera or cancel paths run; if it is unset, this
     * always ends in a throw.
     */
    public final SettingsStore getFloatingToolsController() {
        SettingsStore controller = this.floatingToolsController;
        if (controller == null) {
            MediaHelpers.throwUninitialized("floatingToolsController");
            throw null;
        }
        return controller;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.getClass();
        PermissionType blocked = (PermissionType) this.blockedPermission.getValue();
        String restoredPermision = null;
        if (blocked != null) {
            restoredPermision = blocked.name();
        }

        // These four keys are exactly the ones onCreate reads back. A null name is stored when no
        // settings prompt is shown, and onCreate reads that as nothing to restore.
        outState.putString("blocked_permission", restoredPermision);
        Boolean flag = (Boolean) this.overlayGuideVisible.getValue();
        outState.putBoolean("overlay_guide_visible", flag);
        flag = (Boolean) this.runtimePermissionInFlight.getValue();
        outState.putBoolean("runtime_permission_in_flight", flag);
        outState.putBoolean("face_camera_dispatch_in_flight", this.faceCameraDispatchInFlight);
        super.onSaveInstanceState(outState);
    }

    /**
     * Unlike finishActivity, this first reports the cancellation for the command: the camera tool
     * action ends as failed, and a drawing-overlay screenshot gets a failure result. The finished
     * guard makes a second call a no-op, so the report goes out at most once. removeTask chooses
     * finishAndRemoveTask over finish.
     */
    public final void cancelAndFinish(boolean removeTask) {
        if (!this.finished) {
            FloatingCommand loggedCommand = this.command;
            VendorSettingsHelper.logInfo("FloatingPermission", "finishCancelled: command=" + (loggedCommand != null ? loggedCommand.getClass().getSimpleName() : (String) null));
            FloatingCommand currentCommand = this.command;
            if (MediaHelpers.objectsEqual(currentCommand, FaceCameraCommand.INSTANCE)) {
                this.getFloatingToolsController().finishPermissionAction(LayoutItem.CAMERA, false);
            } else if (currentCommand instanceof ScreenshotCommand) {
                this.notifyDrawingScreenshotFailed(((ScreenshotCommand) currentCommand).resultTarget);
            } else if (currentCommand != null) {
                // An unexpected subtype stops here without finishing.
                UnreachableUtil.throwNoWhenBranchMatched();
                return;
            }
            finished = true;
            this.faceCameraDispatchInFlight = false;
            this.pendingJob = null;
            if (removeTask) {
                this.finishAndRemoveTask();
            } else {
                this.finish();
            }

            // Zero animation resources suppress the closing transition.
            this.overridePendingTransition(0, 0);
        }
    }


    /**
     * Only DRAWING_OVERLAY targets get an explicit false result; other targets send nothing. A
     * failure to reach the service is logged, not rethrown.
     */
    public final void notifyDrawingScreenshotFailed(ScreenshotTarget resultTarget) {
        if (resultTarget == ScreenshotTarget.DRAWING_OVERLAY) {
            Object outcome;
            try {
                Intent serviceIntent = (new Intent(this, ScreenRecordingService.class)).setAction("com.zenratia.irecordscreen.recording.service.action.DRAWING_SCREENSHOT_RESULT");
                serviceIntent.getClass();
                serviceIntent.putExtra("drawing_screenshot_succeeded", false);
                outcome = this.startService(serviceIntent);
            } catch (Throwable e) {
                outcome = new FailureResult2(e);
            }

            Throwable failure = LoadResult.exceptionOrNull(outcome);
            if (failure != null) {
                VendorSettingsHelper.logErrorWithCause("FloatingPermission", "notifyDrawingScreenshotFailed: service command failed", failure);
            }
        }
    }


    /**
     * Maps a command to the permission it needs: the face camera to CAMERA and a screenshot to
     * STORAGE; null or any other subtype reaches throwNoWhenBranchMatched.
     */
    public static PermissionType permissionFor(FloatingCommand command) {
        if (MediaHelpers.objectsEqual(command, FaceCameraCommand.INSTANCE)) {
            return PermissionType.CAMERA;
        } else if (command instanceof ScreenshotCommand) {
            return PermissionType.STORAGE;
        } else {
            UnreachableUtil.throwNoWhenBranchMatched();
            return null;
        }
    }


    /**
     * Finishes without reporting a cancellation and always removes the task, whatever the command.
     */
    public static void finishActivity(FloatingPermissionActivity activity) {
        activity.finished = true;
        activity.faceCameraDispatchInFlight = false;
        activity.pendingJob = null;
        activity.finishAndRemoveTask();
        activity.overridePendingTransition(0, 0);
    }

    /**
     * Switches from the overlay guide to the app-settings prompt for the given permission. Because
     * blockedPermission is saved, the prompt survives recreation and keeps onCreate from
     * dispatching automatically.
     */
    public final void showAppPermissionSettings(PermissionType permission) {
        this.overlayGuideVisible.setValue(false);
        this.blockedPermission.setValue(permission);
        VendorSettingsHelper.logInfo("FloatingPermission", "appPermissionSettings: shown for=" + permission);
    }

    /**
     * The face-camera action needs nothing else; the screenshot action also needs a
     * screenshot_result_target extra that names a ScreenshotTarget constant. A missing or unknown
     * name, or any other action, yields null, which callers treat as an invalid command. For
     * example, the screenshot action with target DRAWING_OVERLAY gives
     * ScreenshotCommand(DRAWING_OVERLAY).
     */
    public static FloatingCommand commandFromIntent(Intent intent) {
        String action = intent.getAction();
        if (action != null) {
            switch (action) {
                case "com.zenratia.irecordscreen.action.ENABLE_FACE_CAMERA":
                    return FaceCameraCommand.INSTANCE;
                case "com.zenratia.irecordscreen.action.RECORDING_SCREENSHOT_PERMISSION":
                    String result = intent.getStringExtra("screenshot_result_target");
                    if (result != null) {
                        Object parsed;
                        try {
                            parsed = ScreenshotTarget.valueOf(result);
                        } catch (Throwable e) {
                            parsed = new FailureResult2(e);
                        }

                        Object parsedValue = parsed;
                        if (parsed instanceof FailureResult2) {
                            parsedValue = null;
                        }

                        ScreenshotTarget target = (ScreenshotTarget) parsedValue;
                        // An invalid target falls out of the switch to the null return below.
                        if (target != null) {
                            return new ScreenshotCommand(target);
                        }
                    }
            }
        }

        return null;
    }

    public static final int defaultFlags;

    static {
        defaultFlags = 0;
    }

}
