/*
 * Immutable pair of a long timestamp and a boolean flag, built on TimestampBase.
 */
package unnamed;

public final class TimestampedFlag extends TimestampBase {
    public final long timestamp;
    public final boolean enabled;

    public TimestampedFlag(long timestamp, boolean enabled) {
        super();
        this.timestamp = timestamp;
        this.enabled = enabled;
    }

}
