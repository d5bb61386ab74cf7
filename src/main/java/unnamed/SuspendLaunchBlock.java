/*
 * Runs a two-argument suspend block with a fixed receiver as a one-shot coroutine step. On the
 * first resume (label 0) the block is checked for two arguments and invoked with receiver and this
 * continuation. A resume at label 1 returns the result after rethrowing any failure, and any later
 * resume ends in throwIllegalState.
 */
package unnamed;

public final class SuspendLaunchBlock extends ContinuationHolder {
    public int label;
    public final Function2 block;
    public final Continuation receiver;

    public SuspendLaunchBlock(Continuation continuation, CoroutineContext coroutineContext, Function2 block, Continuation receiver) {
        super(continuation, coroutineContext);
        this.block = block;
        this.receiver = receiver;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        int i = this.label;
        if (i != 0) {
            if (i == 1) {
                this.label = 2;
                ResultKt.throwOnFailure(obj);
                return obj;
            }
            CoroutineErrors.throwIllegalState("This coroutine had already completed");
            return null;
        }
        // label is advanced before invoking, so if the block suspends, the next resume takes the
        // label-1 branch.
        this.label = 1;
        ResultKt.throwOnFailure(obj);
        Function2 block = this.block;
        block.getClass();
        ComposeMutation.checkFunctionArity(2, block);
        return block.invoke(this.receiver, this);
    }
}
