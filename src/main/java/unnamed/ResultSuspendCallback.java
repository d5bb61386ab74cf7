/*
 * Job node that never reports itself as cancelling. Its cancellation callback passes the stored
 * deferred and Unit to the resume handler.
 */
package unnamed;

public final class ResultSuspendCallback extends AbstractJobNode {
    public final CompletableDeferred continuation;
    public final ResumeHandler resultHandler;

    public ResultSuspendCallback(CompletableDeferred completableDeferred, ResumeHandler resumeHandler) {
        this.continuation = completableDeferred;
        this.resultHandler = resumeHandler;
    }

    @Override
    public final boolean isCancelling() {
        return false;
    }

    @Override
    public final void onCancellation(Throwable cause) {
        // The cause is ignored, so the handler receives Unit whatever the reason for cancellation.
        this.resultHandler.resume(this.continuation, Unit.INSTANCE);
    }
}
