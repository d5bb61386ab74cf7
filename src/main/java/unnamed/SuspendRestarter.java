/*
 * Continuation that records the resumed value, sets the sign bit of stateFlags, and re-enters the
 * owner's emit with a null value and itself, so emit continues its suspended run.
 */
package unnamed;

public final class SuspendRestarter extends ContinuationHolder {
    public Object result;
    public int stateFlags;
    public final FlowCollectorSwitch owner;

    public SuspendRestarter(FlowCollectorSwitch flowCollectorSwitch, ResumeTarget completion) {
        super(completion);
        this.owner = flowCollectorSwitch;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
