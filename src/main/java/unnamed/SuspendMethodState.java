/*
 * Continuation frame for a suspended emit. On resume, invokeSuspend stores the result in lastArg,
 * sets the sign bit of flags, and re-enters owner.emit with a null value and this frame.
 */
package unnamed;

public final class SuspendMethodState extends ContinuationHolder {
    public Object lastArg;
    public int flags;

    public final FlowCollectorSwitch owner;

    public SuspendMethodState(FlowCollectorSwitch owner, SuspendContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.lastArg = $result;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.emit((Object) null, this);
    }
}
