/*
 * Dispatches the Choreographer.FrameCallback objects queued in a FrameExecutor, entered either by
 * a Choreographer frame or by a Handler run of itself. Both paths call drainQueue first, and the
 * executor's lock guards the frameCallbackPosted flag and the two callback lists.
 */
package unnamed;

import android.view.Choreographer;

import java.util.ArrayList;

public final class FrameCallbackDispatcher
implements Choreographer.FrameCallback,
Runnable {
    public final FrameExecutor scheduler;

    public FrameCallbackDispatcher(FrameExecutor frameExecutor) {
        this.scheduler = frameExecutor;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        // Drops any pending handler run of this same object once the frame path has started.
        this.scheduler.handler.removeCallbacks(this);
        this.scheduler.drainQueue();
        FrameExecutor frameExecutor = this.scheduler;
        int index;
        ArrayList callbacks;
        synchronized (frameExecutor.lock) {
            if (!frameExecutor.frameCallbackPosted) {
                return;
            }
            index = 0;
            frameExecutor.frameCallbackPosted = false;
            // Swapping tasks and nextTasks under the lock gives this frame the collected
            // callbacks, while callbacks posted during the loop land in the other list for a later
            // frame.
            callbacks = frameExecutor.tasks;
            frameExecutor.tasks = frameExecutor.nextTasks;
            frameExecutor.nextTasks = callbacks;
        }
        int size = callbacks.size();
        for (; index < size; index++) {
            ((Choreographer.FrameCallback) callbacks.get(index)).doFrame(frameTimeNanos);
        }
        callbacks.clear();
    }

    @Override
    public final void run() {
        this.scheduler.drainQueue();
        FrameExecutor frameExecutor = this.scheduler;
        synchronized (frameExecutor.lock) {
            if (frameExecutor.tasks.isEmpty()) {
                frameExecutor.choreographer.removeFrameCallback(this);
                frameExecutor.frameCallbackPosted = false;
            }
        }
    }
}
