/*
 * Continuation that keeps a resumed result and a label, and resumes by re-entering owner.execute
 * with itself.
 */
package unnamed;

public final class ContinuationWrapper2 extends ContinuationHolder {
    public Object result;
    public int label;
    public final SuspendableOperation owner;

    public ContinuationWrapper2(SuspendableOperation owner, ContinuationHolder completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        int label = this.label;
        // Sets the sign bit of label and leaves its low bits unchanged.
        this.label = label | Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
