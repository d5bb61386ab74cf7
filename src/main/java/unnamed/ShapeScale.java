/*
 * An immutable set of eight named shapes, from extraSmall through extraExtraLarge, with value
 * equality and a combined hash.
 */
package unnamed;

public final class ShapeScale {
    public final ShapeValue extraSmall;
    public final ShapeValue small;
    public final ShapeValue medium;
    public final ShapeValue large;
    public final ShapeValue extraLarge;
    public final ShapeValue largeIncreased;
    public final ShapeValue extraLargeIncreased;
    public final ShapeValue extraExtraLarge;

    /**
     * Every instance copies the current ShapeDefaults values. Instances built while those defaults
     * are the same compare equal and share a hash code.
     */
    public ShapeScale() {
        ShapeValue extraSmall = ShapeDefaults.extraSmall;
        ShapeValue small = ShapeDefaults.small;
        ShapeValue medium = ShapeDefaults.medium;
        ShapeValue large = ShapeDefaults.large;
        ShapeValue extraLarge = ShapeDefaults.extraLarge;
        ShapeValue largeIncreased = ShapeDefaults.largeIncreased;
        ShapeValue extraLargeIncreased = ShapeDefaults.extraLargeIncreased;
        ShapeValue extraExtraLarge = ShapeDefaults.extraExtraLarge;
        this.extraSmall = extraSmall;
        this.small = small;
        this.medium = medium;
        this.large = large;
        this.extraLarge = extraLarge;
        this.largeIncreased = largeIncreased;
        this.extraLargeIncreased = extraLargeIncreased;
        this.extraExtraLarge = extraExtraLarge;
    }

    @Override
    public final String toString() {
        // Lists all eight shapes with their labels; largeIncreased comes before extraLarge in the
        // text.
        return "Shapes(extraSmall=" + this.extraSmall + ", small=" + this.small + ", medium=" + this.medium + ", large=" + this.large + ", largeIncreased=" + this.largeIncreased + ", extraLarge=" + this.extraLarge + ", extralargeIncreased=" + this.extraLargeIncreased + ", extraExtraLarge=" + this.extraExtraLarge + ')';
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShapeScale)) {
            return false;
        }
        ShapeScale shapeScale = (ShapeScale) obj;
        // Compares the eight shapes pairwise and stops at the first difference.
        return MediaHelpers.objectsEqual(this.extraSmall, shapeScale.extraSmall) && MediaHelpers.objectsEqual(this.small, shapeScale.small) && MediaHelpers.objectsEqual(this.medium, shapeScale.medium) && MediaHelpers.objectsEqual(this.large, shapeScale.large) && MediaHelpers.objectsEqual(this.extraLarge, shapeScale.extraLarge) && MediaHelpers.objectsEqual(this.largeIncreased, shapeScale.largeIncreased) && MediaHelpers.objectsEqual(this.extraLargeIncreased, shapeScale.extraLargeIncreased) && MediaHelpers.objectsEqual(this.extraExtraLarge, shapeScale.extraExtraLarge);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.extraSmall.hashCode();
        // With field hashes h0 to h7 in declaration order, the result is (((h0*31+h1)*31+h2)*31
        // and so on)+h7. This uses int arithmetic that wraps on overflow. For example, if all
        // eight hashes are 0 the result is 0.
        return ((((((((((((this.small.hashCode() + (hashCode * 31)) * 31) + this.medium.hashCode()) * 31) + this.large.hashCode()) * 31) + this.extraLarge.hashCode()) * 31) + this.largeIncreased.hashCode()) * 31) + this.extraLargeIncreased.hashCode()) * 31) + this.extraExtraLarge.hashCode();
    }
}
