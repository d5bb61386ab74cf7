/*
 * Continuation frame that stores the resumed value, sets the sign bit of label, and re-enters
 * CoroutineUtils.runSuspend with itself as the continuation.
 */
package unnamed;

public final class SuspendContinuation8 extends ContinuationHolder {
    public ValueProducer continuation;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CoroutineUtils.runSuspend(null, null, this);
    }

    public SuspendContinuation8(Continuation completion) {
        super(completion);
    }
}
