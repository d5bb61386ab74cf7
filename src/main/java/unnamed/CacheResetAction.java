/*
 * Suspend lambda of arity one that clears the first holder's value and then, only if the second
 * holder still has a value, tells the camera controller to reset and returns a result wrapper;
 * otherwise it returns null.
 */
package unnamed;

public final class CacheResetAction extends ArityLambda implements Callback {
    public final Holder first;
    public final Holder second;
    public final CameraController2 sink;

    public CacheResetAction(Holder first, Holder second, CameraController2 sink, Continuation continuation) {
        super(1, continuation);
        this.first = first;
        this.second = second;
        this.sink = sink;
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        // Each call builds a fresh copy sharing the same holders and controller but bound to the
        // given continuation, then runs it at once with Unit.
        return new CacheResetAction(this.first, this.second, this.sink, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        // Cleared before the check, so the first holder is emptied even when no reset notification
        // follows.
        this.first.value = null;
        Holder secondRef = this.second;
        if (secondRef.value == null) {
            return null;
        }
        this.sink.notifyReset();
        return new ResultHolder(null, new CodeLambda(13), 1);
    }
}
