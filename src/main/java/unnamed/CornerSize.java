/*
 * Corner radius fixed in dp. toPx ignores the shape size and converts only through the density,
 * and equality, hashing and the printed form depend on the single size value.
 */
package unnamed;

public final class CornerSize implements Corner {
    public final float size;

    public CornerSize(float size) {
        this.size = size;
    }

    @Override
    public float toPx(
            long shapeSize,
            DensityConverter density
    ) {
        return density.dpToPx(this.size);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof CornerSize) {
                CornerSize other = (CornerSize) o;
                if (DpValues.areEqual(this.size, other.size)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.size);
    }

    @Override
    public String toString() {
        // For a size of 4 this prints CornerSize(size = 4.0.dp).
        return "CornerSize(" + "size = " + this.size + ".dp" + ')';
    }

}
