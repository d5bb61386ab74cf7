/*
 * Source of a long value, with a shared TimestampValue constant for zero.
 */
package unnamed;

public interface TimestampSource {
    TimestampValue ZERO = new TimestampValue(0L);

    long get();
}
