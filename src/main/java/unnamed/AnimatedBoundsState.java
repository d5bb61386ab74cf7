/*
 * Holds an animatable value and its velocity in an AnimationStateHolder, and runs animations
 * toward a target inside a TaskMutex, so animateTo and settle share one mutex. Values go to vector
 * tracks and back through the VectorConverter, and the bounds are picked to match the dimension of
 * the velocity track. snapToBounds clamps each component into the bounds. reset clears the
 * velocity and the last-frame time and marks the state as not running.
 */
package unnamed;

public final class AnimatedBoundsState {
    public final VectorConverter converter;
    public final Object visibilityThreshold;
    public final AnimationStateHolder animationState;
    public final StateCell running;
    public final StateCell targetValue;
    public final TaskMutex mutex;
    public final AnimatedIconSpec defaultSpec;
    public final AnimationTrack lowerLimit;
    public final AnimationTrack upperLimit;
    public final AnimationTrack lowerBound;
    public final AnimationTrack upperBound;

    /**
     * The concrete type of the velocity track picks the matching pair of limits. A Vector1D,
     * Vector2D or Vector3D track gets its own pair, and any other type falls through to the 4D
     * pair. Both bounds start out equal to those limits.
     */
    public AnimatedBoundsState(Object obj, VectorConverter converter, final Object threshold) {
        this.converter = converter;
        this.visibilityThreshold = threshold;
        this.animationState = new AnimationStateHolder(converter, obj, null, 60);
        this.running = Assertions.stateOf(Boolean.FALSE);
        this.targetValue = Assertions.stateOf(obj);
        this.mutex = new TaskMutex();
        this.defaultSpec = new AnimatedIconSpec(threshold);
        AnimationTrack velocity = this.animationState.velocity;
        boolean single = velocity instanceof Vector1D;
        this.lowerLimit = single ? DefaultStyle.NEG_BOUND_1D : velocity instanceof Vector2D ? DefaultStyle.NEG_BOUND_2D : velocity instanceof Vector3D ? DefaultStyle.NEG_BOUND_3D : DefaultStyle.NEG_BOUND_4D;
        this.upperLimit = single ? DefaultStyle.POS_BOUND_1D : velocity instanceof Vector2D ? DefaultStyle.POS_BOUND_2D : velocity instanceof Vector3D ? DefaultStyle.POS_BOUND_3D : DefaultStyle.POS_BOUND_4D;
        this.lowerBound = this.lowerLimit;
        this.upperBound = this.upperLimit;
    }

    /**
     * When bit 4 of mask is set, threshold is dropped and the state is built with a null
     * visibility threshold.
     */
    public AnimatedBoundsState(Object obj, VectorConverter converter, Object threshold, int mask) {
        this(obj, converter, (mask & 4) != 0 ? null : threshold);
    }

    /**
     * When bit 2 of mask is set, defaultSpec replaces spec. The current velocity goes out through
     * fromVector and back in through toVector to seed the TargetAnimation. The work runs inside
     * the mutex, and the result of TaskMutex.mutate is returned as it is.
     */
    public static Object animateTo(AnimatedBoundsState state, Object target, AnimSpec spec, Resumable continuation, int mask) {
        AnimSpec chosenSpec = (mask & 2) != 0 ? state.defaultSpec : spec;
        Object velocity = state.converter.fromVector.invoke(state.animationState.velocity);
        Object current = state.getValue();
        VectorConverter converter = state.converter;
        TargetAnimation animation = new TargetAnimation(chosenSpec, converter, current, target, (AnimationTrack) converter.toVector.invoke(velocity));
        long lastFrame = state.animationState.lastFrameNanos;
        return TaskMutex.mutate(state.mutex, new AnimateToTask(state, velocity, animation, lastFrame, null), continuation);
    }

    /**
     * Returns object unchanged while both bounds equal their limits. Otherwise each component
     * outside its lower and upper bound is clamped, so with bounds 0 and 10 a component of 12
     * becomes 10. A new value is built through fromVector only if some component was clamped.
     */
    public final Object snapToBounds(Object object) {
        AnimationTrack lowerLimit = this.lowerLimit;
        AnimationTrack lowerBound = this.lowerBound;
        boolean atLimit = MediaHelpers.objectsEqual(lowerBound, lowerLimit);
        AnimationTrack upperBound = this.upperBound;
        if (!atLimit || !MediaHelpers.objectsEqual(upperBound, this.upperLimit)) {
            VectorConverter converter = this.converter;
            AnimationTrack vector = (AnimationTrack) converter.toVector.invoke(object);
            int size = vector.getSize();
            boolean clamped = false;
            for (int i = 0; i < size; i++) {
                if (vector.valueAt(i) < lowerBound.valueAt(i) || vector.valueAt(i) > upperBound.valueAt(i)) {
                    vector.setValue(MathUtils.clamp(vector.valueAt(i), lowerBound.valueAt(i), upperBound.valueAt(i)), i);
                    clamped = true;
                }
            }
            if (clamped) {
                return converter.fromVector.invoke(vector);
            }
        }
        return object;
    }

    /**
     * Leaves the current value and the target as they are and clears only the velocity, the frame
     * time and the running flag.
     */
    public final void reset() {
        AnimationStateHolder holder = this.animationState;
        holder.velocity.reset();
        holder.lastFrameNanos = Long.MIN_VALUE;
        this.running.setValue(Boolean.FALSE);
    }

    public final Object getValue() {
        return this.animationState.valueState.getValue();
    }

    /**
     * Runs a SnapToTask for object under the same mutex as animateTo. It passes the suspension
     * marker through when the call suspends and returns Unit otherwise.
     */
    public final Object settle(Resumable continuation, Object object) {
        SnapToTask task = new SnapToTask(this, object, null, 0);
        Object result = TaskMutex.mutate(this.mutex, task, continuation);
        if (result == SuspendMarker.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
