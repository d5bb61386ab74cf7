/*
 * Resume point for SuspendOwner.runSuspend: it records the delivered result, sets the sign bit of
 * label, and calls runSuspend again with a null first argument and itself.
 */
package unnamed;

public final class SuspendResultContinuation2 extends ContinuationHolder {
    public Object result;
    public int label;
    public final SuspendOwner owner;

    public SuspendResultContinuation2(SuspendOwner suspendOwner, Continuation continuation) {
        super(continuation);
        this.owner = suspendOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.runSuspend(null, this);
    }
}
