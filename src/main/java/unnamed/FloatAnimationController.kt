/*
 * Handles flings by passing the settle work to an AnimationHost and picking how a remaining
 * distance is animated. fling calls resolveScale, which calls emitFrame. emitFrame runs
 * repository.settle in the FlingDefaults motion-scale context, then calls the callback with 0, and
 * resolveScale reduces the result to its state value. animateTo chooses between a decay approach
 * and a snap approach. Two controllers are equal when their curve and decay spec are equal and
 * their host is the same instance.
 */
package unnamed

import kotlinx.coroutines.withContext

class FloatAnimationController(
    val repository: AnimationHost,
    val context: DecaySpec,
    val curve: AnimatedIconSpec
) : FlingHandler {
    val dispatcher: MotionScale = FlingDefaults.motionScale

    override suspend fun fling(scope: FlingScope, velocity: Float): Float {
        return resolveScale(scope, velocity, {})
    }

    suspend fun emitFrame(scope: ScrollingScope, velocity: Float, callback: (Float) -> Unit): FlingResult<Float, FloatVector> {
        val frame = withContext(dispatcher) {
            repository.settle(this@FloatAnimationController, scope, velocity, callback)
        }
        // This call comes only after settle has returned in the motion-scale context.
        callback.invoke(0.0f)
        return frame
    }

    suspend fun resolveScale(scope: ScrollingScope, velocity: Float, callback: (Float) -> Unit): Float {
        val frame = emitFrame(scope, velocity, callback)
        val first: Float = frame.offset
        var second = 0.0f
        // A result whose offset is exactly 0.0f yields 0, whatever its state holds.
        if (first != 0.0f) {
            second = frame.state.value
        }
        return second
    }

    suspend fun animateTo(scope: ScrollingScope, offset: Float, velocity: Float, listener: OffsetListener): FlingState<Float, FloatVector> {
        // If either value is zero, no animation runs and the given offset and velocity are
        // returned as the state.
        if (Math.abs(offset) == 0.0f || Math.abs(velocity) == 0.0f) {
            return flingStateOf(offset, velocity)
        }
        val decay = context
        // 衰减能走完剩余距离时用衰减动画，否则用吸附动画
        val controller = if (Math.abs(VectorDecay(22, decay.floatSpec).targetValue(FloatVector(0.0f), FloatVector(velocity)).value) >= Math.abs(offset)) {
            DecayApproach(3, decay)
        } else {
            SnapApproach(10, curve)
        }
        return controller.approach(scope, offset, velocity, listener).state
    }

    override fun equals(other: Any?): Boolean {
        if (other is FloatAnimationController &&
            other.curve == curve &&
            other.context == context) {
            // The host is compared by reference, while the curve and the spec use equals.
            return other.repository === repository
        }
        return false
    }

    override fun hashCode(): Int {
        // The hash mixes the same three fields that equals checks, so equal controllers hash
        // alike.
        return repository.hashCode() + curve.hashCode() * 31 * 31 + context.hashCode() * 31
    }
}
