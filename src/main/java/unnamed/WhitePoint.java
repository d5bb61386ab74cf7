/*
 * Immutable x, y pair with a conversion to an XYZ triple scaled so that Y = 1. Equality uses
 * Float.compare and hashing uses both fields.
 */
package unnamed;

public final class WhitePoint {
    public final float x;
    public final float y;

    public WhitePoint(float f, float f2) {
        this.x = f;
        this.y = f2;
    }

    public final float[] toXyz() {
        float f = this.x;
        float f2 = this.y;
        // Computes X = x / y, Y = 1 and Z = (1 - x - y) / y. For example, x 0.3127 and y 0.3290
        // give about 0.9505, 1 and 1.0891. A y of 0 produces infinite or NaN values.
        return new float[]{f / f2, 1.0f, ((1.0f - f) - f2) / f2};
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WhitePoint)) {
            return false;
        }
        WhitePoint m = (WhitePoint) other;
        // Unlike ==, Float.compare treats NaN as equal to itself and treats 0.0 and -0.0 as
        // different.
        if (Float.compare(this.x, m.x) != 0) {
            return false;
        }
        return Float.compare(this.y, m.y) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.y) + (Float.hashCode(this.x) * 31);
    }

    @Override
    public final String toString() {
        return Hash.closeWithFloat(new StringBuilder("WhitePoint(x=").append(this.x).append(", y="), this.y, ')');
    }
}
