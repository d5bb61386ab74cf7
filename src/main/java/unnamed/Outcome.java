package unnamed;

/**
 * Result of a future, holding an optional error and a cancelled flag. When
 * AbstractFutureState.GENERATE_CAUSES is set, the shared DONE and CANCELLED constants are left
 * null, so code that reads them must cope with null.
 */
public final class Outcome {

    public static Outcome DONE;
    public static Outcome CANCELLED;

    public final boolean cancelled;
    public final Throwable error;

    static {
        if (AbstractFutureState.GENERATE_CAUSES) {
            DONE = null;
            CANCELLED = null;
        } else {
            DONE = new Outcome(null, false);
            CANCELLED = new Outcome(null, true);
        }
    }

    public Outcome(Throwable error, boolean cancelled) {
        this.cancelled = cancelled;
        this.error = error;
    }
}
