/*
 * Runs a coroutine body that, round after round, calls settle on an AnimatedBoundsState with 0f
 * and then runAnimation toward 1f, and stops after the limit. invoke builds a fresh instance
 * through create and starts invokeSuspend on it. label records which call the body is waiting on,
 * and the fields keep the loop variables across suspensions so that a resume continues the same
 * round. The constructor's rounds value is only used as the duration passed to ky.K for each
 * transition.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class PreloadLoopContinuation(
    val rounds: Int,
    val flowArg: AnimatedBoundsState,
    completion: Continuation<Any?>?
) :
    ArityLambda(2, completion),
    Function2<CoroutineScope3, Continuation<Unit>, Any?> {
        /**
         * limit, savedDuration, savedIndex and flow are written just before each suspending call
         * and read back on resume. label 1 means the body is waiting on settle, and 2 means it is
         * waiting on runAnimation.
         */
        var limit: Int = 0
        var savedDuration: Int = 0
        var savedIndex: Int = 0
        var savedCounter: Int = 0
        var flow: AnimatedBoundsState? = null
        var label: Int = 0

    /**
     * Each call runs a new instance, so rounds and flowArg carry over while the mutable fields
     * start at zero.
     */
    override fun invoke(value: CoroutineScope3, continuation: Continuation<Unit>): Any? = (create(
        continuation,
        value
    ) as PreloadLoopContinuation).invokeSuspend(Unit)

    override fun create(completion: Continuation<*>, value: Any?): Continuation<*> = PreloadLoopContinuation(
        rounds,
        flowArg,
        completion as Continuation<Any?>
    )

    // Three rounds: snap to 0, then animate to 1; locals are saved before every suspension point.
    override fun invokeSuspend(result: Any?): Any? {
        val state = label
        val currentLimit: Int
        val duration: Int
        val currentFlow: AnimatedBoundsState
        var roundIndex: Int
        if (state != 0) {
            val index: Int
            if (state != 1) {
                if (state != 2) {
                    // A label other than 0, 1 or 2 is logged and null is returned, with no throw.
                    ErrorReporter.logError("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultChecks.throwOnFailure(result)
                index = savedIndex
                duration = savedDuration
                currentLimit = limit
                currentFlow = flow!!
            } else {
                // Resuming from label 1 means settle has finished. This round still needs its
                // animation, so label becomes 2 before the call, and the next resume goes straight
                // to the increment.
                ResultChecks.throwOnFailure(result)
                val counter = savedCounter
                index = savedIndex
                duration = savedDuration
                currentLimit = limit
                currentFlow = flow!!
                val transition = ky.K(duration, 2, am1.c)
                flow = currentFlow
                limit = currentLimit
                savedDuration = duration
                savedIndex = index
                savedCounter = counter
                label = 2
                if (AnimatedBoundsState.runAnimation(currentFlow, 1f, transition, this, 12) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            // For example, resuming after round 0's animation gives index 0 and roundIndex 1, and
            // the loop runs round 1 of 3.
            roundIndex = index + 1
        } else {
            ResultChecks.throwOnFailure(result)
            currentFlow = flowArg
            duration = rounds
            roundIndex = 0
            // The round count is fixed at 3 whatever rounds holds.
            currentLimit = 3
        }
        while (true) {
            if (roundIndex >= currentLimit) {
                return Unit
            }
            flow = currentFlow
            limit = currentLimit
            savedDuration = duration
            savedIndex = roundIndex
            savedCounter = roundIndex
            label = 1
            // When settle suspends, the loop breaks and COROUTINE_SUSPENDED is returned to the
            // caller. invokeSuspend is later re-entered with label 1.
            if (currentFlow.settle(this, 0f) === COROUTINE_SUSPENDED) {
                break
            }

            val transition = ky.K(duration, 2, am1.c)
            flow = currentFlow
            limit = currentLimit
            savedDuration = duration
            savedIndex = roundIndex
            savedCounter = roundIndex
            label = 2
            if (AnimatedBoundsState.runAnimation(currentFlow, 1f, transition, this, 12) === COROUTINE_SUSPENDED) {
                break
            }

            // Both calls finished without suspending, so the next round runs within the same
            // invocation.
            roundIndex++
        }
        return COROUTINE_SUSPENDED
    }
}
