/*
 * Keeps the suspended state of KeyValueMapper.detectPressWithTimeout between suspensions; on
 * resumption it stores the incoming result and re-enters that call.
 */
package unnamed;

public final class SuspendContinuation3 extends ContinuationHolder {
    public long offset;
    public FlowProducer producer;
    public ScrollTaskController state;
    public LongHolder scope;
    public Object result;
    public int label;

    public SuspendContinuation3(CallerContinuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // high bit marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Only this continuation is passed, with null and zero for the other arguments.
        return KeyValueMapper.detectPressWithTimeout(null, null, null, 0, this);
    }
}
