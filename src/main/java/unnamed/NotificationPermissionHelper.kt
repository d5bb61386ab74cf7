/*
 * Works out whether the app can post notifications on a channel, builds an intent for a
 * notification settings screen, and decides how a runtime permission request should go.
 * getChannelStatus checks the runtime grant, then app-wide enablement, then the channel's
 * importance. ensurePermission turns a status into a request result, asking the repository only
 * while no request is marked in flight. requestPermission sets that in-memory mark and persists it
 * through the repository.
 */
package unnamed

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.flow.first

class NotificationPermissionHelper(
    context: Context,
    private val requester: PreferencesRepository
) {
    /**
     * Stores the application context, so the helper does not keep whatever Activity or other
     * context was passed in.
     */
    private val context: Context = context.applicationContext

    /**
     * Set by requestPermission; while true, ensurePermission skips the repository's
     * canRequestPermission check.
     */
    private val requestInFlight = AtomicBoolean(false)

    fun getChannelStatus(channelId: String, cachedStatus: NotificationStatus): NotificationStatus {
        val basicStatus = when {
            // The runtime grant only exists on API 33 and above, and a missing grant is reported
            // ahead of app-level disablement.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                Toggle.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED -> {
                NotificationStatus.RUNTIME_PERMISSION_REQUIRED
            }
            !AppNotifications(context).notificationManager.areNotificationsEnabled() -> {
                NotificationStatus.APP_NOTIFICATIONS_DISABLED
            }
            else -> NotificationStatus.AVAILABLE
        }

        if (basicStatus != NotificationStatus.AVAILABLE) return basicStatus

        // Channels exist from API 26; a channel that is not found (null) counts as AVAILABLE,
        // while one set to IMPORTANCE_NONE returns the caller's cachedStatus instead of a fresh
        // value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = context.getSystemService(NotificationManager::class.java)
                .getNotificationChannel(channelId)
            if (channel != null && channel.importance == NotificationManager.IMPORTANCE_NONE) {
                return cachedStatus
            }
        }
        return NotificationStatus.AVAILABLE
    }

    fun createChannelSettingsIntent(channelId: String): Intent {
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS).apply {
                    putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                    putExtra(Settings.EXTRA_CHANNEL_ID, channelId)
                }
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                    putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                }
            }
            else -> {
                // For older releases this opens the app details page, addressed by a package: URI
                // rather than extras.
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.parse("package:${context.packageName}")
                }
            }
        }
    }

    suspend fun ensurePermission(currentStatus: NotificationStatus): PermissionRequestResult {
        return when (currentStatus) {
            NotificationStatus.AVAILABLE -> PermissionRequestResult.PermissionGranted

            NotificationStatus.RUNTIME_PERMISSION_REQUIRED -> {
                // Example: status RUNTIME_PERMISSION_REQUIRED, nothing in flight and
                // canRequestPermission false gives PermissionDenied; with a request in flight the
                // repository is not read and the status is returned wrapped.
                if (!requestInFlight.get()) {
                    if (!requester.canRequestPermission.first()) return PermissionRequestResult.PermissionDenied
                }
                PermissionRequestResult.StatusResult(NotificationStatus.RUNTIME_PERMISSION_REQUIRED)
            }

            else -> PermissionRequestResult.StatusResult(currentStatus)
        }
    }

    /**
     * Marks a runtime permission request as started and persists that mark.
     * Sets requestInFlight = true; a persistence failure is only logged.
     */
    suspend fun requestPermission() {
        // The flag is set before persisting, so later ensurePermission calls skip the repository
        // even if persistence fails.
        requestInFlight.set(true)
        runCatching { requester.markPermissionRequestStarted() }.onFailure { t ->
            VendorSettingsHelper.logErrorWithCause(
                "NotificationPermission",
                "markRuntimePermissionRequestStarted: persistence failed",
                t
            )
        }
    }
}
