/*
 * Hands a float to a callback through a three-argument suspend-style lambda. invoke ignores its
 * first argument, builds a fresh instance bound to the given continuation, stores the unboxed
 * float in it and runs its body at once. The body first checks the result with throwOnFailure,
 * then passes the float, boxed again, to the callback.
 */
package unnamed;

public final class FloatCallbackContinuation extends ArityLambda implements ComposeContentFunction {

    public final Callback callback;

    public FloatCallbackContinuation(
            Callback callback,
            Continuation completion
    ) {
        super(3, completion);
        this.callback = callback;
    }

    public float value;

    @Override
    public Object invoke(
            Object actionContext,
            Object arg,
            Object continuation
    ) {
        float floatValue = ((Number) arg).floatValue();
        FloatCallbackContinuation completion = new FloatCallbackContinuation(callback, (Continuation) continuation);
        completion.value = floatValue;
        completion.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        Float boxed = new Float(this.value);
        this.callback.invoke(boxed);
        return Unit.INSTANCE;
    }

}
