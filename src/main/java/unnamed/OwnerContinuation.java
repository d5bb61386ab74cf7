/*
 * Resumption record for ContinuationOwner.continueWith: invokeSuspend stores the resumed value in
 * result, sets the sign bit of label, and re-enters continueWith with null arguments and itself.
 */
package unnamed;

public final class OwnerContinuation extends ContinuationHolder {
    public Object result;
    public int label;
    public final ContinuationOwner owner;

    public OwnerContinuation(ContinuationOwner continuationOwner, ContinuationHolder continuationHolder) {
        super(continuationHolder);
        this.owner = continuationOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.continueWith(null, null, this);
    }
}
