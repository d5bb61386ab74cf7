/*
 * Adapts a Runnable to Callable by running it and returning null. Kind 0 casts the task to
 * RunnableTask first, so any other task type fails there with a ClassCastException.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class RunnableCallable implements Callable
{
    public final int kind;
    public final Runnable task;

    public RunnableCallable(int kind, Runnable task) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                ((RunnableTask)task).run();
                return null;
            }
            default: {
                task.run();
                return null;
            }
        }
    }
}
