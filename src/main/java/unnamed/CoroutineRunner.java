/*
 * A coroutine whose block becomes a continuation at construction and is resumed only when onStart
 * runs. A failure during startup completes the coroutine with a failure result and is then
 * rethrown.
 */
package unnamed;

public final class CoroutineRunner extends CoroutineBase {
    public final Resumable continuation;

    public CoroutineRunner(ContextEntry contextEntry, TwoArgFunction block) {
        super(contextEntry, false);
        this.continuation = UiUtils.startContinuation(this, this, block);
    }

    @Override
    public final void onStart() {
        Resumable continuation = this.continuation;
        try {
            ContinuationHelper.resumeCancellable(UiUtils.getOrCreateIntercepted(continuation), UnitValue.INSTANCE);
        } catch (Throwable error) {
            Throwable cause = error;
            // A WrappedFailure is unwrapped, so both the recorded result and the rethrown
            // throwable are its cause rather than the wrapper.
            if (cause instanceof WrappedFailure) {
                cause = ((WrappedFailure) error).cause;
            }
            resumeWithResult(new FailureResult2(cause));
            throw sneakyThrow(cause);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
