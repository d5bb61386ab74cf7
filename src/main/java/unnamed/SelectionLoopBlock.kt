/*
 * Drives a SeekableStateHolder and a TransitionRunner through one of two suspendable routines,
 * chosen by switchId; both end with action.finish(). Routine 0 runs a SnapBlock through
 * CoroutineHelpers.runWithLock. Routine 1 cancels the running animation, resets the holder's
 * timing, points the holder and the runner at value, and waits for idle only when value is neither
 * the target nor the current state. label is the resume point in both: 0 on the first run and 1
 * after a suspension. invoke always starts a fresh copy with the same switchId.
 */
package unnamed

/**
 * Two coroutine blocks share this class; [switchId] selects which one runs.
 */
class SelectionLoopBlock private constructor(
    @JvmField val switchId: Int,
    @JvmField val owner: SeekableStateHolder,
    @JvmField val value: Any?,
    @JvmField val action: TransitionRunner,
    completion: ContinuationBase?,
) : SuspendLambdaBase(1, completion), Invokable {
    @JvmField
    var label = 0

    /**
     * The two public constructors differ only in parameter order, and that order fixes switchId:
     * owner first gives 1, action first gives 0.
     */
    constructor(owner: SeekableStateHolder, value: Any?, action: TransitionRunner, completion: ContinuationBase?) :
        this(1, owner, value, action, completion)

    constructor(action: TransitionRunner, owner: SeekableStateHolder, value: Any?, completion: ContinuationBase?) :
        this(0, owner, value, action, completion)

    /**
     * Rebuilds through the constructor that matches switchId, so the copy runs the same routine
     * with the given completion.
     */
    override fun invoke(p1: Any?): Any? {
        val unit = UnitBase.INSTANCE
        val completion = p1 as ContinuationBase
        return when (switchId) {
            0 -> SelectionLoopBlock(action, owner, value, completion).invokeSuspend(unit)
            else -> SelectionLoopBlock(owner, value, action, completion).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val unit = UnitBase.INSTANCE
        val suspended = CoroutineSuspendState.COROUTINE_SUSPENDED
        when (switchId) {
            0 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        StateErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The SnapBlock gets a null completion. label becomes 1 before the lock call,
                    // so a suspended lock resumes straight into finish.
                    val snap = SnapBlock(owner, value, action, null)
                    label = 1
                    if (CoroutineHelpers.runWithLock(snap, this) === suspended) {
                        return suspended
                    }
                }
                action.finish()
                return unit
            }
            else -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        StateErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The running animation is cancelled and the frame time and fraction are reset
                    // before any new state is written.
                    owner.cancelAnimation()
                    val current = owner.currentStateHolder
                    owner.lastFrameTime = Long.MIN_VALUE
                    owner.setFraction(0.0f)
                    // progress depends on value: -4 if it equals the target state, else -5 if it
                    // equals the current state, otherwise -3. For example, a value matching both
                    // target and current takes the first check and gives -4.
                    val progress = if (value == owner.targetStateHolder.value) {
                        -4.0f
                    } else if (value == current.value) {
                        -5.0f
                    } else {
                        -3.0f
                    }
                    action.setTarget(value)
                    action.setPlayTime(0L)
                    // The current state is overwritten only after the comparison above has read
                    // its old value.
                    current.value = value
                    owner.setFraction(0.0f)
                    owner.updateTarget(value)
                    action.setProgress(progress)
                    // Only a new target needs to wait for the state to settle
                    if (progress == -3.0f) {
                        label = 1
                        if (owner.awaitIdle(this) === suspended) {
                            return suspended
                        }
                    }
                }
                // Reached either directly or after awaitIdle resumes at label 1, so finish runs on
                // both paths.
                action.finish()
                return unit
            }
        }
    }
}
