/*
 * Value wrapper for a width and a height packed into one long as two float bit patterns, with the
 * width in the high 32 bits and the height in the low 32 bits.
 */
package unnamed;

public final class PackedDpSize {
    public final long packed;

    public PackedDpSize(long j) {
        this.packed = j;
    }

    /**
     * For packed 0x3F80000040000000, width returns 1.0 and height returns 2.0.
     */
    public static final float height(long j) {
        return Float.intBitsToFloat((int) (j & 0xffffffffL));
    }

    public static final float width(long j) {
        return Float.intBitsToFloat((int) (j >> 32));
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof PackedDpSize) {
            long other = ((PackedDpSize) object).packed;
            if (this.packed == other) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packed);
    }

    @Override
    public final String toString() {
        final long l = this.packed;
        // This one packed value prints as "DpSize.Unspecified" instead of being split into a width
        // and a height.
        if (l != 9205357640488583168L) {
            return DpUtils.format(PackedDpSize.width(l)) + " x " + DpUtils.format(PackedDpSize.height(l));
        }
        return "DpSize.Unspecified";
    }
}
