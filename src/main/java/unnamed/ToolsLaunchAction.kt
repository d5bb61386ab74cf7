/*
 * Performs one idle-launch step for the floating tools host, chosen by an integer action code. The
 * step either completes or shows the magic control guide, opens the tools panel, refreshes the
 * watermark preview, or shows the face camera. Most steps first await policy settings from the
 * launch guard, log failures, and call onLaunchFinished so the host learns that the launch ended.
 * Cancellation is rethrown rather than logged.
 */
package unnamed

import android.widget.Toast
import com.garlerix.screen.record.R
import java.util.concurrent.CancellationException

class ToolsLaunchAction(
    private val host: FloatingToolsLauncher,
    private val action: Int
) {
    // action 决定本次启动执行哪一项操作
    suspend operator fun invoke() = when (action) {
        0 -> completeMagicControlGuide()
        1 -> openFloatingToolsPanel()
        2 -> refreshWatermark()
        3 -> showFaceCameraFromPermissionActivity()
        else -> showMagicControlGuide()
    }

    private suspend fun showMagicControlGuide() {
        val settings = try {
            host.launchGuard.state.awaitPolicy()
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            AppLog.e("IdleFloatingToolsLaunch", "showMagicControlGuide: settings unavailable", error)
            host.onLaunchFinished()
            return
        }
        // 覆盖层未显示引导时结束本次启动
        if (!host.overlayHost.showMagicControlGuide(settings.magicControl)) host.onLaunchFinished()
    }

    private suspend fun openFloatingToolsPanel() {
        val panelState = try {
            val settings = host.launchGuard.state.awaitPolicy()
            FloatingToolsPanelState(
                settings.floatingTools,
                settings.recording.orientation,
                settings.magicControl.enabled,
                3
            )
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            AppLog.e("IdleFloatingToolsLaunch", "openFloatingToolsPanel: settings unavailable", error)
            // On failure the user sees a short toast before the launch is finished.
            Toast.makeText(host.service, R.string.floating_tool_unavailable, Toast.LENGTH_SHORT).show()
            host.onLaunchFinished()
            return
        }
        host.overlayHost.showFloatingToolsPanel(panelState)
        // Finishing is signalled only after the panel request, unlike the guide path, which
        // finishes only when the overlay declines to show the guide.
        host.onLaunchFinished()
    }

    private suspend fun completeMagicControlGuide() {
        try {
            host.launchGuard.persistMagicControlGuideCompleted()
            AppLog.i("IdleFloatingToolsLaunch", "completeMagicControlGuide: persisted")
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            AppLog.e("IdleFloatingToolsLaunch", "completeMagicControlGuide: persistence failed", error)
        } finally {
            host.onLaunchFinished()
        }
    }

    private suspend fun refreshWatermark() {
        try {
            val settings = host.launchGuard.state.awaitPolicy()
            host.overlayHost.showWatermarkPreview(settings.watermark)
            AppLog.i("IdleFloatingToolsLaunch", "refreshWatermark: applied, enabled=${settings.watermark.enabled}")
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            AppLog.e("IdleFloatingToolsLaunch", "refreshWatermark: settings unavailable", error)
        } finally {
            host.onLaunchFinished()
        }
    }

    private suspend fun showFaceCameraFromPermissionActivity() {
        // When the host returns no settings, nothing is shown, and this step does not call
        // onLaunchFinished.
        host.readFaceCameraSettings()?.let { settings ->
            host.overlayHost.showFaceCameraFromPermissionActivity(settings)
        }
    }
}
