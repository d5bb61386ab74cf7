/*
 * Batches exceptions reported through recordError over a window timed with
 * SystemClock.elapsedRealtime. The value -9223372036854775807 (Long.MIN_VALUE + 1) marks an unset
 * deadline or check time.
 */
package unnamed;

import android.os.SystemClock;

public final class TimedErrorHolder {
    public Exception pendingException;
    public long deadlineMs = -9223372036854775807L;
    public long nextCheckMs = -9223372036854775807L;

    // Keeps the first error and rethrows it, with later ones suppressed, once the deadline has passed.
    public final void recordError(Exception error) {
        try {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            if (this.pendingException == null) {
                this.pendingException = error;
            }
            // The 200 ms deadline starts only when BackoffHelper.pendingCount is zero or less. For
            // example, a first error at 1000 ms sets the deadline to 1200. An error at 1150 is
            // dropped because one is already held, and one at 1210 is added as suppressed to the
            // first, which is then thrown.
            if (this.deadlineMs == -9223372036854775807L && BackoffHelper.pendingCount.get() <= 0) {
                this.deadlineMs = 200L + elapsedRealtime;
            }
            long deadline = this.deadlineMs;
            if (deadline != -9223372036854775807L && elapsedRealtime >= deadline) {
                Throwable pending = this.pendingException;
                // Skips the case where the held error is this same one, because addSuppressed with
                // itself throws IllegalArgumentException.
                if (pending != error) {
                    pending.addSuppressed(error);
                }
                Exception toThrow = this.pendingException;
                this.pendingException = null;
                this.deadlineMs = -9223372036854775807L;
                nextCheckMs = -9223372036854775807L;
                throw toThrow;
            }
            nextCheckMs = elapsedRealtime + 50L;
        } catch (Throwable thrown) {
            // The deliberate throw above is caught here too, and sneakyThrow rethrows it
            // unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
