/*
 * Continuation state for a suspending TimedSuspender.waitFor call. On resume it stores the result,
 * sets the top bit of label and calls waitFor again with 0L and itself, so the wait continues from
 * its saved state.
 */
package unnamed;

public final class TimedSuspendContinuation extends ContinuationHolder {
    public LongHolder timer;
    public int label;
    public Object result;
    public final TimedSuspender owner;

    public TimedSuspendContinuation(TimedSuspender owner, ContinuationHolder callback) {
        super(callback);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.waitFor(0L, this);
    }
}
