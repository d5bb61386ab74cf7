/*
 * Handles an emitted value in one of two ways chosen by kind, and other kinds ignore it. Kind 0
 * restarts a transformer for each value, and kind 1 starts or ends a text input session.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class EventEmitter(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
) {

    @Suppress("UNCHECKED_CAST")
    suspend fun emit(value: Any?) {
        when (this.kind) {
            0 -> {
                val previous = first as ValueRef
                // Only the newest value keeps a running child.
                val running = previous.value as Job?
                if (running != null) {
                    running.cancel(ChildCancelledError("Child of the scoped flow was cancelled"))
                    // Joining before launching keeps the old child from running alongside the new
                    // one.
                    running.join()
                }
                val scope = second as CoroutineScope
                // UNDISPATCHED starts the transformer on the caller's thread right away, up to its
                // first suspension. The job is stored so the next value can cancel it.
                previous.value = scope.launch(start = CoroutineStart.UNDISPATCHED) {
                    (third as LatestTransformer).transform(fourth as FlowCollector<Any?>, value)
                }
            }

            1 -> {
                val enabled = value as Boolean
                val fieldState = third as InputFieldState
                val session = first as InputSessionHolder
                // A session starts only when input is enabled and focused. Otherwise it is ended.
                if (enabled && session.isFocused()) {
                    startInputSession(
                        second as InputService,
                        session,
                        fieldState.textValue(),
                        fourth as ImeActionHandler,
                        fieldState.imeOptions
                    )
                } else {
                    endInputSession(session)
                }
            }
        }
    }

}
