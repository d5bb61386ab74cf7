/*
 * Runs one suspendable fling for a ScrollController and writes the result back as a velocity. It
 * takes the x or y component of sizeParam, depending on the controller's orientation, and hands it
 * to the controller's fling handler. It then stores the consumed amount into startState, keeping
 * the other component from the saved velocity. label is the resume point: 0 starts the fling and
 * saves the controller, box and velocity in fields, and 1 finishes after a suspended fling
 * returns.
 */
package unnamed

class DragAnimationBlock(
    @JvmField val owner: ScrollController,
    @JvmField val startState: LongBox,
    @JvmField val sizeParam: Long,
    completion: ContinuationBase?,
) : SuspendLambdaBase(2, completion), BiInvokable {
    lateinit var logic: ScrollController
    lateinit var velocityRef: LongBox

    @JvmField
    var velocity: Long = 0L

    @JvmField
    var label: Int = 0

    @JvmField
    var scope: Any? = null

    /**
     * Casts the scroll scope and runs a fresh copy made by create, so the instance holding owner,
     * startState and sizeParam is not advanced by invoke.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scrollScope = p1 as ScrollScopeBase
        return (create(p2 as ContinuationBase, scrollScope) as DragAnimationBlock).invokeSuspend(UnitBase.INSTANCE)
    }

    override fun create(completion: ContinuationBase, value: Any?): ContinuationBase {
        val block = DragAnimationBlock(owner, startState, sizeParam, completion)
        block.scope = value
        return block
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        val state = label
        val horizontal = Orientation.Horizontal
        val savedVelocity: Long
        val ref: LongBox
        val controller: ScrollController
        val target: ScrollController
        if (state != 0) {
            if (state != 1) {
                StateErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // Resumed after performFling suspended: the values saved before the call are restored,
            // and scope now holds the controller rather than the scroll scope.
            savedVelocity = velocity
            ref = velocityRef
            controller = logic
            target = scope as ScrollController
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val scrollScope = scope as ScrollScopeBase
            controller = owner
            val wrapper = ScopedScroll(controller, scrollScope)
            val fling = controller.flingHandler
            ref = startState
            // The box's value before the fling is the base that withComponents later updates on
            // one axis only.
            savedVelocity = ref.value
            val orientation = controller.orientation
            val initial = sizeParam
            // Fling along the controller's axis only
            val available = controller.adjustDirection(
                if (orientation == horizontal) VelocityOps.xOf(initial) else VelocityOps.yOf(initial)
            )
            // These fields must be written before performFling, because a suspended fling resumes
            // into the state 1 branch that reads them back.
            scope = controller
            logic = controller
            velocityRef = ref
            velocity = savedVelocity
            label = 1
            outcome = fling.performFling(wrapper, available, this)
            val suspended = CoroutineSuspendState.COROUTINE_SUSPENDED
            if (outcome === suspended) {
                return suspended
            }
            target = controller
        }
        // The fling's numeric result goes back through adjustDirection before it is stored. The
        // horizontal and vertical branches pass it in different component positions, with
        // different final flags, to withComponents.
        val consumed = target.adjustDirection((outcome as Number).toFloat())
        ref.value = if (controller.orientation == horizontal) {
            VelocityOps.withComponents(savedVelocity, consumed, 0.0f, 2)
        } else {
            VelocityOps.withComponents(savedVelocity, 0.0f, consumed, 1)
        }
        return UnitBase.INSTANCE
    }
}
