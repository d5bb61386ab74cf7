/*
 * Snaps a dragged value onto one thumb of a range slider and commits it. Kind 0 moves the end
 * thumb; any other kind moves the start thumb. The value is clamped to the bounds, snapped to the
 * nearest step when that thumb has steps, then compared with the thumb's current value. An
 * unchanged value returns false without any callback. Otherwise the new pair goes to
 * onValueChange, or is written straight into state when no listener is set, and
 * onValueChangeFinished fires before true is returned.
 */
package unnamed;

public final class RangeSliderSnapper implements UnaryCallback {
    /**
     * Selects the thumb: 0 for the end thumb, anything else for the start thumb.
     */
    public final int kind;
    public final RangeSliderState state;
    public final FloatBounds bounds;

    public RangeSliderSnapper(FloatBounds bounds, RangeSliderState state, int kind) {
        this.kind = kind;
        this.bounds = bounds;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                float rawValue = (Float) obj;
                FloatBounds range = this.bounds;
                float end = range.end;
                // Clamping first makes a drag past either bound land exactly on that bound before
                // any snapping.
                float snapped = MathUtils.coerceInFloat(rawValue, range.start, end);
                int steps = this.state.endThumbSteps();
                FloatStateHolder startState = this.state.startState;
                FloatStateHolder endState = this.state.endState;
                if (steps > 0) {
                    // Snap to the closest step position between the bounds.
                    float minDistance = Float.MAX_VALUE;
                    float nearest = snapped;
                    // The candidates are steps + 2 evenly spaced points, lerp(start, end, step /
                    // (steps + 1)). With bounds 0..10 and 4 steps they are 0, 2.5, 5, 7.5 and 10,
                    // so a raw 6.1 snaps to 5 (distance 1.1 against 1.4).
                    int lastStep = this.state.endThumbSteps() + 1;
                    for (int step = 0; step <= lastStep; step++) {
                        float candidate = Interpolation.lerp(range.start, end, (float) step / (this.state.endThumbSteps() + 1));
                        // Because of <=, a later candidate wins a tie, so a value exactly halfway
                        // snaps to the higher point. With the points above, 1.25 goes to 2.5.
                        if (Math.abs(candidate - snapped) <= minDistance) {
                            nearest = candidate;
                            minDistance = Math.abs(candidate - snapped);
                        }
                    }
                    snapped = nearest;
                }
                // Returning false here skips both callbacks when snapping leaves the end thumb
                // where it already is.
                if (snapped == endState.getFloatValue()) {
                    return Boolean.FALSE;
                }
                // The new pair keeps the current start value and puts the snapped value at the
                // end.
                long newRange = FloatPairs.pack(startState.getFloatValue(), snapped);
                long currentRange = FloatPairs.pack(startState.getFloatValue(), endState.getFloatValue());
                int defaultBits = PackedRange.DEFAULT_BITS;
                if (newRange != currentRange) {
                    UnaryCallback onValueChange = this.state.onValueChange;
                    // A listener takes over the update; state is written directly only when no
                    // listener is set.
                    if (onValueChange != null) {
                        onValueChange.invoke(new PackedRange(newRange));
                    } else {
                        this.state.setStart(PackedRange.startOf(newRange));
                        this.state.setEnd(PackedRange.endOf(newRange));
                    }
                }
                // Fires after each accepted move, whether the listener or the direct setters
                // handled it.
                ValueProducer onValueChangeFinished = this.state.onValueChangeFinished;
                if (onValueChangeFinished != null) {
                    onValueChangeFinished.invoke();
                }
                return Boolean.TRUE;
            }
            // Mirrors case 0 for the start thumb: it uses startThumbSteps, compares against
            // startState, and keeps the current end in the new pair.
            default: {
                float rawValue = (Float) obj;
                FloatBounds range = this.bounds;
                float end = range.end;
                float snapped = MathUtils.coerceInFloat(rawValue, range.start, end);
                int steps = this.state.startThumbSteps();
                FloatStateHolder endState = this.state.endState;
                FloatStateHolder startState = this.state.startState;
                if (steps > 0) {
                    // Snap to the closest step position between the bounds.
                    float minDistance = Float.MAX_VALUE;
                    float nearest = snapped;
                    int lastStep = this.state.startThumbSteps() + 1;
                    for (int step = 0; step <= lastStep; step++) {
                        float candidate = Interpolation.lerp(range.start, end, (float) step / (this.state.startThumbSteps() + 1));
                        if (Math.abs(candidate - snapped) <= minDistance) {
                            nearest = candidate;
                            minDistance = Math.abs(candidate - snapped);
                        }
                    }
                    snapped = nearest;
                }
                if (snapped == startState.getFloatValue()) {
                    return Boolean.FALSE;
                }
                long newRange = FloatPairs.pack(snapped, endState.getFloatValue());
                long currentRange = FloatPairs.pack(startState.getFloatValue(), endState.getFloatValue());
                int defaultBits = PackedRange.DEFAULT_BITS;
                if (newRange != currentRange) {
                    UnaryCallback onValueChange = this.state.onValueChange;
                    if (onValueChange != null) {
                        onValueChange.invoke(new PackedRange(newRange));
                    } else {
                        this.state.setStart(PackedRange.startOf(newRange));
                        this.state.setEnd(PackedRange.endOf(newRange));
                    }
                }
                ValueProducer onValueChangeFinished = this.state.onValueChangeFinished;
                if (onValueChangeFinished != null) {
                    onValueChangeFinished.invoke();
                }
                return Boolean.TRUE;
            }
        }
    }
}
