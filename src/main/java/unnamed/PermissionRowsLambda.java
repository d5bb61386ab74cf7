/*
 * Composable body for one system-access settings row, selected by caseIndex. The rows are overlay,
 * storage, background power, microphone, camera, and notifications as the default. Every row reads
 * its status from the shared PermissionState and wires a callback from
 * SystemAccessSettingsActions. The first invoke argument is ignored, the second is the Composer,
 * and the third holds the change flags.
 */
package unnamed;

import com.garlerix.screen.record.R;

public final class PermissionRowsLambda implements ComposeContentFunction {
   /**
    * Fixed row selector; any value other than 0–4 renders the notifications row.
    */
   public final int caseIndex;
   public final PermissionState permState;
   public final SystemAccessSettingsActions actions;

   public PermissionRowsLambda(PermissionState permState, SystemAccessSettingsActions actions, int caseIndex) {
      this.caseIndex = caseIndex;
      this.permState = permState;
      this.actions = actions;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third) {
      int index = this.caseIndex;
      Unit unit = Unit.INSTANCE;
      SystemAccessSettingsActions actions = this.actions;
      PermissionState state = this.permState;
      switch (index) {
         case 0: {
            Composer composer = (Composer) second;
            int flags = (Integer) third;
            // Only bits 0 and 4 are tested: flags 16 gives false here, while 0, 1 or 17 give true.
            if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
               boolean overlayAllowed = state.overlayAllowed;
               // The overlay row is the only one tied to onOverlayPermission; its allowed flag is
               // passed last.
               UiElements.permissionRow(R.string.settings_overlay_permission, R.drawable.ic_float_permission, 0, actions.onOverlayPermission, composer, overlayAllowed);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 1: {
            Composer composer = (Composer) second;
            int flags = (Integer) third;
            if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
               String title = Strings.stringResource(R.string.system_access_storage, composer);
               Boolean storageAllowed = state.storageAllowed;
               String status;
               // A null storageAllowed means no status was read, and the row falls back to a
               // not-required text.
               if (storageAllowed == null) {
                  // Each branch opens a replace group under its own key, including the empty null
                  // branch, so slot layout stays distinct between the two shapes.
                  composer.startReplaceGroup(-1079866529);
                  composer.end(false);
                  status = null;
               } else {
                  composer.startReplaceGroup(-1079866528);
                  status = Strings.stringResource(storageAllowed.booleanValue() ? R.string.settings_status_allowed
                        : R.string.settings_status_not_allowed, composer);
                  composer.end(false);
               }
               // groupedString opens its own group for the fallback text; the non-null path still
               // opens and closes a matching empty group.
               if (status == null) {
                  status = ComposeHelpers.groupedString(composer, -1974493899, R.string.system_access_not_required, composer, false);
               } else {
                  composer.startReplaceGroup(-1974497898);
                  composer.end(false);
               }
               // Storage is not a toggle row; tapping it opens the app settings screen.
               SettingRows.settingRow(title, status, 0, false, Strings.stringResource(R.string.system_access_storage_description, composer),
                     R.drawable.ic_material_download, false, null, null, null, null, false, actions.onOpenAppSettings, composer, 0, 0,
                     4044);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 2: {
            Composer composer = (Composer) second;
            int flags = (Integer) third;
            if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
               // Restriction wins over the optimization state: backgroundRestricted true shows the
               // restricted text even when batteryOptimizationIgnored is also true.
               SettingRows.settingRow(Strings.stringResource(R.string.system_access_background_power, composer),
                     Strings.stringResource(state.backgroundRestricted ? R.string.settings_background_runtime_restricted
                     : state.batteryOptimizationIgnored ? R.string.system_access_battery_optimization_ignored
                     : R.string.system_access_battery_optimization_active, composer), 0, false,
                     Strings.stringResource(R.string.system_access_background_power_description, composer),
                     R.drawable.ic_material_battery_saver, false, null, null, null, null, false, actions.onBackgroundPower, composer, 0,
                     0, 4044);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 3: {
            Composer composer = (Composer) second;
            int flags = (Integer) third;
            if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
               boolean microphoneGranted = state.microphoneGranted;
               // Microphone and camera rows both route taps to onOpenAppSettings.
               UiElements.permissionRow(R.string.system_access_microphone, R.drawable.ic_material_mic, 0, actions.onOpenAppSettings, composer, microphoneGranted);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 4: {
            Composer composer = (Composer) second;
            int flags = (Integer) third;
            if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
               boolean cameraGranted = state.cameraGranted;
               UiElements.permissionRow(R.string.system_access_camera, R.drawable.ic_material_photo_camera, 0, actions.onOpenAppSettings, composer, cameraGranted);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         default: {
            Composer composer = (Composer) second;
            int flags = (Integer) third;
            if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
               boolean notificationsGranted = state.notificationsGranted;
               UiElements.permissionRow(R.string.system_access_notifications, R.drawable.ic_material_notifications, 0, actions.onNotifications, composer, notificationsGranted);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
      }
   }
}
