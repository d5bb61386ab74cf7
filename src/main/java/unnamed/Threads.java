/*
 * Static helpers for building executors. One makes a scheduled thread pool of a given size with a
 * supplied factory; the other pairs a factory and a name with a counter of its own in a NamedPool.
 * DEFAULT_FACTORY holds the platform default thread factory, set once in the static initializer.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

public abstract class Threads {
    public static final int[] delays = {19, 16, 13, 10, 0, -2, -4, -5, -6, -8};
    public static final ThreadFactory DEFAULT_FACTORY;

    public static final ScheduledExecutorService newScheduledExecutor(PriorityThreadFactory threadFactory, int nThreads) {
        if (nThreads > 0) {
            ScheduledExecutorService scheduledThreadPool = Executors.newScheduledThreadPool(nThreads, threadFactory);
            return scheduledThreadPool;
        } else {
            // Sizes of zero or below are passed to SharedLambda.fail with a message such as
            // "Threads (0) must be > 0".
            SharedLambda.fail(TextHelpers.concatWithInt(nThreads, "Threads (", ") must be > 0"));
            return null;
        }
    }

    public static final NamedPool newNamedPool(final ThreadFactory threadFactory, final String name) {
        // Each pool gets a fresh counter that starts at 0.
        AtomicCounter counter = CoroutineScopeEngine.atomicInt(0);
        return new NamedPool(threadFactory, name, counter);
    }

    static {
        ThreadFactory threadFactory = Executors.defaultThreadFactory();
        DEFAULT_FACTORY = threadFactory;
    }
}
