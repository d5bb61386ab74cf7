/*
 * Continuation for owner.awaitResult: on resume it stores the result, sets the top bit of state
 * and re-enters awaitResult with itself; holder is extra saved state.
 */
package unnamed;

public final class SuspendingContinuation6 extends ContinuationHolder
{
    public Holder holder;
    public Object result;
    public int state;
    public final StateOwner owner;

    public SuspendingContinuation6(final StateOwner owner, final ContinuationHolder continuationHolder) {
        super(continuationHolder);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        state |= Integer.MIN_VALUE;
        return owner.awaitResult(this);
    }
}
