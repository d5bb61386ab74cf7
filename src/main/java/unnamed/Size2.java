/*
 * Immutable width-by-height pair in which -1 marks an unset dimension; the constructor rejects any
 * other negative value through Preconditions. UNSET and ZERO are shared instances, and equals,
 * hashCode and toString all come from the two ints.
 */
package unnamed;

public final class Size2 {
    public static final Size2 UNSET;
    public static final Size2 ZERO;
    public final int height;
    public final int width;

    public Size2(int width, int height) {
        Preconditions.checkArgument((width == -1 || width >= 0) && (height == -1 || height >= 0));
        this.width = width;
        this.height = height;
    }

    static {
        Size2 sentinel = new Size2(-1, -1);
        UNSET = sentinel;
        Size2 zero = new Size2(0, 0);
        ZERO = zero;
        BundleKeys.fieldKey(0);
        BundleKeys.fieldKey(1);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == null) return false;
        if (this == other) return true;
        if (other instanceof Size2) {
            Size2 s = (Size2) other;
            if (this.width == s.width && this.height == s.height) return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Rotating width by 16 bits before the XOR keeps swapped sizes apart: 1x2 gives 65536 ^ 2
        // = 65538, while 2x1 gives 131072 ^ 1 = 131073.
        return this.height ^ ((this.width << 16) | (this.width >>> 16));
    }

    @Override
    public final String toString() {
        return this.width + "x" + this.height;
    }
}
