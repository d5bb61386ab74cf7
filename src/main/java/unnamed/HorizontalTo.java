/*
 * Value type for a transition target that holds one x coordinate, passing the code 3 to
 * TransitionTarget. Equality uses Float.compare, so NaN equals NaN and 0.0 differs from -0.0,
 * which matches Float.hashCode.
 */
package unnamed;

public final class HorizontalTo extends TransitionTarget {
    public final float horizontalX;

    public HorizontalTo(float f) {
        super(3);
        this.horizontalX = f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HorizontalTo)) {
            return false;
        }
        return Float.compare(this.horizontalX, ((HorizontalTo) obj).horizontalX) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.horizontalX);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("HorizontalTo(x=");
        return Hash.append(sb, this.horizontalX, ')');
    }
}
