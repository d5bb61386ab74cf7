/*
 * Runnable that performs one of three actions on its TaskHost, chosen by the mode given at
 * construction: execute, finish, or stop the active frame.
 */
package unnamed;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final TaskHost owner;

    public TaskRunnable(TaskHost owner, int mode) {
        this.kind = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int i = this.kind;
        TaskHost owner = this.owner;
        switch (i) {
            case 0:
                owner.execute();
                return;
            case 1:
                owner.finish();
                return;
            default:
                FrameSession frame = owner.activeFrame;
                if (frame != null) frame.stop();
                // Flushes the queue only when no task is pending; pendingTask has to be read here
                // before the next line clears it.
                if (owner.pendingTask == null) owner.queue.flush();
                owner.pendingTask = null;
        }
    }
}
