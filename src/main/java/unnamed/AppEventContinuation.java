/*
 * Resume state for AppEventHandler.delayThenEmit. invokeSuspend stores the resumed value in
 * result, sets the sign bit of label, and re-enters delayThenEmit with this object as its
 * continuation.
 */
package unnamed;

public final class AppEventContinuation extends ContinuationHolder {
    public final AppEventHandler owner;

    public int label;
    public Object result;

    public AppEventContinuation(AppEventHandler owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.delayThenEmit(0, this);
    }
}
