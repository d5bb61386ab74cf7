/*
 * Runs a two-argument block, with a receiver and this object as continuation, as a resumable step
 * whose progress is kept in label.
 */
package unnamed;

public final class SuspendBlockCall extends SuspendLambdaBase {
    public int label;

    public SuspendBlockCall(CoroutineContinuation continuation, CoroutineContinuation receiver, Callback2 block) {
        super(continuation);
        this.block = block;
        this.receiver = receiver;
    }

    /**
     * With label 0, label is set to 1 before the block runs, so a block that suspends resumes into
     * the label-1 branch. That branch sets label to 2 and returns the resumed value after checking
     * it for failure. Any other label reports an error and returns null.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.label;
        if (i != 0) {
            if (i == 1) {
                this.label = 2;
                Results.throwOnFailure(obj);
                return obj;
            }
            ErrorReporter.reportError("This coroutine had already completed");
            return null;
        }
        this.label = 1;
        Results.throwOnFailure(obj);
        return this.block.invoke(this.receiver, this);
    }

    public final Callback2 block;
    public final CoroutineContinuation receiver;
}
