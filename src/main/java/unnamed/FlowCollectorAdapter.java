/*
 * Adapts an rl3, used as a wj5, to the uj5, q02 and q72 contracts: collection and getValue forward
 * to the delegate, and fusion with a buffer request either keeps this adapter or hands off to
 * pc4.I.
 */
package unnamed;

public final class FlowCollectorAdapter implements uj5, q02, q72 {
    public final rl3 delegate;
    private final mq2 job;

    public FlowCollectorAdapter(rl3 delegate, cj5 job) {
        this.delegate = delegate;
        this.job = job;
    }

    @Override
    public final Object a(r02 collector, mu0 continuation) {
        // Collecting a state flow never completes normally, so the call always reports suspension.
        ((wj5)this.delegate).a(collector, continuation);
        return yv0.COROUTINE_SUSPENDED;
    }

    @Override
    public final q02 b(nv0 context, int capacity, f40 overflow) {
        // Returns this unchanged only when overflow is DROP_OLDEST and capacity is 0, 1 or -2; for
        // example capacity 1 keeps this adapter, while capacity 5 or any other overflow goes
        // through pc4.I.
        return (capacity >= 0 && capacity < 2 || capacity == -2) && overflow == f40.DROP_OLDEST ? this : pc4.I(this, context, capacity, overflow);
    }

    @Override
    public final Object getValue() {
        return ((wj5)this.delegate).getValue();
    }
}
