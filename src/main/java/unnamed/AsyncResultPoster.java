/*
 * Calls the callable on whatever thread runs this task, then posts its result, or null if it
 * threw, to the handler inside a ResultRunnable.
 */
package unnamed;

import android.os.Handler;

public final class AsyncResultPoster implements Runnable {
    public ResultCallable callable;
    public CallbackDispatcher callback;
    public Handler handler;

    @Override
    public final void run() {
        Object result = null;
        try {
            result = callable.call();
        } catch (Exception e) {
            // A failed call posts a null result.
        }
        CallbackDispatcher callback = this.callback;
        handler.post(new ResultRunnable(4, callback, result));
    }
}
