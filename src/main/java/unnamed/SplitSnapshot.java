/*
 * Value holding a list of segment bounds, the selected segment index and a cut position in
 * milliseconds. Equality, hashing and toString all use these three fields.
 */
package unnamed;

import java.util.List;

public final class SplitSnapshot {
    public final long cutPositionMs;
    public final int selectedIndex;
    public final List segmentBounds;

    public SplitSnapshot(List segmentBounds, int selectedIndex, long cutPositionMs) {
        // getClass() dereferences the list, so a null segmentBounds fails here with a
        // NullPointerException rather than later in equals or hashCode.
        segmentBounds.getClass();
        this.segmentBounds = segmentBounds;
        this.selectedIndex = selectedIndex;
        this.cutPositionMs = cutPositionMs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SplitSnapshot)) {
            return false;
        }
        SplitSnapshot splitSnapshot = (SplitSnapshot) other;
        // Two snapshots are equal only when their lists compare equal through
        // MediaHelpers.objectsEqual and both numbers match exactly.
        return MediaHelpers.objectsEqual(this.segmentBounds, splitSnapshot.segmentBounds) && this.selectedIndex == splitSnapshot.selectedIndex && this.cutPositionMs == splitSnapshot.cutPositionMs;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.cutPositionMs) + TextHelpers.combineHash(this.selectedIndex, this.segmentBounds.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SplitSnapshot(segmentBounds=");
        sb.append(this.segmentBounds);
        sb.append(", selectedIndex=");
        sb.append(this.selectedIndex);
        sb.append(", cutPositionMs=");
        return TextHelpers.appendLongAndBuild(sb, ")", this.cutPositionMs);
    }
}
