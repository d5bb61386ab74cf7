/*
 * Resumes a suspended call by storing its result, marking bitState and re-entering the owning
 * state machine.
 */
package unnamed;

public final class SuspendContinuation2 extends ContinuationHolder {
    public Object value;
    public final StateMachine stateMachine;
    public int bitState;

    public SuspendContinuation2(StateMachine stateMachine, ContinuationHolder holder) {
        super(holder);
        this.stateMachine = stateMachine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // Sets the top bit of bitState without touching the lower bits, then re-enters the state
        // machine with this continuation.
        this.bitState |= Integer.MIN_VALUE;
        return this.stateMachine.runStateMachine(this);
    }
}
