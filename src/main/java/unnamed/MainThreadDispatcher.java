/*
 * Connects a coroutine scope to main-thread work. It keeps the given scope, an executor-backed
 * runner, a thread-local slot and a task holder. It then builds a second scope from the original
 * context plus a dispatcher and a HandlerTask wrapping that holder.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadDispatcher {
    public final CoroutineScope scope;
    public final MainThreadRunner runner;
    public final ThreadLocal threadLocal;
    public final HandlerTaskHolder taskHolder;
    public final CoroutineScope wrappedScope;

    public MainThreadDispatcher(CoroutineScope coroutineScope, Executor executor, HandlerTask handlerTask) {
        this.scope = coroutineScope;
        final Looper looper = Looper.getMainLooper();
        new Handler(looper);
        this.runner = new MainThreadRunner(executor);
        this.threadLocal = new ThreadLocal();
        this.taskHolder = new HandlerTaskHolder(3, this);
        HandlerTask hWrapper = new HandlerTask(this.taskHolder);
        this.wrappedScope = CoroutineScopeKt.create(coroutineScope.context.plus(Dispatchers2.dispatcher()).plus(hWrapper));
    }
}
