/*
 * A scheduler task that runs a wrapped Runnable. The base class keeps the submission time and the
 * blocking flag, and toString reports both.
 */
package unnamed;

public final class DelayedTask extends SchedulerTask {
    public final Runnable task;

    public DelayedTask(Runnable task, long nanoTime, boolean blocking) {
        super(nanoTime, blocking);
        this.task = task;
    }

    @Override
    public final void run() {
        this.task.run();
    }

    @Override
    public final String toString() {
        // Builds Task[class@hexAddress, submissionTime, followed by Blocking or Non-blocking,
        // closed with ].
        StringBuilder sb = new StringBuilder("Task[");
        sb.append(this.task.getClass().getSimpleName());
        sb.append('@');
        Runnable runnable = this.task;
        sb.append(CoroutineConstants.hexAddress(runnable));
        sb.append(", ");
        sb.append(this.submissionTime);
        sb.append(", ");
        return TextHelpers.appendAndClose(sb, this.blocking ? "Blocking" : "Non-blocking", ']');
    }
}
