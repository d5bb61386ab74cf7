/*
 * Joins two Aligner instances into one whose every intrinsic size is the larger of the two.
 * Equality, hashing and the text form are all built from both parts in their order.
 */
package unnamed;

public final class WrappedSink implements Aligner {
    public final Aligner first;
    public final Aligner second;

    public WrappedSink(Aligner aligner, Aligner aligner2) {
        this.first = aligner;
        this.second = aligner2;
    }

    @Override // unnamed.Aligner
    public final int maxIntrinsicHeight(DensityConverter densityConverter, LayoutDirection layoutDirection) {
        // The larger value fits both parts. For example, heights 40 and 25 give 40, and the same
        // rule holds for each width and height query.
        return Math.max(this.first.maxIntrinsicHeight(densityConverter, layoutDirection), this.second.maxIntrinsicHeight(densityConverter, layoutDirection));
    }

    @Override // unnamed.Aligner
    public final int maxIntrinsicWidth(DensityConverter densityConverter) {
        return Math.max(this.first.maxIntrinsicWidth(densityConverter), this.second.maxIntrinsicWidth(densityConverter));
    }

    @Override // unnamed.Aligner
    public final int minIntrinsicHeight(DensityConverter densityConverter, LayoutDirection layoutDirection) {
        return Math.max(this.first.minIntrinsicHeight(densityConverter, layoutDirection), this.second.minIntrinsicHeight(densityConverter, layoutDirection));
    }

    @Override // unnamed.Aligner
    public final int minIntrinsicWidth(DensityConverter densityConverter) {
        return Math.max(this.first.minIntrinsicWidth(densityConverter), this.second.minIntrinsicWidth(densityConverter));
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null. Parts are compared position by position, so (a, b) does
        // not equal (b, a) unless the parts themselves are equal.
        if (!(obj instanceof WrappedSink)) {
            return false;
        }
        WrappedSink wrappedSink = (WrappedSink) obj;
        return MediaHelpers.objectsEqual(wrappedSink.first, this.first) && MediaHelpers.objectsEqual(wrappedSink.second, this.second);
    }

    public final int hashCode() {
        // The hash is first + 31 × second, which is order-sensitive like equals. For example, part
        // hashes 3 and 5 give 3 + 155 = 158.
        int hashCode = this.first.hashCode();
        return (this.second.hashCode() * 31) + hashCode;
    }

    public final String toString() {
        // Prints as (first ∪ second) using each part's own toString.
        return "(" + this.first + " ∪ " + this.second + ")";
    }
}
