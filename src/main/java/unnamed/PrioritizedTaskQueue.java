/*
 * Buffers Runnables in three lists by priority, each guarded by its own lock, and runs them later
 * in drain. schedule picks the list from the priority's ordinal: 0 is immediate, 1 is main, 2 is
 * idle. drain empties immediate, then main, then idle. After the main batch, still under mainLock,
 * it hands a DrainCoroutine over this queue to rm3.T.
 */
package unnamed;

import java.util.ArrayList;

public final class PrioritizedTaskQueue {
    public final ApplicationScope scheduler;
    public final Object immediateLock;
    public final ArrayList immediateQueue;
    public final Object mainLock;
    public final ArrayList mainQueue;
    public final Object idleLock;
    public final ArrayList idleQueue;

    public PrioritizedTaskQueue(ApplicationScope scheduler) {
        // Throws NullPointerException at construction if scheduler is null.
        scheduler.getClass();
        this.scheduler = scheduler;
        this.immediateLock = new Object();
        this.immediateQueue = new ArrayList();
        this.mainLock = new Object();
        this.mainQueue = new ArrayList();
        this.idleLock = new Object();
        this.idleQueue = new ArrayList();
    }

    public final void schedule(Priority priority, Runnable runnable) {
        boolean zAdd;
        int iOrdinal = priority.ordinal();
        if (iOrdinal != 0) {
            if (iOrdinal != 1) {
                if (iOrdinal != 2) {
                    // Any ordinal other than 0, 1 or 2 goes to UnreachableUtil.fail, and nothing
                    // is queued.
                    UnreachableUtil.fail();
                    return;
                }
                synchronized (this.idleLock) {
                    zAdd = this.idleQueue.add(runnable);
                }
                if (zAdd) {
                    return;
                }
            } else {
                synchronized (this.mainLock) {
                    zAdd = this.mainQueue.add(runnable);
                }
                if (zAdd) {
                    return;
                }
            }
        } else {
            synchronized (this.immediateLock) {
                zAdd = this.immediateQueue.add(runnable);
            }
            if (zAdd) {
                return;
            }
        }
        priority.toString();
        runnable.run();
    }

    /**
     * Each batch runs while its lock is held. Another thread's schedule call for that priority
     * therefore blocks until the batch ends. The same thread re-enters the monitor and appends
     * past the snapshot.
     */
    public final void drain() {
        // Index loops over the size taken at the start, so tasks queued while draining wait for the next drain
        synchronized (this.immediateLock) {
            ArrayList queue = this.immediateQueue;
            int size = queue.size();
            int index = 0;
            while (index < size) {
                Object task = queue.get(index);
                index++;
                ((Runnable) task).run();
            }
            // Clears only the snapshot prefix. If a task throws, this line is never reached, so
            // every task of that batch, including those already run, stays queued and runs again
            // on the next drain.
            queue.subList(0, size).clear();
        }
        synchronized (this.mainLock) {
            ArrayList queue = this.mainQueue;
            int size = queue.size();
            int index = 0;
            while (index < size) {
                Object task = queue.get(index);
                index++;
                ((Runnable) task).run();
            }
            queue.subList(0, size).clear();
            // Runs after the main batch and before the idle batch, while mainLock is still held.
            // The result of rm3.T is cast to j66.
            DrainCoroutine drainCoroutine = new DrainCoroutine(this, null, 1);
            j66 j = (j66) rm3.T(bo1.a, drainCoroutine);
        }
        synchronized (this.idleLock) {
            ArrayList queue = this.idleQueue;
            int size = queue.size();
            int index = 0;
            while (index < size) {
                Object task = queue.get(index);
                index++;
                ((Runnable) task).run();
            }
            queue.subList(0, size).clear();
        }
    }
}
