/*
 * Immutable holder of ten long values with field-by-field equality and a hash folded in field
 * order. Two selectors use two flags to pick one of four values: pickPrimary picks from value3,
 * value5, value8 and value10, and pickSecondary from value2, value4, value7 and value9. Only
 * equals and hashCode read value1 and value6.
 */
package unnamed;

public final class TenValues {

    public final long value1;
    public final long value2;
    public final long value3;
    public final long value4;
    public final long value5;
    public final long value6;
    public final long value7;
    public final long value8;
    public final long value9;
    public final long value10;

    public TenValues(long value1, long value2, long value3, long value4, long value5, long value6, long value7, long value8, long value9, long value10) {
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
        this.value5 = value5;
        this.value6 = value6;
        this.value7 = value7;
        this.value8 = value8;
        this.value9 = value9;
        this.value10 = value10;
    }


    /**
     * The first flag chooses the pair and the second picks within it: (true,true) gives value3,
     * (true,false) value5, (false,true) value8, and (false,false) value10.
     */
    public final long pickPrimary(boolean first, boolean second) {
        return first ? (second ? this.value3 : this.value5) : (second ? this.value8 : this.value10);
    }

    /**
     * Uses the same flag layout as pickPrimary, with each choice one field lower: value2, value4,
     * value7 and value9.
     */
    public final long pickSecondary(boolean first, boolean second) {
        return first ? (second ? this.value2 : this.value4) : (second ? this.value7 : this.value9);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && other instanceof TenValues) {
            long otherFirst = ((TenValues) other).value1;
            int ignored = yk0.h;
            // Fields are compared pairwise through m56.a in order, and the comparison stops at the
            // first pair it reports as unequal.
            if (m56.a(this.value1, otherFirst)
                    && m56.a(this.value2, ((TenValues) other).value2)
                    && m56.a(this.value3, ((TenValues) other).value3)
                    && m56.a(this.value4, ((TenValues) other).value4)
                    && m56.a(this.value5, ((TenValues) other).value5)
                    && m56.a(this.value6, ((TenValues) other).value6)
                    && m56.a(this.value7, ((TenValues) other).value7)
                    && m56.a(this.value8, ((TenValues) other).value8)
                    && m56.a(this.value9, ((TenValues) other).value9)
                    && m56.a(this.value10, ((TenValues) other).value10)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public int hashCode() {
        int ignored = yk0.h;
        // Starts from value1's hash times 31, then passes the running hash, the next value and 31
        // to kv0.d for value2 through value9, and adds value10's hash last with no further
        // multiplier.
        return Long.hashCode(this.value10) + (
                (kv0.d(kv0.d(kv0.d(kv0.d(kv0.d(kv0.d(kv0.d(
                        kv0.d(Long.hashCode(this.value1) * 31, this.value2, 31), this.value3, 31), this.value4, 31), this.value5, 31), this.value6, 31), this.value7, 31), this.value8, 31), this.value9, 31)));
    }
}
