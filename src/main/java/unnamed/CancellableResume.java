/*
 * Links a child job handle to its parent's cancellation. On cancel, the handle is completed with
 * the owning job, and cancellation requests are forwarded to that job's tryCancel, whose result is
 * returned.
 */
package unnamed;

public final class CancellableResume extends CancelBase implements CancellableParentJob {
    public final ChildJobHandle continuation;

    public CancellableResume(ChildJobHandle childJobHandle) {
        this.continuation = childJobHandle;
    }

    @Override
    public final void resumeWithCancel(Throwable th) {
        this.continuation.complete(getJob());
    }

    @Override
    public final boolean isCancellable() {
        return true;
    }

    @Override
    public final boolean handleCancellation(Throwable th) {
        return getJob().tryCancel(th);
    }
}
