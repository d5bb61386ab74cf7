/*
 * Stores the result passed on resumption and flags label with its sign bit. It then calls execute
 * again with this object so the suspended call resumes from its saved label.
 */
package unnamed;

// Continuation wrapper for suspension
public final class SuspendContinuation extends ContinuationHolder {
    public final RemoteApi owner;
    public Object result;
    public int label;
    
    public SuspendContinuation(RemoteApi owner, ContinuationHolder completion) {
        super(completion);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.execute(null, null, this);
    }
}
