/*
 * Measures a child with the given constraints and lays it out at the measured size. During a
 * lookahead pass the reported size is zero by zero unless the predicate accepts the holder's
 * current state value. Width and height are packed into one long, width in the high 32 bits, and
 * then unpacked for layout. Layout is called with an empty map and a placement built from the
 * measured result.
 */
package unnamed;

public final class ValueSelector extends ArityLambda implements TriFunction {

    public final Callback predicate;
    public final ValueHolder valueHolder;

    public ValueSelector(Callback predicate, ValueHolder valueHolder) {
        super(3);
        this.predicate = predicate;
        this.valueHolder = valueHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        MeasuringScope measureScope = (MeasuringScope) obj;
        MeasuredSize measuredSize = ((MeasurableNode) obj2).measure(((LayoutConstraints) obj3).constraints);
        long packed;
        if (measureScope.isLookahead()) {
            Object value = this.valueHolder.state.getValue();
            // A false predicate result collapses the lookahead size to 0 by 0, though the child
            // has already been measured.
            if (!(Boolean) this.predicate.invoke(value)) {
                packed = 0L;
            } else {
                // Width 100 and height 50 pack to 100 shifted left 32 bits with 50 in the low
                // bits; the mask stops a negative int height from filling the high bits.
                packed = (long) measuredSize.width << 32 | measuredSize.height & 0xffffffffL;
            }
        } else {
            packed = (long) measuredSize.width << 32 | measuredSize.height & 0xffffffffL;
        }
        // Unpacking reverses the shift and mask, so the packed 0 from a rejected lookahead yields
        // width 0 and height 0.
        int width = (int) (packed >> 32);
        int height = (int) (0xffffffffL & packed);
        DimensionSelector placement = new DimensionSelector(measuredSize, 2);
        return measureScope.layout(width, height, EmptyMaps.INSTANCE, placement);
    }
}
