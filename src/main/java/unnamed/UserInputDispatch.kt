/*
 * Suspends until the InputBlocker grants access under a policy picked by variant: 0 uses
 * InputPolicy.Default and any other value uses InputPolicy.UserInput. invoke makes a fresh
 * instance through create, label 0 calls acquire, and label 1 completes after a resume.
 */
package unnamed

internal class UserInputDispatch(
    private val guard: InputBlocker,
    continuation: ContinuationHandle<IllegalState>?,
    private val variant: Int
) : SuspendBlock(2, continuation), BiCallable {

    private var label = 0

    public override fun invoke(value: Any?, continuation: Any?): Any? {
        value as ActionContext
        return (create(continuation as ContinuationHandle<*>, value) as UserInputDispatch).invokeSuspend(IllegalState.INSTANCE)
    }

    /**
     * Ignores the scope argument and maps any nonzero variant to 1.
     */
    public override fun create(continuation: ContinuationHandle<*>?, scope: Any?): ContinuationHandle<*> {
        return when (variant) {
            0 -> UserInputDispatch(guard, continuation as ContinuationHandle<IllegalState>?, 0)
            else -> UserInputDispatch(guard, continuation as ContinuationHandle<IllegalState>?, 1)
        }
    }

    public override fun invokeSuspend(result: Any?): Any? {
        val policy = if (variant == 0) InputPolicy.Default else InputPolicy.UserInput
        return when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                // Label is set to 1 before acquire so that a resume after suspension goes straight
                // to completion.
                label = 1
                if (guard.acquire(policy, this) === SuspendState.COROUTINE_SUSPENDED) {
                    return SuspendState.COROUTINE_SUSPENDED
                }
                IllegalState.INSTANCE
            }

            1 -> {
                ResultChecks.throwOnFailure(result)
                IllegalState.INSTANCE
            }

            else -> {
                Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                null
            }
        }
    }
}
