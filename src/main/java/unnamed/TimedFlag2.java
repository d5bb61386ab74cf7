/*
 * Immutable triple of a start time and an end time, both named as nanoseconds, and a boolean flag.
 */
package unnamed;

public final class TimedFlag2
{
    public final long startNs;
    public final long endNs;
    public final boolean flagged;

    public TimedFlag2(final long startNs, final long endNs, final boolean flagged) {
        this.startNs = startNs;
        this.endNs = endNs;
        this.flagged = flagged;
    }
}
