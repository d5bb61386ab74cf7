/*
 * Resumable state for FlowCollectorSwitch.emit. invokeSuspend stores the delivered result, sets
 * the sign bit of label and calls emit again with a null value and this object, so that emit can
 * carry on from the saved label.
 */
package unnamed;

public final class ContinuationState extends ContinuationHolder {
    public Object result;
    public int label;
    public final FlowCollectorSwitch owner;

    public ContinuationState(FlowCollectorSwitch switchCollector, Continuation continuation) {
        super(continuation);
        owner = switchCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
