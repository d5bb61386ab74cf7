/*
 * Runs one of two suspendable jobs over a list of AsyncItem, chosen by kind, as a resumable state
 * machine. Kind 0 wraps each item's source into a ListFlow and collects it, so the collected value
 * becomes the result; kind 1 awaits every item and finishes with Unit. invoke always builds a
 * fresh instance through create and starts it, and label records where a resumed call continues.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class AwaitAllContinuation(
    val items: List<AsyncItem>,
    completion: Continuation<Any?>?,
    val kind: Int,
) : ArityLambda(2, completion), Function2<ScopeHolder, Continuation<Any?>, Any?> {
    /**
     * Resume point: 0 before the first step, 1 after the suspending call was issued, and any other
     * value falls into the illegal-state branch.
     */
    var label = 0

    /**
     * Both branches do the same thing: start a fresh copy with Unit, so this instance's label is
     * never advanced by invoke.
     */
    override fun invoke(scope: ScopeHolder, completion: Continuation<Any?>): Any? {
        return when (kind) {
            0 -> (create(completion, scope) as AwaitAllContinuation).invokeSuspend(Unit)
            else -> (create(completion, scope) as AwaitAllContinuation).invokeSuspend(Unit)
        }
    }

    /**
     * The new instance keeps the same items and kind; the value argument is ignored.
     */
    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> {
        return when (kind) {
            0 -> AwaitAllContinuation(items, completion, 0)
            else -> AwaitAllContinuation(items, completion, 1)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // Each item's source is wrapped in item order, and the ArrayList copy
                        // gives ListFlow its own list.
                        val sources = items.map { FlowWrappers.wrap(it.source()) }
                        val listFlow = ListFlow(ArrayList(sources), false, DefaultContext.get())
                        // Set before collecting, so a suspended collection resumes into the branch
                        // that returns its result.
                        label = 1
                        return FlowBuilderKt.collectFlow(listFlow, this)
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        return result
                    }
                    else -> {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            else -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        label = 1
                        // When awaitEach finishes without suspending, control falls through to
                        // return Unit at once.
                        if (ListAwaiter.awaitEach(items, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
        }
    }
}
