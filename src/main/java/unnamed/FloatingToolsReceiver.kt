/*
 * Closes a screen flag's state tracker and waits for its close signal. Flag 0 first marks the
 * tracker closed, and any other flag waits and then cancels the flag's scope.
 */
package unnamed

class FloatingToolsReceiver(private val recordingFlag: ScreenFlag) {

    suspend fun count(flag: Int) {
        when(flag) {
            0 -> {
                val tracker = recordingFlag.stateTracker
                val error = CameraError(8)
                // Marks the tracker closed only once.
                synchronized(tracker.lock) {
                    // Because this check runs under the lock, repeat calls skip publishing, so
                    // status, error and listeners are set at most once.
                    if (!tracker.isClosed) {
                        checkLoggable("CXCP")
                        tracker.isClosed = true
                        val status = CameraStatus.CLOSED
                        tracker.status = status
                        tracker.error = error
                        tracker.publish(status, error)
                        tracker.pending = null
                    }
                }
                recordingFlag.closeSignal.awaitClosed()
            }

            else -> {
                recordingFlag.closeSignal.awaitClosed()
                cancelScope(recordingFlag.scopeHolder.scope, null)
            }
        }
    }

}
