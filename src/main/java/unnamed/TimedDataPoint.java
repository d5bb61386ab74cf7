/*
 * Mutable pair of a millisecond timestamp and a float value, with value-based equality, hashing
 * and a readable string form.
 */
package unnamed;

public final class TimedDataPoint {

    public long timeMillis;
    public float value;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TimedDataPoint)) {
            return false;
        }
        TimedDataPoint point = (TimedDataPoint) other;
        if (this.timeMillis != point.timeMillis) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        return Float.compare(this.value, point.value) == 0;
    }

    @Override
    public int hashCode() {
        // Combines the two fields with the usual 31 multiplier: the hash of timeMillis times 31,
        // plus the hash of value.
        int hash = Long.hashCode(this.timeMillis) * 31;
        return Float.hashCode(this.value) + hash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("DataPointAtTime(time=");
        sb.append(this.timeMillis);
        sb.append(", dataPoint=");
        return StringBuilders.appendAndClose(sb, this.value, ')');
    }
}
