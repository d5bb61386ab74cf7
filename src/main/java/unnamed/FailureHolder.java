/*
 * Holds a non-null Throwable as a failure marker, with FAILURE as one shared instance for a failed
 * future.
 */
package unnamed;

public final class FailureHolder {
    public static final FailureHolder FAILURE = new FailureHolder(new FutureFailureException("Failure occurred while trying to finish a future.", 0));

    public final Throwable cause;

    public FailureHolder(Throwable th) {
        // getClass throws NullPointerException on null, so a null cause is rejected before the
        // field is set.
        th.getClass();
        this.cause = th;
    }
}
