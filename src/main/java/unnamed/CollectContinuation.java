/*
 * Holds the saved state of a suspended collect call so it can pick up where it stopped.
 * invokeSuspend records the resumed result and re-enters collect with this object, which carries
 * the state through its fields.
 */
package unnamed;

final class CollectContinuation extends ContinuationHolder {

    public BiCallback sink;
    public StateHolder stateHolder;
    public SharedFlowSource sharedFlow;
    public FlowSource flow;
    public CollectorRef collector;
    public float volume;
    public Object result;
    public int label;

    public CollectContinuation(ContinuationRef continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        label |= Integer.MIN_VALUE;
        return SharingCollector.collect(null, 0L, null, this);
    }
}
