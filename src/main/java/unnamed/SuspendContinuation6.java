/*
 * Resumes ResultMapper.map after suspension. invokeSuspend stores the incoming result, sets the
 * sign bit of label, and calls map again with null and zero arguments, passing itself as the
 * continuation.
 */
package unnamed;

public final class SuspendContinuation6 extends ContinuationHolder {
    public ResultMapper host;
    public FloatHolder source;
    public Holder sink;
    public PendingHolder pending;
    public FloatHolder timeout;
    public Object result;
    public int label;

    public SuspendContinuation6(ContinuationRef continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ResultMapper.map(null, null, null, null, null, 0L, this);
    }
}
