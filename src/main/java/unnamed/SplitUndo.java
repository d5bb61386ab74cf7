/*
 * Immutable value that pairs the remaining history list with a split snapshot. Equality, hashing
 * and toString all use both fields.
 */
package unnamed;

import java.util.List;

public final class SplitUndo {
    public final List remainingHistory;
    public final SplitSnapshot snapshot;

    public SplitUndo(List remainingHistory, SplitSnapshot snapshot) {
        this.remainingHistory = remainingHistory;
        this.snapshot = snapshot;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof SplitUndo) && this.remainingHistory.equals(((SplitUndo) obj).remainingHistory) && this.snapshot.equals(((SplitUndo) obj).snapshot);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computed as 31 times the history hash plus the snapshot hash, matching the fields that
        // equals compares; hashes 2 and 5 give 67.
        return this.snapshot.hashCode() + (this.remainingHistory.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "SplitUndo(remainingHistory=" + this.remainingHistory + ", snapshot=" + this.snapshot + ")";
    }
}
