/*
 * Holds resumption state for SuspendBody.execute: invokeSuspend stores the resumed result, sets
 * the sign bit of label, then calls execute again with this object.
 */
package unnamed;

public final class ContinuationDelegate extends ContinuationHolder {
    public Object result;
    public int label;
    public final SuspendBody owner;

    public ContinuationDelegate(SuspendBody owner, Resumable completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
