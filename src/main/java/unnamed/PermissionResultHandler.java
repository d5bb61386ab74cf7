/*
 * Handles three permission outcomes for FloatingPermissionActivity, chosen by kind. Kind 0 is the
 * camera request result, kind 1 the storage request result, and any other kind the return from the
 * app settings screen. Each handled path ends in one of three actions on the activity: dispatch
 * the pending command when the permission is held, reopen the settings page for a missing
 * permission, or cancel and finish when no permission can be tied to the command.
 */
package unnamed;

import android.os.Build;

import com.zenratia.irecordscreen.projection.FloatingPermissionActivity;

public final class PermissionResultHandler implements ResultCallback3 {
    public final int kind;
    public final FloatingPermissionActivity activity;

    public PermissionResultHandler(FloatingPermissionActivity floatingPermissionActivity, int i) {
        this.kind = i;
        this.activity = floatingPermissionActivity;
    }

    @Override
    public final void accept(Object obj) {
        boolean granted = true;
        switch (this.kind) {
            case 0:
                boolean cameraGranted = ((Boolean) obj).booleanValue();
                FloatingPermissionActivity cameraHost = this.activity;
                int cameraStableFlags = FloatingPermissionActivity.stableFlags;
                // The in-flight flag is cleared before branching, so it ends false whether the
                // request was granted or denied.
                cameraHost.runtimePermissionInFlight.setValue(Boolean.FALSE);
                VendorSettingsHelper.logInfo("FloatingPermission", "cameraPermissionResult: granted=" + cameraGranted);
                if (cameraGranted) {
                    cameraHost.dispatchPendingCommand();
                    break;
                } else {
                    cameraHost.showAppPermissionSettings(AppPermission.CAMERA);
                    break;
                }
            case 1:
                boolean storageGranted = ((Boolean) obj).booleanValue();
                FloatingPermissionActivity storageHost = this.activity;
                int storageStableFlags = FloatingPermissionActivity.stableFlags;
                storageHost.runtimePermissionInFlight.setValue(Boolean.FALSE);
                VendorSettingsHelper.logInfo("FloatingPermission", "storagePermissionResult: granted=" + storageGranted);
                if (storageGranted) {
                    storageHost.dispatchPendingCommand();
                    break;
                } else {
                    storageHost.showAppPermissionSettings(AppPermission.STORAGE);
                    break;
                }
            default:
                // The settings result carries no grant flag and is only null-checked, so the real
                // permission state is checked again below.
                ActivityResultData activityResultData = (ActivityResultData) obj;
                FloatingPermissionActivity settingsHost = this.activity;
                int settingsStableFlags = FloatingPermissionActivity.stableFlags;
                activityResultData.getClass();
                // Clears the blocked-permission state before deciding what to show next.
                settingsHost.blockedPermission.setValue(null);
                // Without a command there is nothing to check: permission stays null and the
                // result counts as denied.
                AppPermission permission = settingsHost.command != null ? FloatingPermissionActivity.permissionFor(settingsHost.command) : null;
                if (permission != null) {
                    int ordinal = permission.ordinal();
                    // Ordinal 0 is checked against the camera permission and ordinal 1 against
                    // storage, where checkPermission returning 0 means granted. Any other ordinal
                    // returns without dispatching, reopening settings or finishing.
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            UnreachableUtil.noWhenBranchMatched();
                            return;
                        } else {
                            // Storage permission is not required above API 28
                            granted = Build.VERSION.SDK_INT > 28
                                    || Toggle.checkPermission(settingsHost, "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
                        }
                    } else {
                        granted = Toggle.checkPermission(settingsHost, "android.permission.CAMERA") == 0;
                    }
                } else {
                    granted = false;
                }
                OutlinedHelpers.logFlag("appSettingsResult: granted=", "FloatingPermission", granted);
                // Example: a command with the storage ordinal on SDK 30 counts as granted and
                // dispatches. A camera ordinal that is still denied reopens the settings page for
                // that permission. No command leads to cancelAndFinish(true).
                if (granted) {
                    settingsHost.dispatchPendingCommand();
                    break;
                } else if (permission != null) {
                    settingsHost.showAppPermissionSettings(permission);
                    break;
                } else {
                    settingsHost.cancelAndFinish(true);
                    break;
                }
        }
    }
}
