/*
 * Saved state for one suspending call to CommonHelpers.runSuspending. On resume it stores the
 * result, sets the sign bit of label, and re-enters runSuspending with this continuation.
 */
package unnamed;

public final class SuspendingContinuation5 extends ContinuationHolder {
    public CancellableChannel config;
    public SuspendGate listener;
    public ChannelSource source;
    public boolean started;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return CommonHelpers.runSuspending(null, null, false, this);
    }

    public SuspendingContinuation5(Continuation continuation) {
        super(continuation);
    }
}
