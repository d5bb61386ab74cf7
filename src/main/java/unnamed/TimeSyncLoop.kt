package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

/** Consumes one press, reports where it went down and then consumes its release. */
internal fun pressPositionGesture(onDown: (Offset) -> Unit): suspend AwaitPointerEventScope.() -> Unit = {
    val down = awaitFirstDown()
    down.consume()
    onDown(down.position)
    waitForUpOrCancellation(PointerEventPass.Main)?.consume()
}

/** Reports the negated [checkPointerEvent] result for every event seen on the initial pass. */
internal fun pointerEventWatcher(onChange: (Boolean) -> Unit): suspend AwaitPointerEventScope.() -> Unit = {
    while (true) {
        // Reading on the Initial pass sees each event before children handle it, and nothing is
        // consumed here.
        val event = awaitPointerEvent(PointerEventPass.Initial)
        // The loop never returns by itself and ends only when the pointer input scope is
        // cancelled.
        onChange(!checkPointerEvent(event))
    }
}
