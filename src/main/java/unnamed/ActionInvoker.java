/*
 * Runs the no-argument action chosen by actionId against the stored target object and always
 * returns Unit. Each case casts target to the type it needs. The cases cover the main activity's
 * launch and exit confirmation, cancelling and clearing video edit exports, recording controls,
 * library and recording-item file operations, cancelling a notification, and the floating
 * recording overlay, including the drawing overlay and its screenshots. Platform calls that throw
 * are wrapped in LoadFailure values, so each path can log the cause and fall back instead of
 * propagating. Case 26 builds another ActionInvoker with id 28 and gives it to the drawing overlay
 * as its screenshot callback, which links the two cases.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.zenratia.irecordscreen.MainActivity;
import com.zenratia.irecordscreen.media.editing.VideoEditingService;
import com.zenratia.irecordscreen.recording.service.ScreenRecordingService;
import com.zenratia.irecordscreen.screenshot.ScreenshotCaptureService;
import com.zenratia.irecordscreen.ui.video.RecordingCompletionPreviewActivity;
import com.garlerix.screen.record.R;

import java.util.Objects;

public final class ActionInvoker extends TaskBase implements ValueProducer {

    /**
     * Selects the branch in invoke. Ids 0 to 28 have their own cases, and any other value falls
     * through to the default face-camera hide.
     */
    public final int actionId;

    public ActionInvoker(int paramArity, Object receiver, Class<?> ownerClass, String name, String descriptor,
            int flags, int actionId) {
        // Arity, flags, owner class, receiver, name and descriptor all go to TaskBase; only
        // actionId is kept here.
        super(paramArity, flags, ownerClass, receiver, name, descriptor);
        this.actionId = actionId;
    }

    @Override
    public final Object invoke() {
        // The id and the type of target must match, or the cast in the chosen case throws
        // ClassCastException.
        switch (actionId) {
            case 0: {
                MainActivity activity = (MainActivity) target;
                // Starts MainActivityTask in the activity's lifecycle scope and returns without
                // waiting for it.
                CoroutineBuilders.launch(LifecycleScopes.scopeOf(activity), null, null,
                        new MainActivityTask(activity, null, 0), 3);
                return Unit.INSTANCE;
            }
            case 1: {
                MainActivity activity = (MainActivity) target;
                MutableStateHolder exitConfirmationVisible = activity.exitConfirmationVisible;
                // Exit goes ahead only while the confirmation is showing and the activity is not
                // already finishing; otherwise nothing happens.
                if (!((Boolean) exitConfirmationVisible.getValue()).booleanValue() || activity.isFinishing()) {
                    return Unit.INSTANCE;
                }
                // A blocking visibility state counts as an active recording: the confirmation
                // closes and the exit is refused with a toast, so the app keeps running.
                if (ComposeHelpers.isBlockingState(
                        (Configuration2) ((MutableStateFlow) activity
                                .getNotificationCoordinator().visibilityPolicy.stateHolder.flow).getValue())) {
                    exitConfirmationVisible.setValue(Boolean.FALSE);
                    Toast.makeText(activity, R.string.app_exit_recording_active, 0).show();
                } else {
                    exitConfirmationVisible.setValue(Boolean.FALSE);
                    // If notification controls are in the foreground, the recording service is
                    // asked to close them first. A null result from startService is turned into an
                    // exception, so it counts as a failure.
                    if (((Boolean) activity.getNotificationCoordinator().foregroundState.getValue()).booleanValue()) {
                        Object closeResult;
                        try {
                            Intent closeIntent = new Intent(activity, ScreenRecordingService.class)
                                    .setAction("com.zenratia.irecordscreen.recording.service.action.CLOSE_NOTIFICATION_CONTROLS");
                            closeResult = activity.startService(closeIntent);
                            if (closeResult == null) {
                                throw new IllegalStateException("Required value was null.");
                            }
                        } catch (Throwable th) {
                            // Any throw, including the null check above, becomes a LoadFailure, so
                            // the outcome is checked below instead of escaping invoke.
                            closeResult = new LoadFailure(th);
                        }
                        boolean closeFailed = closeResult instanceof LoadFailure;
                        if (!closeFailed) {
                            VendorSettingsHelper.logInfo("MainActivity", "confirmAppExit: recording service close requested");
                        }
                        Throwable error = LoadResult.exceptionOf(closeResult);
                        if (error != null) {
                            VendorSettingsHelper.logErrorWithCause("MainActivity", "confirmAppExit: recording service close request failed",
                                    error);
                        }
                        // If the close request failed, the confirmation is shown again and the
                        // exit is abandoned, which lets the user try again.
                        if (closeFailed) {
                            exitConfirmationVisible.setValue(Boolean.TRUE);
                            Toast.makeText(activity, R.string.app_exit_request_failed, 0).show();
                            return Unit.INSTANCE;
                        }
                    }
                    // Tears down the idle notification in order: stops its updates, records it as
                    // dismissed, then dismisses it.
                    NotificationCoordinator coordinator = activity.getNotificationCoordinator();
                    coordinator.cancelIdleUpdates();
                    coordinator.idleDismissed.updateState(null, Boolean.TRUE);
                    coordinator.idleNotifier.dismiss();
                    VendorSettingsHelper.logInfo("NotificationCoordinator", "dismissIdleForProcess");
                    Object stopResult;
                    // Stopping the screenshot service is best effort: a throw is only logged, and
                    // the task is finished anyway.
                    try {
                        stopResult = activity.stopService(new Intent(activity, ScreenshotCaptureService.class));
                    } catch (Throwable th2) {
                        stopResult = new LoadFailure(th2);
                    }
                    Throwable error2 = LoadResult.exceptionOf(stopResult);
                    if (error2 != null) {
                        VendorSettingsHelper.logErrorWithCause("MainActivity", "confirmAppExit: screenshot service stop failed",
                                error2);
                    }
                    activity.finishAndRemoveTask();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                PendingTask task = (PendingTask) target;
                // Dispatches only when the task is neither busy nor closed, setting
                // dispatchRequested before calling dispatch. Requests that arrive while it is busy
                // are dropped; case 18 behaves the same way.
                if (!(Boolean) task.busyState.getValue() && !task.closed) {
                    task.dispatchRequested = true;
                    task.dispatch();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ((AppViewModel) target).refreshSettings();
                return Unit.INSTANCE;
            }
            case 4: {
                AdManager manager = ((ChannelHolder) target).manager;
                EditState value;
                // The state is read under the manager lock, but the cancel command is sent after
                // the lock is released.
                synchronized (manager.lock) {
                    value = (EditState) manager.state.getValue();
                }
                // Cancel applies only to an ExportingState. A finalizing export or any other state
                // is ignored with a debug log.
                if (value instanceof FinalizingInput) {
                    VendorSettingsHelper.logDebug("VideoEditController", "cancel: ignored while finalizing");
                } else if (!(value instanceof ExportingState)) {
                    VendorSettingsHelper.logDebug("VideoEditController", "cancel: ignored without active export");
                } else {
                    VendorSettingsHelper.logInfo("VideoEditController", "cancel: sending service command");
                    Object cancelResult;
                    try {
                        Context appContext = manager.appContext;
                        Intent cancelIntent = new Intent(appContext, VideoEditingService.class);
                        cancelIntent.setAction("com.zenratia.irecordscreen.action.CANCEL_VIDEO_EDIT");
                        cancelResult = appContext.startService(cancelIntent);
                    } catch (Throwable th3) {
                        cancelResult = new LoadFailure(th3);
                    }
                    Throwable error = LoadResult.exceptionOf(cancelResult);
                    // If the cancel command cannot be delivered, the export is failed locally with
                    // SERVICE_STOPPED. The state is read again here because it may have moved on,
                    // and an export with no output path is left alone.
                    if (error != null) {
                        VendorSettingsHelper.logErrorWithCause("VideoEditController", "cancel: service command failed", error);
                        // The service could not be reached, so fail the running export directly
                        Object current = manager.state.getValue();
                        ExportingState exporting = current instanceof ExportingState ? (ExportingState) current : null;
                        if (exporting != null) {
                            String outputPath = exporting.request.getOutputPath();
                            if (outputPath != null) {
                                manager.fail(outputPath, ExportError.SERVICE_STOPPED);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 5: {
                AdManager adManager = ((ChannelHolder) target).manager;
                Object obj2 = null;
                // Under the lock, the state is swapped to EditIdle unless isShapeType holds for
                // it. The replaced value is kept so it can be logged after the lock is released.
                synchronized (adManager.lock) {
                    EditState value = (EditState) adManager.state.getValue();
                    if (!CommonUtils.isShapeType(value)) {
                        adManager.state.updateState(null, EditIdle.INSTANCE);
                        obj2 = value;
                    }
                }

                // Of the cleared results, only a FastModeUnavailable is logged, together with its
                // operation name.
                if (obj2 instanceof FastModeUnavailable) {
                    VendorSettingsHelper.logInfo(
                            "VideoEditController",
                            "clearResult: fast mode unavailable dismissed, operation=".concat(
                                    OperationNames.describe(((FastModeUnavailable) obj2).operation)));
                }
                return Unit.INSTANCE;
            }
            // Cases 6, 7 and 8 pass stop, pause and resume on to the holder's controller.
            case 6:
                ((ChannelHolder) target)
                        .controller.stop();
                return Unit.INSTANCE;
            case 7:
                ((ChannelHolder) target)
                        .controller.pause();
                return Unit.INSTANCE;
            case 8:
                ((ChannelHolder) target)
                        .controller.resume();
                return Unit.INSTANCE;
            case 9: {
                ((LibraryViewModel) target).refresh();
                return Unit.INSTANCE;
            }
            case 10: {
                MutableStateFlow importState = ((LibraryViewModel) target).importState;
                // The import result is reset to ImportIdle unless an import is still running, so
                // an in-progress state is never dropped.
                if (!(importState.getValue() instanceof ImportInProgress)) {
                    importState.updateState(null, ImportIdle.INSTANCE);
                }
                return Unit.INSTANCE;
            }
            case 11: {
                LibraryViewModel viewModel = (LibraryViewModel) target;
                viewModel.runFileOperation(FileOperation.EMPTY_TRASH, "trash://all",
                        new LibraryOperationBlock(viewModel, null, 1));
                return Unit.INSTANCE;
            }
            case 12: {
                ((LibraryViewModel) target).refresh();
                return Unit.INSTANCE;
            }
            case 13: {
                Object filePath = ((RecordingItemViewModel) target).pathFlow.getValue();
                // A blank path is treated as absent, so showFile only ever receives a non-blank
                // path.
                String filePathVal = StringUtils.isBlank((String) filePath) ? null : (String) filePath;
                if (filePathVal != null) {
                    ((RecordingItemViewModel) target).fileRunner.showFile(filePathVal);
                }
                return Unit.INSTANCE;
            }
            case 14: {
                MutableStateFlow pendingData = ((RecordingItemViewModel) target).pendingAction;
                // Any pending action other than ActionIdle is replaced with ActionDismissed;
                // ActionIdle is left as it is.
                if (!MediaHelpers.objectsEqual(pendingData.getValue(), ActionIdle.INSTANCE)) {
                    pendingData.updateState(null, ActionDismissed.INSTANCE);
                }
                return Unit.INSTANCE;
            }
            case 15: {
                RecordingItemViewModel viewModel = (RecordingItemViewModel) target;
                // Cases 15, 16 and 17 run share, export to gallery and move to trash through
                // runAction. Each uses a RecordingActionBlock whose last argument is 2, 0 and 1
                // respectively.
                viewModel.runAction(FileOperation.SHARE, new RecordingActionBlock(viewModel, null, 2));
                return Unit.INSTANCE;
            }
            case 16: {
                RecordingCompletionPreviewActivity activity = (RecordingCompletionPreviewActivity) target;
                // Up to API 28 exporting needs the legacy storage permission first
                if (Build.VERSION.SDK_INT <= 28) {
                    // If the permission is not granted, processing is set to true and the export
                    // is not started from this call.
                    if (PermissionHelpers.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                        activity.processing.setValue(Boolean.TRUE);
                        return Unit.INSTANCE;
                    }
                }
                RecordingItemViewModel viewModel = activity.getRecordingViewModel();
                viewModel.runAction(FileOperation.EXPORT_TO_GALLERY, new RecordingActionBlock(viewModel, null, 0));
                return Unit.INSTANCE;
            }
            case 17: {
                RecordingItemViewModel viewModel = (RecordingItemViewModel) target;
                viewModel.runAction(FileOperation.MOVE_TO_TRASH, new RecordingActionBlock(viewModel, null, 1));
                return Unit.INSTANCE;
            }
            case 18: {
                PendingTask task = (PendingTask) target;
                if (!(Boolean) task.busyState.getValue() && !task.closed) {
                    task.dispatchRequested = true;
                    task.dispatch();
                }
                return Unit.INSTANCE;
            }
            case 19:
                ((NotificationHolder) target).notificationManager.cancel(10207);
                return Unit.INSTANCE;
            case 20:
                (((Boolean) ((RecordingOverlayHost) target).isRecordingSupplier.invoke())
                        .booleanValue()
                                ? ((RecordingOverlayHost) target).onRecordingStop
                                : ((RecordingOverlayHost) target).onRecordingStart)
                                                .invoke();
                return Unit.INSTANCE;
            case 21:
                (((Boolean) ((RecordingOverlayHost) target).isRecordingSupplier.invoke())
                        .booleanValue()
                                ? ((RecordingOverlayHost) target).onRecordingStop
                                : ((RecordingOverlayHost) target).onRecordingStart)
                                                .invoke();
                return Unit.INSTANCE;
            case 22: {
                RecordingOverlayHost host = (RecordingOverlayHost) target;
                // Cancels any pending guide-dismiss job and clears the reference, so a stale job
                // cannot be cancelled twice or fire later.
                CancellableJob job = host.guideDismissJob;
                if (job != null) {
                    job.cancel();
                }
                host.guideDismissJob = null;
                MagicControlPanel panel = host.magicControlPanel;
                // Only a showing panel is updated. magicPanelState is replaced with a copyWith
                // result, and magicControlPanel is read again before the new state is pushed to
                // its uiState.
                if (panel != null && panel.isShowing()) {
                    MagicPanelState state = host.magicPanelState =
                            MagicPanelState.copyWith(host.magicPanelState, null, null, null, false, 15);
                    MagicControlPanel currentPanel = host.magicControlPanel;
                    if (currentPanel != null) {
                        currentPanel.uiState.setValue(state);
                    }
                }
                host.onGuideDismissed.invoke();
                // Once the guide has been dismissed, a recording in progress is stopped as well.
                if ((Boolean) host.isRecordingSupplier.invoke()) {
                    host.onRecordingStop.invoke();
                }
                return Unit.INSTANCE;
            }
            case 23:
                ((RecordingOverlayHost) target).magicControlCallback.invoke();
                ((RecordingOverlayHost) target).isWatermarkEnabled.invoke();
                return Unit.INSTANCE;
            case 24: {
                RecordingOverlayHost host = (RecordingOverlayHost) target;
                // Does the same job cancel as case 22, but then only runs the magic control
                // callback.
                CancellableJob job = host.guideDismissJob;
                if (job != null) {
                    job.cancel();
                }
                host.guideDismissJob = null;
                host.magicControlCallback.invoke();
                return Unit.INSTANCE;
            }
            case 25:
                ((RecordingOverlayHost) target)
                        .sendShortcutAction("com.zenratia.irecordscreen.action.FLOATING_SHORTCUT_OPEN_WATERMARK_ENTRY");
                return Unit.INSTANCE;
            case 26: {
                Unit unit = Unit.INSTANCE;
                RecordingOverlayHost host = (RecordingOverlayHost) target;
                // The menu is collapsed and any tool popup is dismissed before the drawing overlay
                // is built.
                host.setMenuExpanded(false);
                ToolPopup popup = host.toolPopup;
                if (popup != null) {
                    popup.dismiss();
                }
                VendorSettingsHelper.logInfo("RecordingOverlayHost", "showDrawingOverlay: requested");
                // The overlay receives an ActionInvoker with id 28 as a callback, so its
                // screenshot request runs case 28 on this same host. requireNonNull throws if
                // overlayContext is null.
                DrawingOverlay overlay = new DrawingOverlay(Objects.requireNonNull(host.overlayContext), host.drawingState,
                        new OverlayHostCallback(host, 0),
                        new ActionInvoker(0, host, RecordingOverlayHost.class, "requestDrawingScreenshot",
                                "requestDrawingScreenshot()V", 0, 28),
                        new OverlayHostAction(host, 4));
                // The host records the overlay before trying to show it; the reference is cleared
                // again below if showing fails.
                host.drawingOverlay = overlay;
                WindowManager windowManager = overlay.windowManager;
                Context context = overlay.context;
                OverlayLifecycleOwner lifecycleOwner = overlay.lifecycleOwner;
                // shown starts as true, so an overlay whose view already exists counts as shown
                // and is not added a second time.
                boolean shown = true;
                if (overlay.overlayView == null) {
                    // Without overlay permission no view is created, and shown becomes false.
                    if (!Settings.canDrawOverlays(context)) {
                        VendorSettingsHelper.logWarning("DrawingOverlay", "show: blocked without overlay permission");
                        shown = false;
                    } else {
                        OverlayComposeView view = new OverlayComposeView(context);
                        view.post(new ViewRunnable(view, 0));
                        // Both the lifecycle owner and the saved-state owner are tagged on the
                        // view before it is added, and both point to the overlay's own lifecycle
                        // owner.
                        view.setTag(R.id.view_tree_lifecycle_owner, lifecycleOwner);
                        view.setTag(R.id.view_tree_saved_state_registry_owner, lifecycleOwner);
                        view.setViewCompositionStrategy(CompositionStrategies.overlayStrategy);
                        DrawingOverlayContent content = new DrawingOverlayContent(overlay, 0);
                        view.setContent(new ComposableLambda(content, true, 1228324330));
                        Object addResult;
                        try {
                            // overlayView is set before addView, which is why the failure path
                            // below has to reset it to null.
                            overlay.overlayView = view;
                            int sdkInt = Build.VERSION.SDK_INT;
                            // The window fills the screen, its type depends on whether the SDK is
                            // at least 26, and from SDK 28 the cutout area is allowed.
                            WindowManager.LayoutParams params = new WindowManager.LayoutParams(-1, -1,
                                    sdkInt >= 26 ? 2038 : 2002, 67634464, -3);
                            params.gravity = 8388659;
                            if (sdkInt >= 28) {
                                LayoutParamsHelper.allowCutout(params);
                            }
                            windowManager.addView(view, params);
                            // The lifecycle moves to RESUMED only after a successful addView, and
                            // never if the owner has already been destroyed.
                            if (!lifecycleOwner.destroyed) {
                                lifecycleOwner.lifecycleRegistry.setCurrentState(LifecycleState.RESUMED);
                            }
                            VendorSettingsHelper.logInfo("DrawingOverlay", "show: attached");
                            addResult = Boolean.TRUE;
                        } catch (Throwable th) {
                            addResult = new LoadFailure(th);
                        }
                        Throwable addError = LoadResult.exceptionOf(addResult);
                        // On failure, the view is removed if it did get attached, any error from
                        // that removal is ignored, and the composition is disposed.
                        if (addError != null) {
                            overlay.overlayView = null;
                            VendorSettingsHelper.logErrorWithCause("DrawingOverlay", "show: add view failed", addError);
                            try {
                                if (view.isAttachedToWindow()) {
                                    windowManager.removeViewImmediate(view);
                                }
                            } catch (Throwable ignored) {
                            }
                            view.disposeComposition();
                        }
                        // addResult is Boolean.TRUE only when addView returned normally, so in
                        // this branch shown is true exactly in that case.
                        shown = (Boolean) (addResult instanceof LoadFailure ? Boolean.FALSE : addResult);
                    }
                }
                // If the overlay could not be shown, the host drops it, restores the floating
                // controls and shows an unavailable message.
                if (!shown) {
                    host.drawingOverlay = null;
                    host.restoreFloatingControls();
                    host.messageHost.showMessage(R.string.drawing_overlay_unavailable);
                } else {
                    FloatingControls controls = host.floatingControls;
                    // With no floating controls there is nothing to raise, and the overlay stays.
                    if (controls != null) {
                        // Re-add the controls so they stay above the drawing overlay
                        boolean raised = false;
                        WindowManager controlsWindowManager = controls.windowManager;
                        FrameLayout rootView = controls.rootView;
                        // raised stays false if the root view or layout params are missing or
                        // overlay permission is gone; in each of those cases the drawing overlay
                        // is dismissed below.
                        if (rootView != null) {
                            WindowManager.LayoutParams layoutParams = controls.layoutParams;
                            if (layoutParams != null) {
                                Context controlsContext = controls.context;
                                if (!Settings.canDrawOverlays(controlsContext)) {
                                    VendorSettingsHelper.logWarning("FloatingControls",
                                            "bringToFront: blocked without overlay permission");
                                } else {
                                    Object removeResult;
                                    try {
                                        controlsWindowManager.removeViewImmediate(rootView);
                                        removeResult = unit;
                                    } catch (Throwable th) {
                                        removeResult = new LoadFailure(th);
                                    }
                                    // A failed removal is only logged, and the re-add is not
                                    // attempted.
                                    if (removeResult instanceof LoadFailure) {
                                        VendorSettingsHelper.logWarning("FloatingControls", "bringToFront: remove failed");
                                    } else {
                                        Object readdResult;
                                        try {
                                            controlsWindowManager.addView(rootView, layoutParams);
                                            VendorSettingsHelper.logInfo("FloatingControls", "bringToFront: completed");
                                            readdResult = Boolean.TRUE;
                                        } catch (Throwable th) {
                                            readdResult = new LoadFailure(th);
                                        }
                                        // If the re-add fails after a successful removal, the
                                        // controls are detached, so they are reset and raised
                                        // becomes false.
                                        if (LoadResult.exceptionOf(readdResult) != null) {
                                            controls.reset();
                                            VendorSettingsHelper.logError("FloatingControls", "bringToFront: add failed");
                                            readdResult = Boolean.FALSE;
                                        }
                                        raised = (Boolean) readdResult;
                                    }
                                }
                            }
                        }
                        // The drawing overlay is kept only when the controls were successfully
                        // raised above it.
                        if (!raised) {
                            VendorSettingsHelper.logWarning("RecordingOverlayHost",
                                    "showDrawingOverlay: unable to raise recording controls");
                            host.dismissDrawingOverlay();
                        }
                    }
                }
                return unit;
            }
            case 27: {
                ToolType toolType = ToolType.NONE;
                RecordingOverlayHost host = (RecordingOverlayHost) target;
                // In a blocking state the screenshot goes through the recording projection;
                // otherwise the permission flow starts. Both receive ToolType.NONE.
                if (ComposeHelpers.isBlockingState(
                        (Configuration2) ((MutableStateFlow) host.visibilityPolicy.stateHolder.flow).getValue())) {
                    host.captureWithProjection.invoke(toolType);
                } else {
                    host.requestPermissionFlow.invoke(toolType);
                }
                return Unit.INSTANCE;
            }
            case 28: {
                ToolType toolType = ToolType.DRAWING_OVERLAY;
                RecordingOverlayHost host = (RecordingOverlayHost) target;
                boolean recording = ComposeHelpers.isBlockingState(
                        (Configuration2) ((MutableStateFlow) host.visibilityPolicy.stateHolder.flow).getValue());
                DrawingOverlay overlay = host.drawingOverlay;
                if (recording) {
                    // capturingScreenshot allows one capture at a time: a request is ignored while
                    // it is set or while there is no overlay view. The overlay controls are hidden
                    // before the capture starts.
                    if (overlay != null && (overlay.overlayView != null && !overlay.capturingScreenshot)) {
                        overlay.capturingScreenshot = true;
                        overlay.controlsVisible.setValue(Boolean.FALSE);
                        VendorSettingsHelper.logInfo("DrawingOverlay", "prepareForScreenshot: controls hidden");
                        VendorSettingsHelper.logInfo("RecordingOverlayHost",
                                "requestDrawingScreenshot: using recording projection");
                        host.captureWithProjection.invoke(toolType);
                    }
                } else if (overlay != null) {
                    MutableStateHolder controlsVisible = overlay.controlsVisible;
                    if (overlay.overlayView != null && !overlay.capturingScreenshot) {
                        overlay.capturingScreenshot = true;
                        controlsVisible.setValue(Boolean.FALSE);
                        VendorSettingsHelper.logInfo("DrawingOverlay", "prepareForScreenshot: controls hidden");
                        VendorSettingsHelper.logInfo("RecordingOverlayHost",
                                "requestDrawingScreenshot: awaiting permission");
                        // If the permission flow returns false and the capture is still marked in
                        // progress, the flag is cleared and the controls are shown again. A true
                        // result leaves them hidden for the capture.
                        if (!(Boolean) host.requestPermissionFlow.invoke(toolType) && overlay.capturingScreenshot) {
                            overlay.capturingScreenshot = false;
                            controlsVisible.setValue(Boolean.TRUE);
                            VendorSettingsHelper.logInfo("DrawingOverlay",
                                    "restoreAfterScreenshotFailure: controls restored");
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            // Every id without its own case, including negative ones, hides the face camera.
            default: {
                ((RecordingOverlayHost) target).hideFaceCamera();
                return Unit.INSTANCE;
            }
        }
    }

}
