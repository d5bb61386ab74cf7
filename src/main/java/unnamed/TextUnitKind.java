/*
 * Wraps a raw long unit code. describe names 0 Unspecified, 1L << 32 Sp, 2L << 32 Em, and anything
 * else Invalid. equals and hashCode use only the raw value.
 */
package unnamed;

public final class TextUnitKind {
    public final long value;

    public TextUnitKind(long value) {
        this.value = value;
    }

    public static final boolean isSameRaw(long first, long second) {
        boolean same;
        if (first == second) {
            same = true;
        } else {
            same = false;
        }

        return same;
    }

    /**
     * For example, describe(8589934592L) returns Em, while describe(1L) returns Invalid because
     * only exact matches count.
     */
    public static String describe(long raw) {
        boolean unspecified = TextUnitKind.isSameRaw(raw, 0L);
        String name;
        if (unspecified) {
            name = "Unspecified";
        } else if (isSameRaw(raw, 4294967296L)) {
            name = "Sp";
        } else if (isSameRaw(raw, 8589934592L)) {
            name = "Em";
        } else {
            name = "Invalid";
        }

        return name;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof TextUnitKind ? this.value == ((TextUnitKind) other).value : false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return TextUnitKind.describe(this.value);
    }

}
