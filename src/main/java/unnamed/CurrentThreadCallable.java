/*
 * Returns whichever thread runs call(), for example an executor's worker thread.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CurrentThreadCallable implements Callable {
    @Override
    public final Object call() {
        return Thread.currentThread();
    }
}
