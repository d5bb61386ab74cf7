/*
 * Runs all tasks queued in a wd6 in order and then its own task. It runs nothing if the queue's g
 * flag is set and the constructor flag is true.
 */
package unnamed;

public final class QueueDrainTask implements Runnable {
    public final wd6 queue;
    public final boolean shuttingDown;
    public final vd6 runThis;

    public QueueDrainTask(wd6 taskQueue, boolean z, vd6 task) {
        this.queue = taskQueue;
        this.shuttingDown = z;
        this.runThis = task;
    }

    @Override
    public final void run() {
        wd6 taskQueue = this.queue;
        boolean z = this.shuttingDown;
        vd6 task = this.runThis;
        try {
            // The g check happens once under lock e; later changes to g don't stop a drain that
            // has already started.
            synchronized (taskQueue.e) {
                if (taskQueue.g && z) {
                    return;
                }
            }
            // Drain the queued tasks first, then run this one.
            while (true) {
                vd6 next;
                // Each poll takes the lock on its own, so tasks added during the drain also run
                // before this task.
                synchronized (taskQueue.e) {
                    next = (vd6) taskQueue.f.poll();
                }
                if (next == null) {
                    task.run();
                    return;
                }
                next.run();
            }
        } catch (Exception e) {
            // An exception from any task ends the drain, skips the remaining tasks and this one,
            // and is handed to the queue's b.
            taskQueue.b(e);
        }
    }
}
