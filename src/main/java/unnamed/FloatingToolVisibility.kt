/*
 * Sets whether a floating tool is shown by reading one settings snapshot, checking overlay
 * permission, updating the shared tool state first and then sending a command intent to the
 * recording service. If the service call throws, the state update is rolled back. The smaller
 * helpers update a selection flag through the store, emit a switch event on one of two flows,
 * persist a switch preference, and animate a value between two levels.
 */
package unnamed

import android.content.Intent
import android.provider.Settings
import com.zenratia.irecordscreen.recording.service.ScreenRecordingService
import java.io.IOException
import java.util.LinkedHashSet
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

suspend fun FloatingToolsManager.setFloatingToolVisible(
    tool: FloatingTool,
    visible: Boolean,
) {
    val settings = settingsRepository.settings.first()
    val host = toolHost
    val autoEdge = settings.floatingControlsAutoEdge
    val controlStyle = settings.floatingControlStyle
    val showControls = settings.showFloatingControls
    val savedRegions = settings.savedRegions
    val drawingSettings = settings.drawingSettings
    val toolState = host.state
    val context = host.context
    val canDrawOverlays = Settings.canDrawOverlays(context)
    VendorSettingsHelper.logInfo(
        "FloatingTools",
        "setVisible: tool=$tool, visible=$visible, overlay=$canDrawOverlays",
    )
    // Only showing needs overlay permission. Without it, the active tool is cleared and no service
    // command is sent, while hiding always goes on to the service.
    if (visible && !Settings.canDrawOverlays(context)) {
        VendorSettingsHelper.logWarn(
            "FloatingTools",
            "setVisible: blocked without overlay permission, tool=$tool",
        )
        toolState.update { FloatingToolState.withTool(it, null) }
        return
    }
    // The tool is marked active (or cleared when hidden) before the service call so a failed call
    // can be rolled back in the catch below.
    toolState.update { current ->
        FloatingToolState.withTool(
            current,
            if (visible) tool else current.activeTool.takeIf { active -> active != tool },
        )
    }
    if (tool == FloatingTool.RECORDER && visible) {
        ErrorReporter.flag.set(true)
    }
    // The intent carries the settings read at the start along with the tool name and the requested
    // visibility, so the service receives one consistent snapshot.
    val intent = Intent(context, ScreenRecordingService::class.java)
        .setAction("com.zenratia.irecordscreen.recording.service.action.SET_FLOATING_TOOL_VISIBILITY")
        .putExtra("floating_tool", tool.name)
        .putExtra("floating_tool_visible", visible)
        .putExtra("floating_controls_auto_edge", autoEdge)
        .putExtra("floating_control_style", controlStyle.storedValue())
        .putExtra("show_floating_controls", showControls)
        .putExtra("saved_regions", savedRegions)
        .putExtra("drawing_settings", drawingSettings)
    try {
        // Showing goes through FloatUtils.startForeground, while hiding uses a plain startService
        // call.
        if (visible) {
            FloatUtils.startForeground(context, intent)
        } else {
            context.startService(intent)
        }
    } catch (exception: Throwable) {
        VendorSettingsHelper.logErrorWithCause(
            "FloatingTools",
            "setVisible: service command failed, tool=$tool",
            exception,
        )
        // Clear the active tool only while it is still the one that failed.
        toolState.update { current ->
            val activeTool = current.activeTool
            FloatingToolState.withTool(current, if (activeTool == tool) null else activeTool)
        }
    }
}

suspend fun SelectionHost.setSelectionFlag(ids: LinkedHashSet<Long>, flag: Boolean) =
    store().setFlag(ids, flag).await()

suspend fun SwitchEventSink.sendSwitchEvent(enabled: Boolean, event: UiEvent) {
    (if (enabled) enabledEvents else disabledEvents).emit(event)
}

/**
 * recordSwitchChange runs only after write succeeds. An IOException is logged and swallowed, and
 * any other exception propagates to the caller.
 */
suspend fun persistSwitchPreference(write: suspend () -> Unit, name: String, value: Boolean) {
    try {
        write()
        recordSwitchChange(name, value)
    } catch (exception: IOException) {
        VendorSettingsHelper.logErrorWithCause(
            "SettingsViewModel",
            "persistSwitchPreference: io failure, name=$name",
            exception,
        )
    }
}

suspend fun FloatAnimator.animateActive(active: Boolean, spec: MotionSpec) {
    // An active state animates to 1.0 and an inactive one to 0.8, both using the same spec.
    animateTo(if (active) 1.0f else 0.8f, spec)
}
