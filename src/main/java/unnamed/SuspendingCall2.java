/*
 * Continuation for Action.execute that stores each resumed result and re-enters execute with
 * itself.
 */
package unnamed;

public final class SuspendingCall2 extends ContinuationHolder {
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this entry as a resumption rather than a first call.
        this.label |= Integer.MIN_VALUE;
        return Action.execute(null, null, this);
    }

    public SuspendingCall2(Continuation continuation) {
        super(continuation);
    }
}
