/*
 * Immutable holder of six long values with field-by-field equality and a hash folded in field
 * order.
 */
package unnamed;

public final class SextetValues {

    public final long value1;
    public final long value2;
    public final long value3;
    public final long value4;
    public final long value5;
    public final long value6;

    public SextetValues(long value1, long value2, long value3, long value4, long value5, long value6) {
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
        this.value5 = value5;
        this.value6 = value6;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            // Subclasses cannot exist because the class is final, so instanceof accepts exactly
            // SextetValues.
            if (other != null && other instanceof SextetValues) {
                long otherFirst = ((SextetValues) other).value1;
                int ignored = yk0.h;
                // Each pair of fields is compared through m56.a, and the chain stops at the first
                // pair it reports as unequal.
                if (m56.a(this.value1, otherFirst)
                        && m56.a(this.value2, ((SextetValues) other).value2)
                        && m56.a(this.value3, ((SextetValues) other).value3)
                        && m56.a(this.value4, ((SextetValues) other).value4)
                        && m56.a(this.value5, ((SextetValues) other).value5)
                        && m56.a(this.value6, ((SextetValues) other).value6)) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        int ignored = yk0.h;
        // Starts from value1's hash times 31, then passes the running hash, the next value and 31
        // to kv0.d for value2 through value5, and adds value6's hash last with no further
        // multiplier.
        return Long.hashCode(this.value6) + (
                (kv0.d(kv0.d(kv0.d(kv0.d(Long.hashCode(this.value1) * 31, this.value2, 31), this.value3, 31), this.value4, 31), this.value5, 31)));
    }
}
