/*
 * Runs each task directly on the calling thread while counting running tasks under a single lock.
 * After shutdown no new task is accepted. Termination is reached once shutdown is set and the
 * count drops to zero. awaitTermination waits on the same lock that onTaskFinished and shutdown
 * notify.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

public final class CountingExecutor extends r1 {

    public final Object lock = new Object();
    public int activeCount = 0;
    public boolean shutdownRequested = false;

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        long remainingNanos = unit.toNanos(timeout);
        synchronized (lock) {
            // The loop rechecks after every wake-up. The wait time is reduced by the time that
            // passed, so spurious wake-ups don't extend the timeout.
            while (!shutdownRequested || activeCount != 0) {
                if (remainingNanos <= 0L) {
                    return false;
                }
                long start = System.nanoTime();
                TimeUnit.NANOSECONDS.timedWait(lock, remainingNanos);
                remainingNanos -= System.nanoTime() - start;
            }
            return true;
        }
    }

    @Override
    public void execute(Runnable runnable) {
        synchronized (lock) {
            if (shutdownRequested) {
                throw new RejectedExecutionException("Executor already shutdown");
            }
            // Counting happens before the task runs, so a concurrent awaitTermination keeps
            // waiting for it.
            this.activeCount++;
        }

        try {
            runnable.run();
        } finally {
            // The finally block decrements the count even when the task throws, so termination can
            // still be reached.
            onTaskFinished();
        }
    }

    public void onTaskFinished() {
        synchronized (lock) {
            this.activeCount--;
            if (this.activeCount == 0) {
                lock.notifyAll();
            }
        }
    }

    @Override
    public boolean isShutdown() {
        synchronized (lock) {
            return shutdownRequested;
        }
    }

    @Override
    public boolean isTerminated() {
        synchronized (lock) {
            return shutdownRequested && activeCount == 0;
        }
    }

    @Override
    public void shutdown() {
        synchronized (lock) {
            shutdownRequested = true;
            if (activeCount == 0) {
                lock.notifyAll();
            }
        }
    }

    @Override
    public List shutdownNow() {
        shutdown();
        // Tasks run on the caller's thread and are never queued, so there is nothing pending to
        // return.
        return Collections.EMPTY_LIST;
    }
}
