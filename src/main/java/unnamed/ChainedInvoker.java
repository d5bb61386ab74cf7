/*
 * Runs two producers in sequence, the second field before the first, and returns the unit value.
 * Every kind value takes the same path.
 */
package unnamed;

public final class ChainedInvoker implements ValueProducer {
    public final int kind;
    public final ValueProducer second;
    public final ValueProducer first;

    public ChainedInvoker(ValueProducer second, ValueProducer first, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        ValueProducer value = this.second;
        ValueProducer currentvalue = this.first;
        switch (i) {
            case 0:
                // The results of both calls are discarded, so only their side effects count;
                // swapping these two lines would change the order of those effects.
                value.invoke();
                currentvalue.invoke();
                return unit;
            case 1:
                value.invoke();
                currentvalue.invoke();
                return unit;
            default:
                value.invoke();
                currentvalue.invoke();
                return unit;
        }
    }
}
