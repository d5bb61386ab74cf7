/*
 * Continuation that stores the resumed value, sets the sign bit of label, and re-enters
 * SuspendCalls.await with null arguments and itself.
 */
package unnamed;

public final class AwaitContinuation2
extends ContinuationHolder {
    public Throwable failure;
    public Object result;
    public int label;

    public AwaitContinuation2(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return SuspendCalls.await(null, null, null, this);
    }
}
