/*
 * Provides no-argument click actions for ProjectionConsentActivity and picks one by
 * switching_field. An action either launches a permission request, opens this app's system
 * settings page, or logs a dismissal and closes the consent flow. Case 4 and the default also
 * report a denial for the pending request, as a screenshot storage denial or a recording
 * projection denial, before calling finishConsent.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.zenratia.irecordscreen.projection.ProjectionConsentActivity;

import java.util.Objects;

public final class ProjectionConsentActions implements ValueProducer {
    public final int switching_field;
    public final ProjectionConsentActivity activity;

    public ProjectionConsentActions(ProjectionConsentActivity projectionConsentActivity, int i) {
        this.switching_field = i;
        this.activity = projectionConsentActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        ProjectionConsentActivity activity = this.activity;
        switch (this.switching_field) {
            case 0:
                activity.microphonePermissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
                return unit;
            case 1:
                // Cases 1 and 2 only log and close without reporting a denial. Per the log text,
                // the next action tries again.
                int i2 = ProjectionConsentActivity.NO_RESULT_CODE;
                VendorSettingsHelper.logInfo("ProjectionConsent", "recordingOverlayPermissionGuide: dismissed");
                activity.finishConsent();
                return unit;
            case 2:
                int i3 = ProjectionConsentActivity.NO_RESULT_CODE;
                VendorSettingsHelper.logInfo("ProjectionConsent", "recordingOverlayPermissionGuide: settings opened; retry on next action");
                activity.finishConsent();
                return unit;
            case 3:
                // Builds the app-details settings intent from a package: URI for the running
                // package name, and launches it through storagePermissionLauncher.
                activity.storagePermissionLauncher.launch(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Objects.requireNonNull(Uri.parse("package:" + activity.getPackageName()))));
                return unit;
            case 4:
                int i4 = ProjectionConsentActivity.NO_RESULT_CODE;
                VendorSettingsHelper.logInfo("ProjectionConsent", "screenshotStoragePermissionSettings: dismissed");
                // The denial is reported with the activity's current pendingRequestId, before
                // finishConsent.
                DenialReason denialReason = DenialReason.STORAGE_PERMISSION_DENIED;
                Long l = activity.pendingRequestId;
                activity.onPermissionDenied(RequestKind.SCREENSHOT, l, denialReason);
                activity.finishConsent();
                return unit;
            case 5:
                activity.cameraPermissionLauncher.launch(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Objects.requireNonNull(Uri.parse("package:" + activity.getPackageName()))));
                return unit;
            // Covers switching_field 6 and any value outside 0 to 5.
            default:
                int i6 = ProjectionConsentActivity.NO_RESULT_CODE;
                VendorSettingsHelper.logInfo("ProjectionConsent", "recordingRuntimePermissionSettings: dismissed");
                DenialReason denialReason2 = DenialReason.PROJECTION_PERMISSION_DENIED;
                Long l2 = activity.pendingRequestId;
                activity.onPermissionDenied(RequestKind.RECORDING, l2, denialReason2);
                activity.finishConsent();
                return unit;
        }
    }
}
