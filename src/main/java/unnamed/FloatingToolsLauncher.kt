/*
 * Launches floating-tool activities and recording requests from a running recording service, and
 * reports failures with a log entry, a toast and a caller-supplied flash callback. Activity
 * launches go through PermissionActivityLauncher: beginLaunch captures state before the attempt,
 * and launch runs only if startActivity did not throw. readFaceCameraSettings reads the first
 * preferences value, and on any non-cancellation failure it disables the camera item and invokes
 * onFailure. showRegionSelector stores the request before checking whether region selection can go
 * ahead, and stops the service when it cannot.
 */
package unnamed

import android.content.Intent
import android.widget.Toast
import com.zenratia.irecordscreen.recording.service.ScreenRecordingService
import com.garlerix.screen.record.R
import java.io.Serializable
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FloatingToolsLauncher(
    val service: ScreenRecordingService,
    val overlayHost: RecordingOverlayHost,
    val launchGuard: PreferencesRepository,
    val cameraSettings: SettingsStore,
    val scope: CoroutineScope,
    val canRecord: () -> Boolean,
    val onFailure: StopCheck,
) {
    /**
     * Starts empty and is overwritten by every showRegionSelector call, even one that then refuses
     * and stops the service.
     */
    var pendingRequest = RatioPresets(null, null)

    fun launchPermissionActivity(
        intent: Intent,
        flags: Int,
        extras: Int,
        flash: ValueProducer,
    ) {
        // Must run before startActivity, because its result decides whether a failed launch also
        // records a background-launch warning.
        val wasRecordingForeground = PermissionActivityLauncher.beginLaunch(intent)
        runCatching { service.startActivity(intent) }
            .onFailure { error ->
                VendorSettingsHelper.logErrorWithCause(
                    "IdleFloatingToolsLaunch",
                    "launchPermissionActivity: activity launch failed",
                    error,
                )
                if (PermissionActivityLauncher.isBackgroundLaunch(wasRecordingForeground)) {
                    launchGuard.warnBackgroundLaunchEnqueueFailed(true)
                }
                flash()
                Toast.makeText(
                    service,
                    R.string.floating_tool_unavailable,
                    Toast.LENGTH_SHORT,
                ).show()
                // Result.onFailure is inline, so this returns from launchPermissionActivity itself
                // and skips PermissionActivityLauncher.launch after a failed start.
                return
            }
        PermissionActivityLauncher.launch(
            context = service,
            wasRecordingForeground = wasRecordingForeground,
            intent = intent,
            flags = flags,
            extras = extras,
            flash = flash,
            onBackgroundLaunchWarning = launchGuard::markBackgroundActivityLaunchWarning,
        )
    }

    suspend fun readFaceCameraSettings(): Serializable? {
        return try {
            firstValue(launchGuard.preferences).faceCameraSettings
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            VendorSettingsHelper.logErrorWithCause("IdleFloatingToolsLaunch", "readFaceCameraSettings: unavailable", e)
            cameraSettings.setEnabled(LayoutItem.CAMERA, false)
            onFailure()
            null
        }
    }

    fun requestFloatingRecording(area: RecordingArea, orientation: Orientation?) {
        // True only when an orientation is given and the area is a RegionArea; a RegionArea with a
        // null orientation gives false.
        val isRegion = orientation != null && area is RegionArea
        VendorSettingsHelper.logInfo("IdleFloatingToolsLaunch", "requestFloatingRecording: area=${area::class.java.simpleName}")
        scope.launch(block = RequestFloatingRecordingTask(this, area, isRegion, orientation, null))
    }

    fun showRegionSelector(request: RatioPresets) {
        pendingRequest = request
        // Refuses only when all three checks fail. Because of short-circuiting,
        // isFloatingToolsEnabled, and so applyForeground, runs only when recording is not possible
        // and no overlay is active.
        if (!canRecord() && !overlayHost.hasActiveOverlay() && !isFloatingToolsEnabled()) {
            Toast.makeText(service, R.string.region_selection_unavailable, Toast.LENGTH_SHORT).show()
            service.stopRecordingService()
            return
        }
        overlayHost.showRegionSelector(request)
    }

    fun isFloatingToolsEnabled(): Boolean {
        val mode = RecordingForegroundMode(ForegroundFeature.FLOATING_TOOLS, overlayHost.isCameraToolActive())
        return service.applyForeground(mode)
    }
}
