/*
 * Wraps a packed pair of ints, and static helpers compare, add, subtract and print raw packed
 * longs. Equality and hashing of the wrapper use only the packed value.
 */
package unnamed;

/** Two ints packed into one long: the first in the high 32 bits, the second in the low 32 bits. */
public final class IntPair2 {
    public final long packed;

    public IntPair2(long j) {
        this.packed = j;
    }

    public static final boolean equal(long j, long j2) {
        return j == j2;
    }

    /**
     * Each half is computed as a separate int, so overflow wraps within that half without carrying
     * or borrowing. The low result is masked so its sign bits cannot spill into the high half; for
     * example (1, 0) minus (0, 1) gives (1, -1).
     */
    public static final long subtract(long j, long j2) {
        return (long) ((int) (j >> 32) - (int) (j2 >> 32)) << 32
                | (int) (j & 4294967295L) - (int) (j2 & 4294967295L) & 4294967295L;
    }

    public static final long add(long j, long j2) {
        return (long) ((int) (j >> 32) + (int) (j2 >> 32)) << 32
                | (int) (j & 4294967295L) + (int) (j2 & 4294967295L) & 4294967295L;
    }

    public static String describe(long j) {
        return Hash.appendAndFinish(new StringBuilder("(").append((int) (j >> 32)).append(", "), (int) (4294967295L & j), ')');
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof IntPair2) || this.packed != ((IntPair2) obj).packed) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Long.hashCode(this.packed);
    }

    public final String toString() {
        return describe(this.packed);
    }
}
