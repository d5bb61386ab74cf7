/*
 * Builds a Compose press handler: on each press it launches logIntent in the given scope without
 * waiting, suspends until the pointer lifts or is cancelled, then launches refreshExistence with
 * that outcome.
 */
package unnamed

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun pollResultHandler(
    scope: CoroutineScope,
    displayMode: ql3,
    negotiationTimeoutMs: qk3
): suspend PressGestureScope.(Offset) -> Unit = { timestamp ->
    scope.launch(block = logIntent(displayMode, timestamp, negotiationTimeoutMs))

    val reconfiguration = tryAwaitRelease()

    scope.launch(block = refreshExistence(
        displayMode = displayMode,
        reconfiguration = reconfiguration,
        negotiationTimeoutMs = negotiationTimeoutMs
    ))
}
