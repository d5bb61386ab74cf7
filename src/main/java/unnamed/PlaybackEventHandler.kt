/*
 * Passes selected playback results to the callback, then runs a named task on the router. Null
 * input is ignored. A success with ordinal 4, 5, 6 or 8 picks its own key, while a failure with
 * any of those ordinals runs the end key. Any other ordinal from 0 to 10 does nothing.
 */
package unnamed

private class PlaybackEventHandler(
    private val listener: Callback,
    private val router: ExclusiveRunner,
    private val playKey: String,
    private val pauseKey: String,
    private val stopKey: String,
    private val seekKey: String,
    private val endKey: String,
) : Emitter<OperationResult?> {
    override suspend fun handleEvent(x: OperationResult?) {
        when (x) {
            null -> Unit
            // Only event types 4, 5, 6 and 8 are forwarded.
            is SucceededResult -> when (x.type.ordinal) {
                0, 1, 2, 3, 7, 9, 10 -> Unit
                4, 5, 6, 8 -> {
                    // The listener always runs before the router, so it sees the result before the
                    // named task starts.
                    listener.invoke(x)
                    when (x.type.ordinal) {
                        4 -> router.runNamed(playKey)
                        5 -> router.runNamed(pauseKey)
                        6 -> router.runNamed(stopKey)
                        else -> router.runNamed(seekKey)
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }
            is FailedResult -> when (x.type.ordinal) {
                0, 1, 2, 3, 7, 9, 10 -> Unit
                4, 5, 6, 8 -> {
                    listener.invoke(x)
                    router.runNamed(endKey)
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
