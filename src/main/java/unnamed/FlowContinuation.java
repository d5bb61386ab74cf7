/*
 * Keeps the state of a suspended flow collection across resumption. On resume it stores the
 * result, sets the sign bit of labelBits and calls FlowSupport.collectFlow again with itself as
 * the continuation.
 */
package unnamed;

public final class FlowContinuation extends ContinuationHolder {

    public Callback parent;
    public FlowProducer producer;
    public AxisSetting axis;
    public FlowProducer secondProducer;
    public LongHolder holder;
    public Object result;
    public int labelBits;

    public FlowContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return FlowSupport.collectFlow(null, 0L, null, this);
    }

}
