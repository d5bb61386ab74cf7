package unnamed;

/**
 * Resumption state for a suspended perform call on owner.
 */
public final class CoroutineContinuation3 extends ContinuationHolder
{
    public Object value;
    public int state;
    public final SuspendTarget owner;

    public CoroutineContinuation3(final SuspendTarget owner, final ContinuationHolder continuationHolder) {
        super(continuationHolder);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object value) {
        this.value = value;
        this.state |= Integer.MIN_VALUE;
        // Restarts the call with this continuation and returns its outcome, either a value or the
        // suspension marker.
        return this.owner.perform(null, this);
    }
}
