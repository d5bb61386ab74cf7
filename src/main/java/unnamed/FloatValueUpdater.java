/*
 * Applies one frame of a scroll animation. Given the animation scope, it works out how far the
 * animated value moved since the last frame, forwards that delta to handler and onDelta, and
 * records the applied offset. offsetHolder is shared across calls, so each frame forwards only the
 * increment since the previous frame. Mode 0 stops once the value reaches the target's magnitude.
 * Any other mode stops when the handler falls short or the aligned target differs from the value.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class FloatValueUpdater implements SingleArgFunction {

    public final int mode;

    public final float target;

    public final FloatHolder offsetHolder;

    public final ScrollDeltaHandler handler;

    public final SingleArgFunction onDelta;

    public FloatValueUpdater(float target, FloatHolder offsetHolder, ScrollDeltaHandler handler, SingleArgFunction onDelta, int mode) {
        this.mode = mode;
        this.target = target;
        this.offsetHolder = offsetHolder;
        this.handler = handler;
        this.onDelta = onDelta;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        UnitValue unit = UnitValue.INSTANCE;
        SingleArgFunction onDelta = this.onDelta;
        ScrollDeltaHandler handler = this.handler;
        FloatHolder offsetHolder = this.offsetHolder;
        float target = this.target;
        ScrollAnimationScope scope = (ScrollAnimationScope) obj;
        switch (mode) {
            // Example: with offset 10, value 25 and target 100, the delta 15 is forwarded and 25
            // is stored. Once |value| reaches 100, the aligned offset is used for the final step
            // and the animation stops.
            case 0:
                float currentAbs = Math.abs(((Number) scope.valueState.getValue()).floatValue());
                float targetAbs = Math.abs(target);
                MutableStateValue valueState = scope.valueState;
                if (currentAbs >= targetAbs) {
                    float alignedOffset = ScrollMath.alignTargetOffset(((Number) valueState.getValue()).floatValue(), target);
                    ScrollMath.prevDeltaCorrectionForFraction(scope, handler, onDelta, alignedOffset - offsetHolder.value);
                    scope.stop();
                    offsetHolder.value = alignedOffset;
                } else {
                    ScrollMath.prevDeltaCorrectionForFraction(scope, handler, onDelta, ((Number) valueState.getValue()).floatValue() - offsetHolder.value);
                    offsetHolder.value = ((Number) valueState.getValue()).floatValue();
                }
                return unit;
            default:
                float alignedTarget = ScrollMath.alignTargetOffset(((Number) scope.valueState.getValue()).floatValue(), target);
                float delta = alignedTarget - offsetHolder.value;
                float consumed;
                try {
                    // A CancellationException from the handler ends the animation and counts as
                    // nothing consumed.
                    consumed = handler.frameCorrectionForRoundFractions(delta);
                } catch (CancellationException e) {
                    scope.stop();
                    consumed = 0.0f;
                }
                onDelta.invoke(consumed);
                // Example: a delta of 10 with 9 consumed leaves 1 > 0.5, so the animation stops.
                // It also stops whenever alignTargetOffset returned something other than the
                // current value.
                if (Math.abs(delta - consumed) > 0.5f || alignedTarget != ((Number) scope.valueState.getValue()).floatValue()) {
                    scope.stop();
                }
                // The offset advances by what was consumed, not by delta, so an unconsumed
                // remainder is not counted as applied.
                offsetHolder.value += consumed;
                return unit;
        }
    }
}
