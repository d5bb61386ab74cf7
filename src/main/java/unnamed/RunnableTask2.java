/*
 * Runnable wrapper whose run reports any failure to handleError and then rethrows it.
 */
package unnamed;

public final class RunnableTask2 extends TaskBase implements Runnable {
    public final Runnable task;

    public RunnableTask2(Runnable arg) {
        // The getClass call makes a null task fail here with NullPointerException.
        arg.getClass();
        this.task = arg;
    }

    @Override
    public final String pendingToString() {
        return "task=[" + this.task + "]";
    }

    /**
     * handleError sees the throwable first; the same throwable then still propagates to the
     * caller.
     */
    @Override // java.lang.Runnable
    public final void run() {
        try {
            this.task.run();
        } catch (Throwable th) {
            handleError(th);
            throw th;
        }
    }
}
