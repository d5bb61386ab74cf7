/*
 * Continuation that records the value it is resumed with, sets the sign bit of label, and
 * re-enters the owner's run with itself.
 */
package unnamed;

public final class ResultContinuation extends ContinuationHolder {
    public Object result;
    public int label;
    public final SuspendBody owner;

    public ResultContinuation(SuspendBody suspendBody, Continuation completion) {
        super(completion);
        this.owner = suspendBody;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(null, this);
    }
}
