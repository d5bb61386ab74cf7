/*
 * Value-like holder of a fixed transform, a MagicPosition built with 10, whose past and future
 * counts always read as 0.
 */
package unnamed;

public final class MetadataTransform {

    public final MagicPosition transformFn = new MagicPosition(10);

    public MetadataTransform() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof MetadataTransform)) {
            return false;
        }

        MetadataTransform that = (MetadataTransform) other;
        // Each instance builds its own transformFn, so this reference check only succeeds when
        // both sides are the same object.
        if (transformFn == that.transformFn) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hash = TextHelpers.combineHash(0, Integer.hashCode(0) * 31, 31);
        return this.transformFn.hashCode() + hash;
    }

    @Override
    public String toString() {
        return "MetadataTransform(past=0, future=0, transformFn=" + this.transformFn + ")";
    }
}
