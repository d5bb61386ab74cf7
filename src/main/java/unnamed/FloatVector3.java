/*
 * Three-component float vector used as an AnimationTrack, with index access for 0 to 2, value
 * equality and a readable string form.
 */
package unnamed;

public final class FloatVector3 extends AnimationTrack {
    public float v1;
    public float v2;
    public float v3;

    public FloatVector3(float v1, float v2, float v3) {
        this.v1 = v1;
        this.v2 = v2;
        this.v3 = v3;
    }

    @Override
    public final int getSize() {
        return 3;
    }

    @Override
    public final float get(int index) {
        // An index outside 0 to 2 reads as 0 rather than throwing.
        switch (index) {
            case 0:
                return this.v1;
            case 1:
                return this.v2;
            case 2:
                return this.v3;
            default:
                return 0f;
        }
    }

    @Override
    public final void set(float value, int index) {
        // Writes to indices outside 0 to 2 are ignored.
        switch (index) {
            case 0:
                this.v1 = value;
                break;
            case 1:
                this.v2 = value;
                break;
            case 2:
                this.v3 = value;
                break;
        }
    }

    @Override
    public final void reset() {
        v1 = 0f;
        v2 = 0f;
        v3 = 0f;
    }

    @Override
    public final AnimationTrack copy() {
        return new FloatVector3(0, 0, 0);
    }

    @Override
    public final boolean equals(Object other) {
        // Components are compared with ==, so a NaN component never matches, and 0.0 matches -0.0.
        if (other instanceof FloatVector3) {
            FloatVector3 otherVector = (FloatVector3) other;
            return otherVector.v1 == this.v1 && otherVector.v2 == this.v2 && otherVector.v3 == this.v3;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // v1's hash is scaled by 31 before HashUtils.combine folds in v2, and v3's hash is added
        // last.
        int hash = HashUtils.combine(Float.hashCode(v1) * 31, 31, v2);
        return Float.hashCode(v3) + hash;
    }

    @Override
    public final String toString() {
        return "AnimationVector3D: v1 = " + v1 + ", v2 = " + v2 + ", v3 = " + v3;
    }
}
