/*
 * Continuation frame that stores the resumed result, sets the sign bit of label, and calls
 * owner.resume again with itself.
 */
package unnamed;

public final class SuspendContinuation11 extends ContinuationHolder {
    public final ResumeOwner owner;
    public int label;
    public Object result;

    public SuspendContinuation11(ResumeOwner resumeOwner, ContinuationHolder continuationHolder) {
        super(continuationHolder);
        this.owner = resumeOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(this);
    }
}
