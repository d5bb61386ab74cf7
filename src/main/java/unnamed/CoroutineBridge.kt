package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

// Waits for the first down on the initial pass, then hands it to the drag tracking.
internal suspend fun AwaitPointerEventScope.awaitDownAndTrackDrag(
    dragConfig: DragConfig,
    dragSlop: DragSlop,
    onDrag: (PointerInputChange, Offset) -> Unit,
    onDragEnd: () -> Unit,
    dragTracker: DragTracker,
) {
    val down = awaitFirstDown(false, PointerEventPass.Initial)
    trackDrag(down, dragConfig, dragSlop, onDrag, onDragEnd, dragTracker)
}

// One press gesture: every follow-up launch waits for the reset job first.
internal suspend fun AwaitPointerEventScope.awaitPressAndTap(
    scope: CoroutineScope,
    onPress: suspend PressScope.(Offset) -> Unit,
    onTap: (Offset) -> Unit,
    pressScope: PressScope,
) {
    // Started undispatched so reset begins before the first down is awaited.
    val resetJob = scope.launch(start = CoroutineStart.UNDISPATCHED) { pressScope.reset() }
    val down = awaitFirstDown()
    down.consume()
    if (onPress !== NoPressGesture) {
        // Skipped for the no-op handler, so no coroutine is launched when nothing would run.
        scope.launchAfter(resetJob) { pressScope.onPress(down.position) }
    }
    val up = waitForUpOrCancellation(PointerEventPass.Main)
    // A null up means the gesture was cancelled, so the press is cancelled and no tap fires.
    if (up == null) {
        scope.launchAfter(resetJob) { pressScope.cancel() }
    } else {
        up.consume()
        scope.launchAfter(resetJob) { pressScope.release() }
        // The tap callback runs right away, while the release launch may still be waiting on the
        // reset job.
        onTap(up.position)
    }
}
