/*
 * Emits sharing commands: START at once when replayCache is positive; otherwise, after
 * stopTimeout, STOP, a further replayExpiration wait, then a replay-cache reset.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

private suspend fun FlowCollector<SharingCommand>.ActiveStateTimer(replayCache: Int, timers: TimerConfig) {
    val timeout = timers.replayExpiration
    if (replayCache > 0) {
        emit(SharingCommand.START)
    } else {
        delay(timers.stopTimeout)
        // With replayExpiration zero or negative, the plain STOP is skipped and the reset follows
        // stopTimeout directly.
        if (timeout > 0L) {
            emit(SharingCommand.STOP)
            delay(timeout)
        }
        
        emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
    }
}
