/*
 * Continuation bound to a LambdaRunner: on resumption it stores the result, sets the sign bit of
 * label, and calls owner.run again with itself as the continuation.
 */
package unnamed;

public final class SuspendResultContinuation3
extends ContinuationHolder {
    public Object result;
    public int label;
    public final LambdaRunner owner;
    public SuspendState state;

    public SuspendResultContinuation3(LambdaRunner owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(null, this);
    }
}
