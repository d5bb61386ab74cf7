/*
 * Resumes the manager's pay call: invokeSuspend stores the result, sets label's top bit, then
 * re-enters pay with a null first argument and this object as its continuation.
 */
package unnamed;

public final class SuspendingContinuation4 extends ContinuationHolder {
    public CompletableFuture scope;
    public Object result;
    public int label;
    public final WeChatAuthManager manager;

    public SuspendingContinuation4(WeChatAuthManager manager, ContinuationHolder completion) {
        super(completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.manager.pay(null, this);
    }
}
