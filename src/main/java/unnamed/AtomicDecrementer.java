/*
 * Lowers an AggregateState's count by one while holding that state's monitor, then returns the
 * count after the decrement.
 */
package unnamed;

public final class AtomicDecrementer extends AnchorUtils {
    @Override // unnamed.AnchorUtils
    public final int decrement(AggregateState aggregateState) {
        int i;
        synchronized (aggregateState) {
            i = aggregateState.count - 1;
            aggregateState.count = i;
        }
        return i;
    }
}
