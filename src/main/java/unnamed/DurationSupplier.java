/*
 * Wraps a LifecycleBinder as a TimestampProvider, reading its elapsed time with the monotonic flag
 * fixed at construction.
 */
package unnamed;

public final class DurationSupplier implements TimestampProvider {

    public final LifecycleBinder clock;

    public final boolean useMonotonic;

    public DurationSupplier(LifecycleBinder clock, boolean useMonotonic) {
        this.clock = clock;
        this.useMonotonic = useMonotonic;
    }

    @Override
    public final long getTimestamp() {
        return clock.elapsedTime(useMonotonic);
    }
}
