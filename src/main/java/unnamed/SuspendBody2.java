/*
 * A suspend step that rethrows a failed result and otherwise returns its input unchanged.
 */
package unnamed;

public final class SuspendBody2 extends ContinuationHolder {
    public SuspendBody2(Continuation continuation, ContextEntry context) {
        super(continuation, context);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return obj;
    }
}
