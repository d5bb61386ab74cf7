/*
 * Immutable TimeBase subclass holding a single long value.
 */
package unnamed;

public final class TimeValue extends TimeBase {
    public final long value;

    public TimeValue(long j) {
        this.value = j;
    }
}
