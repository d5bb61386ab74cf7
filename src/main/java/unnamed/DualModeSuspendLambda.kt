/*
 * Wraps one of two suspending calls on a ValueProducer as a two-state coroutine body. invoke
 * builds a fresh copy through create and starts it, and invokeSuspend uses label to tell a first
 * run from a resume. When the owner's step suspends, the COROUTINE_SUSPENDED marker is passed up,
 * and the later resume lands in state 1.
 */
package unnamed

/**
 * Suspend lambda that runs one of two [ValueProducer] steps, chosen by [caseIndex].
 */
class DualModeSuspendLambda(
    val owner: ValueProducer,
    completion: Continuation<Any?>?,
    val caseIndex: Int,
) : SuspendLambda(2, completion), Function2<CoroutineScope3?, Continuation<Any?>?, Any?> {
    var label = 0

    override operator fun invoke(scope: CoroutineScope3?, completion: Continuation<Any?>?): Any? {
        return (create(completion, scope) as DualModeSuspendLambda).invokeSuspend(Unit)
    }

    /**
     * The value argument is ignored. The copy keeps owner and caseIndex, takes the new completion
     * and starts at label 0, so each invoke runs the chosen step from the beginning.
     */
    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        when (caseIndex) {
            0 -> return DualModeSuspendLambda(owner, completion, 0)
            else -> return DualModeSuspendLambda(owner, completion, 1)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspendIntrinsics = CoroutineSingletons.COROUTINE_SUSPENDED
        when (caseIndex) {
            0 -> when (label) {
                0 -> {
                    ResultChecks.throwIfFailure(result)
                    // label is set before the call so that a resume after suspension takes branch
                    // 1 instead of running the step again.
                    label = 1
                    if (owner.runPrimaryStep(this) === suspendIntrinsics) return suspendIntrinsics
                    return Unit
                }

                1 -> {
                    ResultChecks.throwIfFailure(result)
                    return Unit
                }

                else -> {
                    Logger2.n("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }

            else -> when (label) {
                0 -> {
                    ResultChecks.throwIfFailure(result)
                    label = 1
                    if (owner.runSecondaryStep(this) === suspendIntrinsics) return suspendIntrinsics
                    return Unit
                }

                1 -> {
                    ResultChecks.throwIfFailure(result)
                    return Unit
                }

                else -> {
                    Logger2.n("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
        }
    }
}
