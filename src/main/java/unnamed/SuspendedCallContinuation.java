/*
 * Continuation state for a suspending AppEventHandler.dispatch call. On resume it stores the
 * result, sets the top bit of label and calls dispatch again with itself, so dispatch can tell
 * this is a re-entry.
 */
package unnamed;

public final class SuspendedCallContinuation extends ContinuationHolder {
    public Object pending;
    public Object result;
    public int label;
    public final AppEventHandler owner;

    public SuspendedCallContinuation(AppEventHandler owner, Continuation callback) {
        super(callback);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.dispatch(null, this);
    }
}
