/*
 * Wraps one ExecutorService that is fixed at construction. Lifecycle queries, execute, shutdown
 * and shutdownNow all return the delegate's own results. Any executor methods not overridden here
 * come from r1. toString adds the delegate's text after the superclass's text.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Forwards every executor call to the wrapped {@link ExecutorService}.
 */
public class ExecutorServiceAdapter extends r1 {
    public final ExecutorService delegate;

    public ExecutorServiceAdapter(ExecutorService executor) {
        // getClass throws a NullPointerException for a null executor, so delegate is never null
        // once construction succeeds.
        executor.getClass();
        delegate = executor;
    }

    @Override
    public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return delegate.awaitTermination(timeout, unit);
    }

    @Override
    public final void execute(Runnable command) {
        delegate.execute(command);
    }

    @Override
    public final boolean isShutdown() {
        return delegate.isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return delegate.isTerminated();
    }

    @Override
    public final void shutdown() {
        delegate.shutdown();
    }

    @Override
    public final List shutdownNow() {
        return delegate.shutdownNow();
    }

    @Override
    public final String toString() {
        // The result has the form "<super text>[<delegate text>]".
        return super.toString() + "[" + delegate + "]";
    }
}
