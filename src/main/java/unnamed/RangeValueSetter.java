/*
 * Callback for a pair of boxed floats: it writes the first into the holder's rangeStart and the
 * second into rangeEnd, then copies the first into valueHolder.
 */
package unnamed;

public final class RangeValueSetter implements Function2 {
    public final int kind;
    public final ValueUpdater binding;
    public final FloatHolder valueHolder;

    public RangeValueSetter(ValueUpdater binding, FloatHolder valueHolder, int kind) {
        this.kind = kind;
        this.binding = binding;
        this.valueHolder = valueHolder;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        ValueUpdater valueUpdater = this.binding;
        FloatHolder valueHolder = this.valueHolder;
        // For (0.2f, 0.8f), rangeStart becomes 0.2, rangeEnd 0.8 and valueHolder.value 0.2.
        // Arguments that are not Floats fail at the cast.
        float progress = ((Float) p1).floatValue();
        float isUpdatingValue = ((Float) p2).floatValue();
        // Both kinds run the same steps.
        switch (kind) {
            case 0:
                ValueHolder valueHolder2 = valueUpdater.holder;
                ((MutableFloatState) valueHolder2.rangeStart).setValue(progress);
                ((MutableFloatState) valueHolder2.rangeEnd).setValue(isUpdatingValue);
                valueHolder.value = progress;
                return unit;
            default:
                ValueHolder valueHolder3 = valueUpdater.holder;
                ((MutableFloatState) valueHolder3.rangeStart).setValue(progress);
                ((MutableFloatState) valueHolder3.rangeEnd).setValue(isUpdatingValue);
                valueHolder.value = progress;
                return unit;
        }
    }
}
