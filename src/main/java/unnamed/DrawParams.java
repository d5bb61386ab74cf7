/*
 * Mutable holder of the density, layout direction, canvas and packed size used for drawing, with
 * equality by value.
 */
package unnamed;

public final class DrawParams {
    public DensityConverter density;
    public LayoutDirection layoutDirection;
    public DrawCanvas canvas;
    public long size;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DrawParams)) {
            return false;
        }
        DrawParams other = (DrawParams) obj;
        // Layout direction is compared by identity and size through LongUtils, so two instances
        // are equal only when all four parts match.
        return MediaHelpers.objectsEqual(this.density, other.density) && this.layoutDirection == other.layoutDirection && MediaHelpers.objectsEqual(this.canvas, other.canvas) && LongUtils.equal(this.size, other.size);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in order as h*31 + next; density, direction and canvas must be non-null
        // here, or a NullPointerException is thrown.
        return Long.hashCode(this.size) + ((this.canvas.hashCode() + ((this.layoutDirection.hashCode() + (this.density.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "DrawParams(density=" + this.density + ", layoutDirection=" + this.layoutDirection + ", canvas=" + this.canvas + ", size=" + LongUtils.describe(this.size) + ')';
    }
}
