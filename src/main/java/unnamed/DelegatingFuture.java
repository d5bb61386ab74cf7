/*
 * Future that hands completion, waiting, listeners and string form to an inner settable delegate,
 * and holds its completer holder only weakly. Cancelling through this future also clears the
 * holder's tag and completer and sets its fallback to null. Failures are pushed in through
 * setFailure, which sets the exception on the delegate.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class DelegatingFuture implements ObservableFuture {
    public final SettableDelegate delegate = new SettableDelegate(this);
    /**
     * Weak, so this future does not keep the completer holder alive; once the holder is collected,
     * cancel skips the cleanup.
     */
    public final WeakReference ownerRef;

    public DelegatingFuture(CompleterHolder taskCompleter) {
        this.ownerRef = new WeakReference<>(taskCompleter);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        CompleterHolder taskCompleter = (CompleterHolder) this.ownerRef.get();
        boolean cancelled = this.delegate.cancel(mayInterruptIfRunning);
        // Cleanup runs only when the delegate actually became cancelled, so cancelling an already
        // finished future leaves the holder untouched.
        if (cancelled && taskCompleter != null) {
            taskCompleter.tag = null;
            taskCompleter.completer = null;
            taskCompleter.fallback.set(null);
        }
        return cancelled;
    }

    @Override
    public final Object get() {
        return this.delegate.get();
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
        return this.delegate.get(timeout, unit);
    }

    @Override
    public final boolean isCancelled() {
        // Cancelled state is read from the delegate's stored value being a cancellation marker,
        // not from a separate flag.
        return this.delegate.value instanceof CancellationMarker;
    }

    @Override
    public final boolean isDone() {
        return this.delegate.isDone();
    }

    @Override
    public final String toString() {
        return this.delegate.toString();
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        this.delegate.addListener(runnable, executor);
    }

    public final boolean setFailure(Throwable th) {
        return this.delegate.setException(th);
    }
}
