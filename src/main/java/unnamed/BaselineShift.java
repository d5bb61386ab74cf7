/*
 * Holds one float multiplier as an immutable value, with equality, hashing and text form all
 * derived from that single field.
 */
package unnamed;

public final class BaselineShift {

    public final float multiplier;

    public BaselineShift(float multiplier) {
        this.multiplier = multiplier;
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof BaselineShift) {
            // Float.compare treats NaN as equal to NaN and keeps 0.0 and -0.0 apart, which matches
            // Float.hashCode below.
            return Float.compare(this.multiplier, ((BaselineShift) object).multiplier) == 0;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.multiplier);
    }

    @Override
    public final String toString() {
        return "BaselineShift(multiplier=" + this.multiplier + ")";
    }
}
