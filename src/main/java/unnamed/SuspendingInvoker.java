/*
 * Emits by delivering the value to the target channel, passing the suspension marker through when
 * delivery suspends and returning Unit otherwise.
 */
package unnamed;

public final class SuspendingInvoker implements ChannelSource {
    public final EventChannel target;

    public SuspendingInvoker(JobHandle jobHandle) {
        this.target = jobHandle;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Object result = this.target.deliver(continuation, value);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
