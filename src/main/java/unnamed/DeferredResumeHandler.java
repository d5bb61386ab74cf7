/*
 * Reacts to a failure by resuming the stored continuation with a callback result taken from
 * callbackResult, falling back in stages: after a first miss it dispatches a ResumeFailure on the
 * continuation's scheduler and tries once more, and if that also misses it completes coordinator
 * with its fallbackResult. canCancel reports false.
 */
package unnamed;

public final class DeferredResumeHandler extends CancellableHandler {
    public final CompletableDeferred coordinator;
    public final ResumeTarget continuation;
    public final CancellableResume callbackResult;
    public final Object token;

    public DeferredResumeHandler(CompletableDeferred coordinator, ResumeTarget continuation, CancellableResume callbackResult, Object token) {
        this.coordinator = coordinator;
        this.continuation = continuation;
        this.callbackResult = callbackResult;
        this.token = token;
    }

    @Override
    public final void onFailure(Throwable cause) {
        CancellableResume cancellableResume = this.callbackResult;
        CancellableResume takenResult = CompletableDeferred.takeCallbackResult(cancellableResume);
        CompletableDeferred completableDeferred = this.coordinator;
        ResumeTarget resumeTarget = this.continuation;
        Object token = this.token;
        // A null taken result and a rejected tryResume are treated alike, so either one leads to
        // the second attempt.
        if (takenResult == null || !completableDeferred.tryResume(resumeTarget, takenResult, token)) {
            resumeTarget.scheduler.dispatch(new ResumeFailure(2), 2);
            CancellableResume retriedResult = CompletableDeferred.takeCallbackResult(cancellableResume);
            if (retriedResult == null || !completableDeferred.tryResume(resumeTarget, retriedResult, token)) {
                completableDeferred.completeWith(completableDeferred.fallbackResult(resumeTarget, token));
            }
        }
    }

    @Override
    public final boolean canCancel() {
        return false;
    }
}
