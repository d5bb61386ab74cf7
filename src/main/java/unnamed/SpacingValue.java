/*
 * Value type with one horizontal spacing. equals compares horizontal through
 * FloatHolder.approxEquals next to four constant zero comparisons, and hashCode folds horizontal
 * in among the same zero constants using multiplier 31.
 */
package unnamed;

public final class SpacingValue {
    public final float horizontal;

    public SpacingValue(float f) {
        this.horizontal = f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof SpacingValue)) {
            return false;
        }
        SpacingValue spacingValue = (SpacingValue) obj;
        return FloatHolder.approxEquals(0.0f, 0.0f) && FloatHolder.approxEquals(0.0f, 0.0f) && FloatHolder.approxEquals(0.0f, 0.0f) && FloatHolder.approxEquals(this.horizontal, spacingValue.horizontal) && FloatHolder.approxEquals(0.0f, 0.0f);
    }

    @Override
    public final int hashCode() {
        int iHashCode = Float.hashCode(0.0f);
        int iCombine = Hash.combine(Hash.combine(Hash.combine(iHashCode * 31, 31, 0.0f), 31, 0.0f), 31, this.horizontal);
        return Float.hashCode(0.0f) + iCombine;
    }
}
