/*
 * Value object for a fade to alpha 0 with a given animation spec.
 */
package unnamed;

public final class Fade {
    public final MotionSpec animationSpec;

    public Fade(MotionSpec animationSpec) {
        this.animationSpec = animationSpec;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof Fade) && Float.compare(0.0f, 0.0f) == 0 && MediaHelpers.objectsEqual(this.animationSpec, ((Fade) obj).animationSpec);
        }
        return true;
    }

    /**
     * Float.hashCode(0.0f) is 0, so the hash equals the spec's hash, consistent with equals, which
     * in effect compares only the spec.
     */
    public final int hashCode() {
        return this.animationSpec.hashCode() + ((Float.hashCode(0.0f) + 0) * 31);
    }

    public final String toString() {
        return "Fade(alpha=0.0, animationSpec=" + this.animationSpec + ")";
    }
}
