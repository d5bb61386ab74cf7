/*
 * Continuation for owner's emit. On resume it saves the result and re-enters emit with itself,
 * having set label's high bit.
 */
package unnamed;

public final class SuspendContinuation9 extends ContinuationHolder {

    public Object result;
    public int label;
    public final FlowCollectorSwitch owner;

    public SuspendContinuation9(FlowCollectorSwitch owner, ContinuationLink completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        result = object;
        // mark the call as resumed before re-entering emit
        label |= 0x80000000;
        return owner.emit(null, this);
    }
}
