/*
 * Callback that subtracts each incoming float from a shared FloatBox and forwards the new total to
 * onWidthUpdate. Both kind branches do the same work; for example, a holder at 100 and a delta of
 * 30 leave 70 stored and passed on.
 */
package unnamed;

public final class FloatOffsetLambda implements Callback {

    public final int kind;
    public final FloatBox deltaHolder;
    public final Callback onWidthUpdate;

    public FloatOffsetLambda(FloatBox deltaHolder, Callback onWidthUpdate, int kind) {
        this.kind = kind;
        this.deltaHolder = deltaHolder;
        this.onWidthUpdate = onWidthUpdate;
    }

    @Override
    public final Object invoke(Object value) {
        UnitValue returnValue = UnitValue.INSTANCE;
        switch (this.kind) {
            case 0 -> {
                float delta = (Float) value;
                FloatBox holder = this.deltaHolder;
                this.onWidthUpdate.invoke(holder.value -= delta);
            }
            default -> {
                float delta = (Float) value;
                FloatBox holder = this.deltaHolder;
                this.onWidthUpdate.invoke(holder.value -= delta);
            }
        }
        return returnValue;
    }
}
