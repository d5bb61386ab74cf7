/*
 * Resumes resolvePosition on its NestedScrollState: invokeSuspend stores the result and calls
 * resolvePosition again with 0, 0 and this object as the continuation.
 */
package unnamed;

public final class CoroutineContinuation2 extends ContinuationHolder {
    public final NestedScrollState function;
    public int label;
    public Object result;

    public CoroutineContinuation2(NestedScrollState nestedScrollState, ContinuationHolder continuationHolder) {
        super(continuationHolder);
        this.function = nestedScrollState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit and keeps the low 31 bits, so 2 becomes
        // -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.function.resolvePosition(0L, 0L, this);
    }
}
