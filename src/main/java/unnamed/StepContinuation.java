/*
 * Resumption point for StepSequence's state machine: it keeps the spilled values, label and index
 * between suspensions, and on resume stores the result, flags the call and re-enters execute with
 * itself.
 */
package unnamed;

public final class StepContinuation extends ContinuationHolder {
    public CaptureRequest2 owner;
    public Object[] spilledValues;
    public int label;
    public int index;
    public Object result;
    public int resultFlags;
    public final StepSequence stateMachine;

    public StepContinuation(StepSequence stateMachine, ContinuationHolder completion) {
        super(completion);
        this.stateMachine = stateMachine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit marks a resumed call
        this.resultFlags |= Integer.MIN_VALUE;
        return this.stateMachine.execute(null, this);
    }
}
