/*
 * Callback for one step of starting a recording, and the constructor used fixes its kind. Kind 0
 * runs when the permission overview is acknowledged: it clears overviewShown, sets the recording
 * flag, runs onAcknowledged and then requests recording. Kind 1 runs when setup is confirmed. It
 * checks required permissions, overlay access and notifications, then either raises the permission
 * dialog or goes on to request recording. Both request paths call RecordingUtils.requestRecording
 * with the session name, setup flag, flow callback, navigator and error flag.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public final class RecordingPermissionStep implements ValueProducer {
    public final int kind;
    public final ValueProducer onAcknowledged;
    public final ConsentState settings;
    public final MutableState overviewShown;
    public final MutableState recordingFlag;
    public final RecordingSetupState permissionState;
    public final Context context;
    public final String sessionName;
    public final MutableState permissionDialogShown;
    public final MutableState setupFlag;
    public final Combiner flowCallback;
    public final Callback navigator;
    public final MutableState errorFlag;

    /**
     * Builds the kind 0 step, used when the user acknowledges the permission overview.
     */
    public RecordingPermissionStep(ValueProducer onAcknowledged, ConsentState settings, MutableState overviewShown, MutableState recordingFlag, RecordingSetupState permissionState, Context context, String sessionName, MutableState permissionDialogShown, MutableState setupFlag, Combiner flowCallback, Callback navigator, MutableState errorFlag) {
        this.kind = 0;
        this.onAcknowledged = onAcknowledged;
        this.settings = settings;
        this.overviewShown = overviewShown;
        this.recordingFlag = recordingFlag;
        this.permissionState = permissionState;
        this.context = context;
        this.sessionName = sessionName;
        this.permissionDialogShown = permissionDialogShown;
        this.setupFlag = setupFlag;
        this.flowCallback = flowCallback;
        this.navigator = navigator;
        this.errorFlag = errorFlag;
    }

    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableState overviewShown = this.overviewShown;
        ValueProducer onAcknowledged = this.onAcknowledged;
        switch (i) {
            case 0:
                // The state changes and onAcknowledged run before the request, so both are in
                // place by the time requestRecording is called.
                overviewShown.setValue(Boolean.FALSE);
                this.recordingFlag.setValue(Boolean.TRUE);
                onAcknowledged.invoke();
                VendorSettingsHelper.logInfo("RecordingStartFlow", "recordingPermissionOverview: acknowledged");
                RecordingUtils.requestRecording(this.permissionState, this.context, this.sessionName, this.permissionDialogShown, this.setupFlag, this.flowCallback, this.navigator, this.errorFlag, this.settings);
                break;
            default:
                RecordingSetupState setupState = this.permissionState;
                boolean skipOverview = setupState.skipOverview;
                VendorSettingsHelper.logInfo("RecordingStartFlow", "recordingSetup: confirmed");
                ConsentState consentState = this.settings;
                ReadOnlyList requiredPermissions = RecordingPermissions.requiredPermissions(consentState);
                Context context2 = this.context;
                // The overview is needed when a required permission, overlay access or notifications are missing.
                boolean needsOverview = false;
                check:
                {
                    // An empty list skips the loop. The first permission whose check returns
                    // non-zero leaves the block with needsOverview true, so the overlay and
                    // notification checks run only when every listed permission passes.
                    if (!requiredPermissions.isEmpty()) {
                        ReadOnlyListIterator iterator = (ReadOnlyListIterator) requiredPermissions.listIterator(0);
                        while (iterator.hasNext()) {
                            if (Toggle.checkPermission(context2, (String) iterator.next()) != 0) {
                                needsOverview = true;
                                break check;
                            }
                        }
                    }
                    // The notification permission is checked only on API 33 and later; below that,
                    // only overlay access and the notification manager's enabled state are
                    // checked.
                    if (!Settings.canDrawOverlays(context2) || Build.VERSION.SDK_INT >= 33
                            && Toggle.checkPermission(context2, "android.permission.POST_NOTIFICATIONS") != 0
                            || !new NotificationAccess(context2).manager.areNotificationsEnabled()) {
                        needsOverview = true;
                    }
                }
                MutableState recordingFlag = this.recordingFlag;
                // The overview is bypassed when skipOverview is set, when overviewShown is already
                // true, or when nothing is missing. For example, skipOverview false, overviewShown
                // false and needsOverview true lead to the else branch.
                if (skipOverview || ((Boolean) overviewShown.getValue()).booleanValue() || !needsOverview) {
                    // This holds inside the branch only when the bypass came from nothing missing,
                    // so overviewShown is marked and onAcknowledged runs before recording is
                    // requested.
                    if (!skipOverview && !((Boolean) overviewShown.getValue()).booleanValue()) {
                        overviewShown.setValue(Boolean.TRUE);
                        onAcknowledged.invoke();
                        VendorSettingsHelper.logInfo("RecordingStartFlow", "recordingPermissionOverview: skipped; permissions available");
                    }
                    RecordingUtils.requestRecording(setupState, context2, this.sessionName, recordingFlag, this.setupFlag, this.flowCallback, this.navigator, this.errorFlag, consentState);
                } else {
                    // On this path recordingFlag receives the consent settings and the dialog flag
                    // is raised; no recording is requested.
                    recordingFlag.setValue(consentState);
                    this.permissionDialogShown.setValue(Boolean.TRUE);
                    VendorSettingsHelper.logInfo("RecordingStartFlow", "recordingPermissionOverview: shown");
                }
        }
        return unit;
    }

    /**
     * Builds the kind 1 step, used when the recording setup is confirmed.
     */
    public RecordingPermissionStep(ConsentState settings, Context context, RecordingSetupState permissionState, ValueProducer onAcknowledged, MutableState overviewShown, MutableState recordingFlag, MutableState permissionDialogShown, String sessionName, MutableState setupFlag, Combiner flowCallback, Callback navigator, MutableState errorFlag) {
        this.kind = 1;
        this.settings = settings;
        this.context = context;
        this.permissionState = permissionState;
        this.onAcknowledged = onAcknowledged;
        this.overviewShown = overviewShown;
        this.recordingFlag = recordingFlag;
        this.permissionDialogShown = permissionDialogShown;
        this.sessionName = sessionName;
        this.setupFlag = setupFlag;
        this.flowCallback = flowCallback;
        this.navigator = navigator;
        this.errorFlag = errorFlag;
    }
}
