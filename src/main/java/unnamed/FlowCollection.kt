package unnamed

// Runs one of the pointer handlers for the drag handle, chosen by kind.
suspend fun PointerInputScope.runDragHandleInput(kind: Int, state: DragHandleState) {
    when (kind) {
        0 -> trackHandlePointer(state)
        // Kind 1 handles gestures one at a time; any kind above 1 falls back to the standard drag
        // detector.
        1 -> awaitEachGesture { awaitHandleGesture(state) }
        else -> detectDragGestures(
            { state.onDragStart(it) },
            { state.onDragEnd() },
            { state.onDragCancel() },
            { change, dragAmount -> state.onDrag(change, dragAmount) },
        )
    }
}
