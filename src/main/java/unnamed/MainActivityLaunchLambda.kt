/*
 * Runs one of four MainActivity continuations chosen by variant: 0 stores privacy consent, 1
 * enables quick controls from saved settings and finishes the task, 2 resumes enabling
 * notification quick controls, and any other value resumes the quick-controls launch. Variant 2
 * and the default case both ask the notification permission helper for a decision on one channel.
 * They then branch on its three outcomes: granted, denied, or a StatusResult carrying an
 * availability. Variants 1 and 2 recheck their pending flags and isFinishing before acting, since
 * the activity may have moved on in the meantime.
 */
package unnamed

import android.widget.Toast
import com.zenratia.irecordscreen.MainActivity
import com.garlerix.screen.record.R
import java.io.IOException

internal class MainActivityLaunchLambda(
    private val variant: Int,
    private val activity: MainActivity,
) {
    suspend fun invoke() {
        when (variant) {
            0 -> {
                try {
                    // Saving comes first, so if it throws IOException none of the flags below
                    // change and the user sees a toast instead; other exception types are not
                    // caught here.
                    activity.preferencesRepository.savePrivacyConsent()
                    activity.privacyConsentGiven = true
                    activity.quickControlsRequested = true
                    activity.quickControlsLaunching.value = false
                    PrivacyStore.markAccepted(activity, true)
                    activity.syncNotificationQuickControls()
                    AppLog.logInfo("MainActivity", "privacyConsent: accepted")
                } catch (e: IOException) {
                    AppLog.logErrorWithCause("MainActivity", "privacyConsent: persistence failed", e)
                    Toast.makeText(
                        activity,
                        R.string.privacy_consent_save_failed,
                        Toast.LENGTH_LONG,
                    ).show()
                }
            }
            1 -> {
                // Only the first emitted settings value is used, and it is used only if the launch
                // is still wanted afterwards.
                val settings = FlowOperators.awaitFirst(activity.preferencesRepository.settings)
                if (activity.quickControlsLaunchActive && !activity.isFinishing) {
                    ToggleFlags.ACTIVE.set(true)
                    // The Boolean that ensureFloatingShortcut returns is what gets logged as the
                    // accepted flag.
                    ErrorReporter.logFlag(
                        "activateQuickControlsAndFinish: accepted=",
                        "MainActivity",
                        activity.ensureFloatingShortcut(
                            settings.notificationControls,
                            settings.floatingControls,
                            settings.shortcutControls,
                            settings.tileControls,
                        ),
                    )
                    activity.launchPending = false
                    activity.finishAndRemoveTask()
                }
            }
            2 -> {
                val permissions = activity.getNotificationPermission()
                val status = activity.getNotificationPermission().getChannelStatus(
                    "recording_shortcuts",
                    NotificationStatus.SHORTCUT_CHANNEL_DISABLED,
                )
                val decision = permissions.ensurePermission(status)
                if (activity.pendingNotificationQuickControlsEnable && !activity.isFinishing) {
                    activity.syncNotificationQuickControls()
                    AppLog.logInfo("MainActivity", "continueNotificationQuickControlsEnable: decision=$decision")
                    when (decision) {
                        NotificationPermissionGranted -> activity.restoreIdleForProcess()
                        PermissionDenied -> {
                            if (activity.pendingNotificationQuickControlsEnable && !activity.isFinishing) {
                                // If the runtime permission request could not be started, the user
                                // is sent to notification settings, marked as needing the runtime
                                // permission.
                                if (!activity.requestNotificationPermission()) {
                                    activity.openNotificationSettings(
                                        NotificationStatus.RUNTIME_PERMISSION_REQUIRED,
                                    )
                                }
                            }
                        }
                        is StatusResult -> activity.openNotificationSettings(decision.availability)
                    }
                }
            }
            else -> {
                val permissions = activity.getNotificationPermission()
                val status = activity.getNotificationPermission().getChannelStatus(
                    "screen_recording",
                    NotificationStatus.RECORDING_CHANNEL_DISABLED,
                )
                val decision = permissions.ensurePermission(status)
                when (decision) {
                    NotificationPermissionGranted -> {
                        // Granted: the launch goes straight on to the exit-confirmation step.
                        activity.maybeShowExitConfirmation()
                    }
                    PermissionDenied -> {
                        AppLog.logInfo("MainActivity", "continueQuickControlsLaunch: requesting notification permission")
                        // Denied: stop if the launch was dropped or the activity is finishing;
                        // otherwise launchPending is cleared before the permission request is
                        // made.
                        if (!activity.quickControlsLaunchActive || activity.isFinishing) return
                        activity.launchPending = false
                        if (!activity.requestNotificationPermission()) {
                            // When no permission request could be started, a toast explains why,
                            // and the launch still proceeds to the exit-confirmation step.
                            Toast.makeText(
                                activity,
                                R.string.recording_notification_permission_denied,
                                Toast.LENGTH_LONG,
                            ).show()
                            activity.maybeShowExitConfirmation()
                        }
                    }
                    is StatusResult -> {
                        // Any other availability is logged, and the launch carries on without
                        // notifications.
                        AppLog.logInfo(
                            "MainActivity",
                            "continueQuickControlsLaunch: continuing without notifications, availability=${decision.availability}",
                        )
                        activity.maybeShowExitConfirmation()
                    }
                }
            }
        }
    }
}
