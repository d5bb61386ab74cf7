/*
 * Routes activity and permission results back into ProjectionConsentActivity, with variant
 * choosing which of six result kinds an instance handles. Variant 0 takes the screen-capture
 * consent result and checks that it still matches the activity's current purpose and request id.
 * It then starts the recording, screenshot or quality-detection service with the granted result
 * code and Intent, or reports a denial. The other variants handle notification, runtime and
 * storage permission results and then continue the activity's flow, show a dialog, or report a
 * failure and close. Shared state lives on the activity and its controllers, which take a lock
 * around their state changes.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.zenratia.irecordscreen.projection.ProjectionConsentActivity;
import com.zenratia.irecordscreen.recording.service.ScreenRecordingService;
import com.zenratia.irecordscreen.screenshot.ScreenshotCaptureService;
import com.garlerix.screen.record.R;

import java.util.Map;

public final class ProjectionResultHandler implements ResultCallback {
    /**
     * Chooses the branch in onResult: 0 consent result, 1 notification permission, 2 runtime
     * permission map, 3 return from permission settings, 4 legacy storage permission, and any
     * other value the return from storage settings.
     */
    public final int variant;
    /**
     * Holds the pending command, request id and controllers that this handler reads and updates.
     */
    public final ProjectionConsentActivity activity;

    public ProjectionResultHandler(ProjectionConsentActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void onResult(Object obj) {
        ProjectionConsentActivity activity = this.activity;
        switch (this.variant) {
            case 0: {
                ActivityResult result = (ActivityResult) obj;
                int stability = ProjectionConsentActivity.stability;
                PendingCommand pendingCommand = activity.pendingCommand;
                // Without a pending command no purpose can be derived, so the consent screen
                // closes with only a warning logged.
                if (pendingCommand != null) {
                    ConsentPurpose consentPurpose = Companion.toRecordingMode(pendingCommand);
                    Long l = activity.requestId;
                    // A null request id, or one the activity no longer treats as current for this
                    // purpose, marks the result as stale and it is handed to handleStaleResult.
                    if (l != null && activity.isCurrentRequest(consentPurpose, l)) {
                        int resultCode = result.resultCode;
                        Intent data = result.data;
                        // Consent counts only when the result code is RESULT_OK (-1) and a result
                        // Intent came back; a cancelled dialog gives a non-OK code.
                        boolean granted = resultCode == -1 && data != null;
                        long requestId = l.longValue();
                        VendorSettingsHelper.info("ProjectionConsent", "projectionResult: purpose=" + consentPurpose + ", requestId=" + requestId + ", granted=" + granted);
                        if (granted) {
                            // The purpose decides whether recording, a screenshot or the original quality detection starts.
                            int ordinal = consentPurpose.ordinal();
                            if (ordinal == 0) {
                                RecordingController recordingController = activity.recordingController();
                                if (data == null) {
                                    Checks.fail("Required value was null.");
                                    return;
                                }
                                VendorSettingsHelper.info("RecordingController", "startWithProjection: requestId=" + requestId + ", resultOk=" + (resultCode == -1));
                                RecordingRequest request;
                                // Under the controller lock the request must still be active and
                                // the PROJECTION_GRANTED transition must land in STARTING;
                                // otherwise request stays null and the grant is only logged as
                                // ignored with the current state's class name.
                                synchronized (recordingController.lock) {
                                    if (!recordingController.isActiveRequest(requestId) || !recordingController.transition(RecordingEvent.PROJECTION_GRANTED).equals(RecordingState.STARTING)) {
                                        request = null;
                                    } else {
                                        request = recordingController.pendingRequest;
                                    }
                                }
                                if (request == null) {
                                    VendorSettingsHelper.warn("RecordingController", "startWithProjection: ignored, state=".concat(recordingController.state.getValue().getClass().getSimpleName()));
                                } else {
                                    // The try/catch builds a result-style outcome: Unit on success
                                    // or a Failure wrapping the throwable, which exceptionOrNull
                                    // then unpacks.
                                    Object outcome;
                                    try {
                                        Context context = recordingController.context;
                                        // The start intent carries the request id, the consent
                                        // result code and Intent, and the pending request as
                                        // extras.
                                        Intent intent = new Intent(context, ScreenRecordingService.class).setAction("com.zenratia.irecordscreen.recording.service.action.START");
                                        intent.putExtra("recording_start_request_id", requestId);
                                        intent.putExtra("projection_result_code", resultCode);
                                        intent.putExtra("projection_result_data", data);
                                        intent.putExtra("recording_request", request);
                                        Toggle.startService(context, intent);
                                        outcome = Unit.INSTANCE;
                                    } catch (Throwable th) {
                                        outcome = new Failure(th);
                                    }
                                    Throwable error = Result.exceptionOrNull(outcome);
                                    if (error != null) {
                                        VendorSettingsHelper.error("RecordingController", "startWithProjection: service start failed", error);
                                        String message = error.getMessage();
                                        // A failed start moves the controller to a
                                        // SERVICE_START_FAILED failure, and the message falls back
                                        // to the exception's simple class name when it has none.
                                        recordingController.fail(new RecordingFailure(RecordingFailureCode.SERVICE_START_FAILED, message == null ? error.getClass().getSimpleName() : message, null));
                                    }
                                }
                                // Runs whether the start was accepted, ignored or failed, so the
                                // activity leaves after any grant in this branch.
                                activity.finishAfterRecordingStart();
                            } else if (ordinal == 1) {
                                PendingCommand pendingCommand2 = activity.pendingCommand;
                                // Only a ScreenshotCommand carries a result target; any other
                                // pending command falls back to NONE.
                                ScreenshotCommand screenshotCommand = pendingCommand2 instanceof ScreenshotCommand ? (ScreenshotCommand) pendingCommand2 : null;
                                ResultTarget resultTarget = screenshotCommand != null ? screenshotCommand.resultTarget : ResultTarget.NONE;
                                PermissionChecker screenshotController = activity.permissionChecker();
                                if (data == null) {
                                    Checks.fail("Required value was null.");
                                    return;
                                }
                                VendorSettingsHelper.info("ScreenshotController", "start: requestId=" + requestId + ", projectionGranted=" + (resultCode == -1) + ", resultTarget=" + resultTarget);
                                boolean started;
                                // The state moves to STARTING and the last result is cleared only
                                // while this request is still active, both under the same lock.
                                synchronized (screenshotController.lock) {
                                    if (!screenshotController.isActiveRequest(requestId)) {
                                        started = false;
                                    } else {
                                        screenshotController.mutableState.updateState(null, ScreenshotState.STARTING);
                                        screenshotController.lastResult = null;
                                        started = true;
                                    }
                                }
                                if (started) {
                                    Object outcome;
                                    try {
                                        Context context = screenshotController.context;
                                        int serviceStability = ScreenshotCaptureService.stability;
                                        Intent intent = new Intent(context, ScreenshotCaptureService.class);
                                        intent.setAction("com.zenratia.irecordscreen.screenshot.action.START");
                                        intent.putExtra("projection_result_code", resultCode);
                                        intent.putExtra("projection_result_data", data);
                                        // The target travels as its enum constant name, not as the
                                        // enum itself.
                                        intent.putExtra("screenshot_result_target", resultTarget.name());
                                        Toggle.startService(context, intent);
                                        outcome = Unit.INSTANCE;
                                    } catch (Throwable th) {
                                        outcome = new Failure(th);
                                    }
                                    Throwable error = Result.exceptionOrNull(outcome);
                                    if (error != null) {
                                        VendorSettingsHelper.error("ScreenshotController", "start: service start failed", error);
                                        String message = error.getMessage();
                                        screenshotController.fail(new ScreenshotFailure(FailureReason.SERVICE_START_FAILED, message == null ? error.getClass().getSimpleName() : message));
                                    }
                                } else {
                                    VendorSettingsHelper.warn("ScreenshotController", "start: ignored, state=".concat(screenshotController.mutableState.getValue().getClass().getSimpleName()));
                                }
                                // Capturing is judged by reading the public state flow back and
                                // comparing it with STARTING, not by the local started flag.
                                boolean capturing = MediaHelpers.areEqual(((MutableStateFlow) activity.permissionChecker().publicState.flow).getValue(), ScreenshotState.STARTING);
                                // For the drawing-overlay target the activity is also marked as
                                // waiting for the overlay.
                                if (capturing && resultTarget == ResultTarget.DRAWING_OVERLAY) {
                                    activity.awaitingOverlay = true;
                                }
                                // The task goes to the background only while capturing; if
                                // moveTaskToBack returns false, the screenshot is aborted on the
                                // next line.
                                boolean movedToBack = capturing ? activity.moveTaskToBack(true) : false;
                                activity.movedTaskToBack = movedToBack;
                                if (capturing && !movedToBack) {
                                    activity.permissionChecker().abort();
                                }
                                // A start that did not reach STARTING is reported to the activity
                                // before it finishes.
                                if (!capturing) {
                                    activity.onScreenshotStartRejected();
                                }
                                // This branch and the detection branch set resultHandled before
                                // finish.
                                activity.resultHandled = true;
                                activity.finish();
                            } else if (ordinal == 2) {
                                ThemeProvider themeProvider = activity.themeProvider();
                                if (data == null) {
                                    Checks.fail("Required value was null.");
                                    return;
                                }
                                // tryStart gates dispatch on the request id; when it returns false
                                // no service starts, but the activity still finishes.
                                if (themeProvider.tryStart(requestId)) {
                                    Object outcome;
                                    try {
                                        Context context = themeProvider.context;
                                        Intent intent = new Intent(context, ScreenRecordingService.class).setAction("com.zenratia.irecordscreen.recording.service.action.DETECT_ORIGINAL_QUALITY");
                                        intent.putExtra("projection_result_code", resultCode);
                                        intent.putExtra("projection_result_data", data);
                                        Toggle.startService(context, intent);
                                        outcome = Unit.INSTANCE;
                                    } catch (Throwable th) {
                                        outcome = new Failure(th);
                                    }
                                    Throwable error = Result.exceptionOrNull(outcome);
                                    if (error != null) {
                                        VendorSettingsHelper.error("OriginalQualityDetection", "startWithProjection: service dispatch failed", error);
                                        // On a dispatch failure the provider is reset and only an
                                        // error is logged; no failure is reported to the activity.
                                        themeProvider.reset();
                                    }
                                }
                                activity.resultHandled = true;
                                activity.finish();
                            } else {
                                // Any purpose ordinal other than 0, 1 or 2 reaches noMatch.
                                Unreachable.noMatch();
                            }
                        } else {
                            // A denial is reported against the activity's current request id with
                            // PROJECTION_PERMISSION_DENIED, and then the consent screen closes.
                            FailureReason failureReason = FailureReason.PROJECTION_PERMISSION_DENIED;
                            Long currentRequestId = activity.requestId;
                            activity.reportFailure(consentPurpose, currentRequestId, failureReason);
                            activity.closeConsent();
                        }
                    } else {
                        activity.handleStaleResult(consentPurpose, "projectionResult");
                    }
                } else {
                    VendorSettingsHelper.warn("ProjectionConsent", "projectionResult: missing purpose");
                    activity.closeConsent();
                }
                return;
            }
            case 1: {
                boolean granted = ((Boolean) obj).booleanValue();
                int stability = ProjectionConsentActivity.stability;
                LogHelpers.logFlag("notificationPermissionResult: granted=", "ProjectionConsent", granted);
                // A denied notification permission only shows a long toast; the flow continues in
                // both cases.
                if (!granted) {
                    Toast.makeText(activity, R.string.recording_notification_permission_denied, 1).show();
                }
                activity.continueAfterNotificationPermission();
                return;
            }
            case 2: {
                Map permissions = (Map) obj;
                int stability = ProjectionConsentActivity.stability;
                // The required list is derived again from the pending recording request; with no
                // request or no list, nothing counts as missing.
                RecordingRequest request = activity.pendingRecordingRequest();
                String firstMissingOrNull = null;
                if (request != null) {
                    ReadOnlyList required = RecordingPermissions.requiredPermissions(request);
                    if (required != null) {
                        ReadOnlyListIterator iterator = (ReadOnlyListIterator) required.listIterator(0);
                        while (iterator.hasNext()) {
                            String permission = (String) iterator.next();
                            // Missing when not granted in this request and not already held.
                            if (!MediaHelpers.areEqual(permissions.get(permission), Boolean.TRUE) && Toggle.checkSelfPermission(activity, permission) != 0) {
                                // The loop stops at the first missing permission in list order, so
                                // only that one is logged and named in the dialog.
                                firstMissingOrNull = permission;
                                break;
                            }
                        }
                    }
                }
                VendorSettingsHelper.info("ProjectionConsent", "recordingRuntimePermissionResult: missing=".concat(firstMissingOrNull == null ? "" : firstMissingOrNull));
                // With nothing missing the flow continues; otherwise a dialog built on
                // PermissionSettingsLambda for that permission is shown, and the consent stays
                // open.
                if (firstMissingOrNull == null) {
                    activity.continueAfterPermissions();
                } else {
                    VendorSettingsHelper.info("ProjectionConsent", "recordingRuntimePermissionSettings: shown for=".concat(firstMissingOrNull));
                    ComposeDialogs.show(activity, new ActionOptions(new PermissionSettingsLambda(activity, firstMissingOrNull, 0), true, 567440722));
                }
                return;
            }
            case 3: {
                ActivityResult it = (ActivityResult) obj;
                int stability = ProjectionConsentActivity.stability;
                RecordingRequest request = activity.pendingRecordingRequest();
                String firstMissingPermission = null;
                if (request != null) {
                    ReadOnlyList required = RecordingPermissions.requiredPermissions(request);
                    if (required != null) {
                        ReadOnlyListIterator iterator = (ReadOnlyListIterator) required.listIterator(0);
                        while (iterator.hasNext()) {
                            String permission = (String) iterator.next();
                            // On return from settings there is no result map, so only the current
                            // grant state of each permission counts.
                            if (Toggle.checkSelfPermission(activity, permission) != 0) {
                                firstMissingPermission = permission;
                                break;
                            }
                        }
                    }
                }
                VendorSettingsHelper.info("ProjectionConsent", "recordingPermissionSettingsResult: missing=".concat(firstMissingPermission == null ? "" : firstMissingPermission));
                // A missing permission or an absent pending request both end as a recording
                // denial; the toast appears only when a permission is named.
                if (firstMissingPermission != null || request == null) {
                    if (firstMissingPermission != null) {
                        // CAMERA gets the camera message, and any other missing permission gets
                        // the audio message.
                        Toast.makeText(activity, firstMissingPermission.equals("android.permission.CAMERA") ? R.string.face_camera_permission_denied : R.string.audio_permission_denied, 1).show();
                    }
                    ConsentPurpose consentPurpose = ConsentPurpose.RECORDING;
                    FailureReason failureReason = FailureReason.PROJECTION_PERMISSION_DENIED;
                    Long currentRequestId = activity.requestId;
                    activity.reportFailure(consentPurpose, currentRequestId, failureReason);
                    activity.closeConsent();
                } else {
                    activity.continueAfterPermissions();
                }
                return;
            }
            case 4: {
                boolean granted = ((Boolean) obj).booleanValue();
                int stability = ProjectionConsentActivity.stability;
                LogHelpers.logFlag("legacyStoragePermissionResult: granted=", "ProjectionConsent", granted);
                // Granted continues the flow; denied opens a dialog built on StorageSettingsLambda
                // instead of failing at once.
                if (granted) {
                    activity.continueAfterPermissions();
                } else {
                    VendorSettingsHelper.info("ProjectionConsent", "screenshotStoragePermissionSettings: shown");
                    ComposeDialogs.show(activity, new ActionOptions(new StorageSettingsLambda(activity, 0), true, 2075976613));
                }
                return;
            }
            default: {
                ActivityResult result = (ActivityResult) obj;
                int stability = ProjectionConsentActivity.stability;
                // The returned ActivityResult is not read; only whether WRITE_EXTERNAL_STORAGE is
                // now held decides the outcome.
                boolean granted = Toggle.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
                LogHelpers.logFlag("screenshotStorageSettingsResult: granted=", "ProjectionConsent", granted);
                if (granted) {
                    activity.continueAfterPermissions();
                } else {
                    // Still denied ends the screenshot request with STORAGE_PERMISSION_DENIED, and
                    // then the consent screen closes.
                    ConsentPurpose consentPurpose = ConsentPurpose.SCREENSHOT;
                    FailureReason failureReason = FailureReason.STORAGE_PERMISSION_DENIED;
                    Long currentRequestId = activity.requestId;
                    activity.reportFailure(consentPurpose, currentRequestId, failureReason);
                    activity.closeConsent();
                }
                return;
            }
        }
    }
}
