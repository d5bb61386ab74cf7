/*
 * Stops a HandlerThread in a way chosen by mode: 0 quits at once and then waits up to 1000 ms for
 * the thread to end, and any other value calls quitSafely without waiting.
 */
package unnamed;

import android.os.HandlerThread;

public final class ThreadQuitter implements Runnable {
    public final int mode;
    public final HandlerThread thread;

    public ThreadQuitter(HandlerThread handlerThread, int i) {
        this.mode = i;
        this.thread = handlerThread;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            int i = this.mode;
            HandlerThread handlerThread = this.thread;
            switch (i) {
                case 0:
                    handlerThread.quit();
                    handlerThread.join(1000L);
                    return;
                default:
                    handlerThread.quitSafely();
                    return;
            }
        } catch (Throwable th) {
            // join can throw the checked InterruptedException, and rethrow passes it, like any
            // other failure, to the caller without wrapping.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
