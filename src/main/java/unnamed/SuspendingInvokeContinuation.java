/*
 * Continuation for a suspending call on SuspendingOwner. invokeSuspend stores the resumed result,
 * sets the sign bit of label, and calls owner.run again with itself.
 */
package unnamed;

public final class SuspendingInvokeContinuation extends ContinuationHolder {

    public final SuspendingOwner owner;
    public int label;
    public Object result;
    public Object savedState;

    public SuspendingInvokeContinuation(SuspendingOwner owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.run(null, this);
    }
}
