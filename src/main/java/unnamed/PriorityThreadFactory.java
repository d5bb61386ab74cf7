/*
 * Creates threads through a delegate factory. Each runnable is wrapped with the configured
 * priority, and the thread priority is set from a threshold table.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class PriorityThreadFactory implements ThreadFactory {
    public final int priority;
    public final BaseThreadFactory delegate;

    public PriorityThreadFactory(int priority, BaseThreadFactory delegate) {
        this.priority = priority;
        this.delegate = delegate;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // Map the priority onto the first matching threshold; 10 if none matches
        int index = 0;
        while (index < 10) {
            if (this.priority >= Threads.delays[index]) {
                index++;
                break;
            }
            index++;
        }
        // The loop leaves 1 to 10: a match at slot 0 gives 1 and no match gives 10. This keeps
        // setPriority within Thread's allowed range.
        int resolved = index;
        PriorityRunnable wrapped = new PriorityRunnable(this.priority, runnable);
        Thread thread = this.delegate.newThread(wrapped);
        thread.setPriority(resolved);
        return thread;
    }
}
