/*
 * Dispatcher that queues runnables under a lock and drains them through a Handler post and a
 * Choreographer frame callback. dispatch appends the task and, when no drain is pending, schedules
 * frameRunnable. drainQueue runs tasks one at a time, taking each one under the lock but running
 * it outside. It clears frameScheduled only after finding the queue empty while holding the lock.
 */
package unnamed;

import android.os.Handler;
import android.view.Choreographer;

import java.util.ArrayList;

public final class FrameExecutor extends BaseDispatcher {
    public static final LibraryHandle Companion = new LibraryHandle(MainLooperSource.MAIN);
    public static final LooperThreadLocal immediateDispatcher = new LooperThreadLocal(0);
    public final Choreographer choreographer;
    public final Handler handler;
    /**
     * Guards pendingTasks, frameScheduled and frameCallbackPosted.
     */
    public final Object lock;
    public final TaskQueue pendingTasks;
    public ArrayList tasks;
    public ArrayList nextTasks;
    public final FrameCallbackDispatcher frameRunnable;
    public final FrameCallbackRunner frameCallback;
    /**
     * True from the dispatch that schedules a drain until drainQueue finds the queue empty, so
     * dispatches in between do not post again.
     */
    public boolean frameScheduled;
    /**
     * Tracked apart from frameScheduled, so the Choreographer post happens only while this flag is
     * false.
     */
    public boolean frameCallbackPosted;

    public FrameExecutor(Choreographer choreographer, Handler handler) {
        this.choreographer = choreographer;
        this.handler = handler;
        this.lock = new Object();
        this.pendingTasks = new TaskQueue();
        this.tasks = new ArrayList();
        this.nextTasks = new ArrayList();
        this.frameRunnable = new FrameCallbackDispatcher(this);
        this.frameCallback = new FrameCallbackRunner(choreographer, this);
    }

    @Override
    public final void dispatch(DispatchContext context, Runnable block) {
        synchronized (lock) {
            // Added at the tail and removed from the head, so tasks run in the order they were
            // dispatched.
            pendingTasks.addLast(block);
            if (!frameScheduled) {
                frameScheduled = true;
                handler.post(frameRunnable);
                if (!frameCallbackPosted) {
                    frameCallbackPosted = true;
                    choreographer.postFrameCallback(frameRunnable);
                }
            }
        }
    }

    // Runs queued tasks until the queue is found empty under the lock.
    public final void drainQueue() {
        boolean hasMore;
        do {
            Runnable task;
            synchronized (lock) {
                TaskQueue taskQueue = pendingTasks;
                task = (Runnable) (taskQueue.isEmpty() ? null : taskQueue.removeFirst());
            }
            // Each task runs without the lock held, so other threads can dispatch while it runs,
            // and their tasks are picked up by this same drain.
            while (task != null) {
                task.run();
                synchronized (lock) {
                    TaskQueue taskQueue = pendingTasks;
                    task = (Runnable) (taskQueue.isEmpty() ? null : taskQueue.removeFirst());
                }
            }
            // The emptiness check and the flag reset share one lock. A concurrent dispatch either
            // lands before the check and is drained here, or sees the flag false and schedules a
            // new drain.
            synchronized (lock) {
                if (pendingTasks.isEmpty()) {
                    hasMore = false;
                    frameScheduled = false;
                } else {
                    hasMore = true;
                }
            }
        } while (hasMore);
    }
}
