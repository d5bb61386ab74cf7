/*
 * Value with no fields whose equality, hash and text all come from fixed literals: 10 and 40 for
 * its four sides plus a true layout-direction flag, so no result depends on instance state.
 */
package unnamed;

public final class TouchBoundsExpansion {

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        return object instanceof TouchBoundsExpansion && FloatHolder.equalsFloat(10.0f, 10.0f) && FloatHolder.equalsFloat(40.0f, 40.0f)
                && FloatHolder.equalsFloat(10.0f, 10.0f) && FloatHolder.equalsFloat(40.0f, 40.0f);
    }

    @Override
    public final int hashCode() {
        // The hash folds the four side literals with multiplier 31, then adds
        // Boolean.hashCode(true).
        int hash = HashUtils.mixFloat(HashUtils.mixFloat(HashUtils.mixFloat(Float.hashCode(10.0f) * 31, 31, 40.0f), 31, 10.0f), 31, 40.0f);
        return Boolean.hashCode(true) + hash;
    }

    @Override
    public final String toString() {
        return "DpTouchBoundsExpansion(start=" + FloatHolder.toStringFloat(10.0f) + ", top=" + FloatHolder.toStringFloat(40.0f) + ", end=" + FloatHolder.toStringFloat(10.0f)
                + ", bottom=" + FloatHolder.toStringFloat(40.0f) + ", isLayoutDirectionAware=true)";
    }
}
