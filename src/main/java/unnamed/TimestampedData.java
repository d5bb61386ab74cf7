/*
 * Pairs a byte array with a timestamp, and orders instances by timestamp alone, so sorting them
 * gives chronological order.
 */
package unnamed;

public final class TimestampedData implements Comparable {
    public final long timestampUs;
    public final byte[] data;

    public TimestampedData(long timestampUs, byte[] data) {this.timestampUs = timestampUs;
        this.data = data;}

    /**
     * Equal timestamps compare as 0 whatever the bytes hold. An argument that is not a
     * TimestampedData fails the cast with ClassCastException.
     */
    @Override
    public final int compareTo(Object o) {
        TimestampedData other = (TimestampedData) o;
        return Long.compare(this.timestampUs, other.timestampUs);
    }
}
