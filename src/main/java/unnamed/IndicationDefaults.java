/*
 * Chooses how an indication moves to a target value, from the interaction that is current and the
 * one that ended. A current interaction of one of the four checked types animates with fastSpec;
 * when nothing is current, the ended interaction picks slowSpec or fadeSpec; any other case
 * settles straight to the target. A suspended result is passed back as is; otherwise Unit is
 * returned.
 */
package unnamed;

public abstract class IndicationDefaults {
    public static final AnimationSpec fastSpec;
    public static final AnimationSpec slowSpec;
    public static final AnimationSpec fadeSpec;

    static {
        BezierEasing easing = new BezierEasing(0.4F, 0.0F, 0.6F, 1.0F);
        fastSpec = new AnimationSpec(120, 0, EasingDefaults.DEFAULT);
        slowSpec = new AnimationSpec(150, 0, easing);
        fadeSpec = new AnimationSpec(120, 0, easing);
    }

    public static final Object animateIndication(AnimatedBoundsState state, float target, Continuation3 previous, Continuation3 current, ArityLambda continuation) {
        AnimationSpec spec = null;
        // A non-null current interaction wins even when its type is unlisted; spec then stays null
        // and the state settles without animating.
        if (current != null) {
            if (current instanceof PressedInteraction || current instanceof EmptyMarker || current instanceof PreferenceRequest || current instanceof DraggedInteraction) {
                spec = fastSpec;
            }
        } else if (previous != null) {
            if (previous instanceof PressedInteraction || previous instanceof EmptyMarker) {
                spec = slowSpec;
            } else if (previous instanceof PreferenceRequest) {
                spec = fadeSpec;
            } else if (previous instanceof DraggedInteraction) {
                spec = slowSpec;
            }
        }

        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (spec != null) {
            Object result = AnimatedBoundsState.runAnimation(state, new FloatHolder(target), spec, continuation, 12);
            if (result == suspended) {
                return result;
            }
        } else {
            Object result = state.settle(continuation, new FloatHolder(target));
            if (result == suspended) {
                return result;
            }
        }

        return Unit.INSTANCE;
    }
}
