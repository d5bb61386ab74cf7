/*
 * Measures by delegating entirely to the measureBlock function.
 */
package unnamed;

public final class LayoutModifier extends BaseHandler implements MeasuringNode {
    public ComposeContentFunction measureBlock;

    @Override
    public final MeasuredLayout measure(MeasureReceiver measure, MeasurableChild measurable, long constraints) {
        // Boxes the packed long constraints in LongValue for the block and casts the block's
        // result to MeasuredLayout.
        return (MeasuredLayout) this.measureBlock.invoke(measure, measurable, new LongValue(constraints));
    }

    @Override
    public final String toString() {
        return "LayoutModifierImpl(measureBlock=" + this.measureBlock + ')';
    }
}
