/*
 * Reads the current value of a state holder and returns it shaped by kind: as a Float, as an
 * OffsetMath, or as whether its number is positive.
 */
package unnamed;

public final class FloatStateAction implements ValueProducer {
    public final int kind;
    public final StateHolder2 state;

    public FloatStateAction(StateHolder2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 box the float, 2 and 3 cast to OffsetMath, and every other kind returns
        // value > 0, so 0.0 and negatives give false; a value of the wrong type throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return Float.valueOf(((Number) this.state.getValue()).floatValue());
            case 1:
                return Float.valueOf(((Number) this.state.getValue()).floatValue());
            case 2:
                return (OffsetMath) this.state.getValue();
            case 3:
                return (OffsetMath) this.state.getValue();
            case 4:
                return Boolean.valueOf(((Number) this.state.getValue()).floatValue() > 0.0f);
            default:
                return Boolean.valueOf(((Number) this.state.getValue()).floatValue() > 0.0f);
        }
    }
}
