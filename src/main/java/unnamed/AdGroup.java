/*
 * Immutable record of one group of media entries: parallel per-entry arrays of states, entries and
 * details, plus durations, ids, a position, two counts, a resume offset and two flags. The
 * constructor checks that states, entries and details share one length, stores the arrays as given
 * and derives one Uri per entry. getNextIndex scans states for the next index in state 0 or 1.
 * equals and hashCode cover every stored field except the derived uris.
 */
package unnamed;

import android.net.Uri;

import java.util.Arrays;

public final class AdGroup {
    /**
     * KEY_0 to KEY_11 are the base-36 spellings of 0 to 11, set in the static block: "0" through
     * "9", then "a" for 10 and "b" for 11.
     */
    public static final String KEY_0;
    public static final String KEY_1;
    public static final String KEY_2;
    public static final String KEY_3;
    public static final String KEY_4;
    public static final String KEY_5;
    public static final String KEY_6;
    public static final String KEY_7;
    public static final String KEY_8;
    public static final String KEY_9;
    public static final String KEY_10;
    public static final String KEY_11;
    public final long position;
    public final int count;
    public final int initialCount;
    /**
     * states, entries and details always have the same length, enforced in the constructor;
     * durations and ids are not length-checked.
     */
    public final int[] states;
    public final MediaEntry[] entries;
    public final long[] durations;
    public final long resumeOffset;
    public final boolean skipStateCheck;
    public final Uri[] uris;
    public final String[] ids;
    public final EntryDetails[] details;
    public final boolean active;

    static {
        String deviceInfo = SystemInfo.description;
        KEY_0 = Integer.toString(0, 36);
        KEY_1 = Integer.toString(1, 36);
        KEY_2 = Integer.toString(2, 36);
        KEY_3 = Integer.toString(3, 36);
        KEY_4 = Integer.toString(4, 36);
        KEY_5 = Integer.toString(5, 36);
        KEY_6 = Integer.toString(6, 36);
        KEY_7 = Integer.toString(7, 36);
        KEY_8 = Integer.toString(8, 36);
        KEY_9 = Integer.toString(9, 36);
        KEY_10 = Integer.toString(10, 36);
        KEY_11 = Integer.toString(11, 36);
    }

    public AdGroup(long position, int count, int initialCount, int[] states, MediaEntry[] entries, long[] durations, long resumeOffset, boolean skipStateCheck, String[] ids, EntryDetails[] details, boolean active) {
        int length = states.length;
        int length2 = entries.length;
        Preconditions.checkArgument(length == length2);
        Preconditions.checkArgument(states.length == details.length);
        this.position = position;
        this.count = count;
        this.initialCount = initialCount;
        this.states = states;
        this.entries = entries;
        this.durations = durations;
        this.resumeOffset = resumeOffset;
        this.skipStateCheck = skipStateCheck;
        // uris gets one slot per entry; a null entry leaves a null Uri at that index, so readers
        // must handle null elements.
        this.uris = new Uri[entries.length];
        for (int index = 0; index < this.uris.length; index++) {
            MediaEntry entry = entries[index];
            this.uris[index] = entry == null ? null : entry.sourceInfo.uri;
        }
        this.ids = ids;
        this.details = details;
        this.active = active;
    }

    // Returns the first index after the given one whose state is 0 or 1, or every next index when state checks are skipped.
    public final int getNextIndex(int i) {
        // Example: states {0, 2, 3, 1} and i = 0 checks index 1 (state 2), index 2 (state 3), then
        // index 3 (state 1) and returns 3. With no match it returns states.length, and with
        // skipStateCheck set it returns i + 1 even past the end.
        int next = i + 1;
        while (next < this.states.length && !this.skipStateCheck) {
            int state = this.states[next];
            if (state == 0 || state == 1) {
                return next;
            }
            next++;
        }
        return next;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || AdGroup.class != obj.getClass()) {
            return false;
        }
        AdGroup adGroup = (AdGroup) obj;
        // uris is not compared, since it is derived from entries; arrays are compared element by
        // element with Arrays.equals, and hashCode uses the same fields, so equal groups hash
        // alike.
        return this.position == adGroup.position && this.count == adGroup.count && this.initialCount == adGroup.initialCount && Arrays.equals(this.entries, adGroup.entries) && Arrays.equals(this.states, adGroup.states) && Arrays.equals(this.durations, adGroup.durations) && this.resumeOffset == adGroup.resumeOffset && this.skipStateCheck == adGroup.skipStateCheck && Arrays.equals(this.ids, adGroup.ids) && Arrays.equals(this.details, adGroup.details) && this.active == adGroup.active;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier chain in the order count, initialCount, position, entries, states,
        // durations, resumeOffset, skipStateCheck, ids, details, active; each long is folded to an
        // int by XORing its high and low 32 bits.
        int hash = (this.count * 31 + this.initialCount) * 31;
        long position = this.position;
        int hash1 = (Arrays.hashCode(this.entries) + (hash + (int) (position ^ (position >>> 32))) * 31) * 31;
        int hash2 = (Arrays.hashCode(this.states) + hash1) * 31;
        int hash3 = (Arrays.hashCode(this.durations) + hash2) * 31;
        long resumeOffset = this.resumeOffset;
        int hash4 = (((hash3 + (int) ((resumeOffset >>> 32) ^ resumeOffset)) * 31 + (this.skipStateCheck ? 1 : 0)) * 31 + Arrays.hashCode(this.ids)) * 31;
        return (Arrays.hashCode(this.details) + hash4) * 31 + (this.active ? 1 : 0);
    }
}
