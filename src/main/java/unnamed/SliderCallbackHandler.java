/*
 * Callback bound to a slider owner; its mode picks the job: store a packed size, apply a dragged
 * value with step snapping, or reset the offset.
 */
package unnamed;

public final class SliderCallbackHandler implements Callback {
    public final int mode;
    public final FloatConsumer owner;

    public SliderCallbackHandler(FloatConsumer owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        FloatConsumer slider = this.owner;
        switch (mode) {
            case 0:
                // The high 32 bits are the width and the low 32 bits the height. Example: (300L <<
                // 32) | 200 sets width 300 and height 200.
                long packed = ((TimeValue) obj).packedValue;
                slider.widthState.setIntValue((int) (packed >> 32));
                slider.heightState.setIntValue((int) (packed & 4294967295L));
                return unit;
            case 1:
                float floatValue = ((Float) obj).floatValue();
                FloatRange range = slider.range;
                MutableFloatState floatState = slider.valueState;
                // The value is clamped to the range, then snapped to one of steps + 2 evenly
                // spaced points. Example: range 0 to 10 with 4 steps gives points 0, 2, 4, 6, 8
                // and 10; 5 is 1 away from both 4 and 6 and becomes 6, because the <= test keeps
                // the later tie.
                float v = MathUtils.coerceIn(floatValue, range.start, range.end);
                int steps = slider.steps;
                if (steps > 0) {
                    int segments = steps + 1;
                    if (segments >= 0) {
                        // Snap to the closest step position.
                        float f = Float.POSITIVE_INFINITY;
                        float nearest = v;
                        int step = 0;
                        while (true) {
                            float candidate = Lerp.lerp(range.start, range.end, (float) step / segments);
                            float diff = candidate - v;
                            if (Math.abs(diff) <= f) {
                                f = Math.abs(diff);
                                nearest = candidate;
                            }
                            if (step == segments) {
                                v = nearest;
                                break;
                            }
                            step++;
                        }
                    }
                }
                // Returns TRUE only when the snapped value differs from the current one. In that
                // case onChange, or updateValue when onChange is null, receives the value, then
                // onFinished runs; otherwise the result is FALSE.
                if (v != floatState.getFloatValue()) {
                    if (v != floatState.getFloatValue()) {
                        Callback onChange = slider.onChange;
                        if (onChange != null) {
                            onChange.invoke(Float.valueOf(v));
                        } else {
                            slider.updateValue(v);
                        }
                    }
                    ValueProducer onFinished = slider.onFinished;
                    if (onFinished != null) {
                        onFinished.invoke();
                    }
                } else {
                    return Boolean.FALSE;
                }
                return Boolean.TRUE;
            default:
                OffsetMath offset = (OffsetMath) obj;
                // Any other mode sets the offset to zero and then runs onReset.
                slider.setOffset(0.0f);
                slider.onReset.invoke();
                return unit;
        }
    }
}
