/*
 * Immutable pair of distance and velocity coefficients with value equality.
 */
package unnamed;

public final class FlingResult {

    public final float distanceCoefficient;

    public final float velocityCoefficient;

    public FlingResult(float distanceCoefficient, float velocityCoefficient) {
        this.distanceCoefficient = distanceCoefficient;
        this.velocityCoefficient = velocityCoefficient;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FlingResult)) return false;
        // Float.compare rather than == makes NaN equal to NaN and separates 0.0f from -0.0f. This
        // matches Float.hashCode, so equal results hash alike.
        if (Float.compare(distanceCoefficient, ((FlingResult) other).distanceCoefficient) != 0) {
            return false;
        }
        return Float.compare(velocityCoefficient, ((FlingResult) other).velocityCoefficient) == 0;
    }

    @Override
    public int hashCode() {
        // 31-multiplier combination, so swapping the two coefficients usually changes the hash.
        return Float.hashCode(distanceCoefficient) * 31 + Float.hashCode(velocityCoefficient);
    }

    @Override
    public String toString() {
        return Hash.endWithFloat(new StringBuilder("FlingResult(distanceCoefficient=").append(distanceCoefficient).append(", velocityCoefficient="), velocityCoefficient, ')');
    }
}
