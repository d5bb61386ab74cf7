/*
 * Continuation frame for ChunkAligner.awaitTransfer: on resume it stores the result, sets the top
 * bit of label and calls awaitTransfer again with itself.
 */
package unnamed;

public final class SuspendWrapper extends ContinuationHolder {
    public int label;
    public Object result;
    public final ChunkAligner owner;

    public SuspendWrapper(ChunkAligner owner, ContinuationHolder continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitTransfer(this);
    }
}
