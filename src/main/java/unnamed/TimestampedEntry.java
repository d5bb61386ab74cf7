/*
 * Abstract Timestamped base with a mutable long timestamp, which is 0 until it is assigned.
 */
package unnamed;

public abstract class TimestampedEntry implements Timestamped {
    public long timestamp;
}
