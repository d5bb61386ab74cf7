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
        this.owner = owner;
        super(continuationHolder);
    }

    @Override
    public final Object invokeSuspend(final Object value) {
        this.value = value;
        this.state |= Integer.MIN_VALUE;
        // Restarts the call with this continuation and always reports suspension, so the result is
        // delivered through the continuation.
        this.owner.perform(null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
