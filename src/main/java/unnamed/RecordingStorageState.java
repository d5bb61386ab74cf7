/*
 * Immutable value holding a list of storage options, the id of the selected one and a fallback
 * flag; equality, hashing and text are built from all three fields.
 */
package unnamed;

import java.util.List;

public final class RecordingStorageState {

    public final List options;

    public final String selectedId;

    public final boolean fellBackToPrimary;

    public RecordingStorageState(List options, String selectedId, boolean fellBackToPrimary) {
        options.getClass();
        this.options = options;
        this.selectedId = selectedId;
        this.fellBackToPrimary = fellBackToPrimary;
    }

    public final StorageOption findSelectedOption() {
        // Scans the options in order and returns the first whose id equals selectedId, or null
        // when none matches or the list is empty.
        StorageOption result = null;
        for (Object item : this.options) {
            if (((StorageOption) item).id.equals(this.selectedId)) {
                result = (StorageOption) item;
                break;
            }
        }
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RecordingStorageState)) return false;
        RecordingStorageState rhs = (RecordingStorageState) other;
        return MediaHelpers.objectsEqual(this.options, rhs.options)
            && MediaHelpers.objectsEqual(this.selectedId, rhs.selectedId)
            && this.fellBackToPrimary == rhs.fellBackToPrimary;
    }

    @Override
    public final int hashCode() {
        // Computed as (options hash * 31 + selectedId hash, or 0 when it is null) * 31 + flag
        // hash, over the same fields that equals compares.
        int h = this.options.hashCode();
        int h2 = h * 31;
        String sel = this.selectedId;
        return Boolean.hashCode(this.fellBackToPrimary) + (h2 + (sel == null ? 0 : sel.hashCode())) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RecordingStorageState(options=");
        sb.append(this.options);
        sb.append(", selectedId=");
        sb.append(this.selectedId);
        sb.append(", fellBackToPrimary=");
        return MessageBuilder.finish(sb, this.fellBackToPrimary, ")");
    }

    // bit 0 of defaultsMask set: the empty list is used instead of the given one
    public RecordingStorageState(int defaultsMask, List options) {
        // Leaves selectedId null and fellBackToPrimary false, so mask 1 gives an empty state and
        // mask 0 keeps the given options.
        this((defaultsMask & 1) != 0 ? EmptyListValue.instance : options, null, false);
    }
}
