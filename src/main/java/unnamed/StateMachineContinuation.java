/*
 * Continuation that stores a resumed value and re-enters its state machine, passing itself.
 */
package unnamed;

public final class StateMachineContinuation extends ContinuationHolder {
    public SuspendGate result;
    public final StateMachine machine;
    public Object resultValue;
    public int label;

    @Override
    public final Object resumeWith(Object obj) {
        this.resultValue = obj;
        // ORs in the highest bit and keeps the lower bits, so label 1 becomes 0x80000001 before
        // invokeSuspend is called.
        this.label |= Integer.MIN_VALUE;
        return this.machine.invokeSuspend(this);
    }

    public StateMachineContinuation(StateMachine stateMachine, ContinuationHolder continuationHolder) {
        super(continuationHolder);
        this.machine = stateMachine;
    }
}
