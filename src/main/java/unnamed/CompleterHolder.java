/*
 * Links a producer to a pending ResultFuture through a CompleterRef. set, setException and cancel
 * each mark the holder completed, try to complete the future, and after a success drop the tag,
 * completer and fallback so the holder no longer keeps them. finalize covers a holder that is
 * garbage collected first: it fails a still-pending future with an AbandonedException that names
 * the tag. When no completion call was ever made, it also completes the fallback future with null.
 */
package unnamed;

public final class CompleterHolder {
    public Object tag;
    public CompleterRef completer;
    public FallbackFuture fallback;
    public boolean completed;

    public final boolean set(Object v) {
        boolean result = false;
        this.completed = true;
        CompleterRef completer = this.completer;
        if (completer != null) {
            ResultFuture future = completer.future;
            future.getClass();
            if (v == null) {
                // A null value is replaced by a sentinel because the compare-and-set treats null
                // as not yet completed, and only the first successful swap releases waiters.
                v = FutureHelper.NULL_SENTINEL;
            }
            if (FutureHelper.updater.compareAndSetValue(future, null, v)) {
                FutureHelper.releaseWaiters(future);
                result = true;
            }
        }
        if (result) {
            this.tag = null;
            this.completer = null;
            this.fallback = null;
        }
        return result;
    }

    public final void cancel() {
        this.completed = true;
        CompleterRef completer = this.completer;
        if (completer != null && completer.future.cancel(true)) {
            this.tag = null;
            this.completer = null;
            this.fallback = null;
        }
    }

    public final boolean setException(Throwable throwable) {
        boolean result = false;
        this.completed = true;
        CompleterRef completer = this.completer;
        if (completer != null && completer.future.setException(throwable)) {
            result = true;
        }
        if (result) {
            this.tag = null;
            this.completer = null;
            this.fallback = null;
        }
        return result;
    }

    @Override
    public final void finalize() {
        CompleterRef completer = this.completer;
        if (completer != null && !completer.future.isDone()) {
            completer.abandon(new AbandonedException("The completer object was garbage collected - this future would otherwise never complete. The tag was: " + this.tag, 2));
        }
        if (!this.completed) {
            FallbackFuture future = this.fallback;
            if (future != null) {
                future.complete(null);
            }
        }
    }
}
