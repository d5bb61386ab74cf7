/*
 * Resumption holder for FlowCollectorSwitch.emit: on resume it stores the result, sets the sign
 * bit of label, and calls owner.emit again with this object.
 */
package unnamed;

public final class OwnedResultContinuation extends ContinuationHolder {
    public Object result;
    public int label;
    public final FlowCollectorSwitch owner;

    public OwnedResultContinuation(FlowCollectorSwitch flowCollectorSwitch, Continuation continuation) {
        super(continuation);
        this.owner = flowCollectorSwitch;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
