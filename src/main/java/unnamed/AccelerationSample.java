/*
 * Immutable value pairing a nanosecond timestamp with a boolean acceleration flag, with
 * field-by-field equals, a matching hashCode and a readable toString.
 */
package unnamed;

public final class AccelerationSample
{
    public final long timestampNs;
    public final boolean accelerating;

    public AccelerationSample(final long timestampNs, final boolean accelerating) {
        this.timestampNs = timestampNs;
        this.accelerating = accelerating;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AccelerationSample)) {
            return false;
        }
        final AccelerationSample sample = (AccelerationSample)o;
        return this.timestampNs == sample.timestampNs && this.accelerating == sample.accelerating;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the timestamp's Long hash plus the Boolean hash, so two samples
        // that are equal always produce the same hash.
        final int hash = Long.hashCode(this.timestampNs) * 31;
        return Boolean.hashCode(this.accelerating) + hash;
    }

    @Override
    public final String toString() {
        return "Sample(timestampNs=" + this.timestampNs + ", accelerating=" + this.accelerating + ")";
    }
}
