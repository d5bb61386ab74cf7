/*
 * Immutable pair of an Executor and a TaskDispatcher, both set once in the constructor and exposed
 * as final fields.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorHolder {
    public final Executor executor;
    public final TaskDispatcher dispatcher;

    public ExecutorHolder(Executor executor, TaskDispatcher dispatcher) {
        super();
        this.executor = executor;
        this.dispatcher = dispatcher;
    }
}
