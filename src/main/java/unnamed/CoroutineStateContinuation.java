/*
 * Resumption holder for SuspendOperation: invokeSuspend records the delivered result, sets the
 * sign bit of labelBits and re-enters owner.execute with itself.
 */
package unnamed;

public final class CoroutineStateContinuation extends ContinuationHolder {
    public Object result;
    public int labelBits;
    public final SuspendOperation owner;

    public CoroutineStateContinuation(SuspendOperation owner, ContinuationHandle completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
