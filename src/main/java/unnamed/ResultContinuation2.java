/*
 * Continuation state for a suspending operation. invokeSuspend stores the result, sets the sign
 * bit of suspendFlags and re-enters SuspendOps.run with itself.
 */
package unnamed;

public final class ResultContinuation2 extends ContinuationHolder {
    public FlowProducer stateMachine;
    public Object pendingValue;
    public int suspendFlags;

    public ResultContinuation2(ContinuationRef completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.pendingValue = result;
        this.suspendFlags |= -2147483648;
        return SuspendOps.run(null, this);
    }
}
