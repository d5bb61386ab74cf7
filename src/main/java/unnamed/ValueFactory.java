/*
 * Producer whose invoke builds a value from one int according to kind: kinds 0–2 give a
 * MutableFloatState, 3 a Float percentage (50 → 0.5), 4 a SensorReader, and any other kind a
 * Scroller.
 */
package unnamed;

public final class ValueFactory implements ValueProducer {
    public final int kind;

    public final int value;

    /**
     * The constructor takes value first and kind second.
     */
    public ValueFactory(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }


    @Override
    public final Object invoke() {
        int kind = this.kind;
        int i = this.value;

        switch (kind) {
            case 0: {
                return new MutableFloatState(i);
            }
            case 1: {
                return new MutableFloatState(i);
            }
            case 2: {
                return new MutableFloatState(i);
            }

            case 3: {
                return (float) i / 100.0f;
            }
            case 4: {
                return new SensorReader(i, 0);
            }
            default: {
                return new Scroller(i);
            }
        }
    }
}
