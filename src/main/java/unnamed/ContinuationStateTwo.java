/*
 * Resumable state for Suspender.awaitValue that saves a cursor and source. On resume it stores the
 * result, flags label with the sign bit and calls awaitValue(null, 0L, this).
 */
package unnamed;

public final class ContinuationStateTwo extends ContinuationHolder {
    public FloatHolder cursor;
    public Source source;
    public Object result;
    public int label;

    public ContinuationStateTwo(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return Suspender.awaitValue(null, 0L, this);
    }
}
