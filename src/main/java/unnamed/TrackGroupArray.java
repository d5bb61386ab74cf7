/*
 * Immutable list of TrackGroups with value equality and a cached hash. The constructor copies the
 * varargs into a list and compares every pair of groups. For each identical pair it passes an
 * IllegalArgumentException to FloatUtils.logError instead of throwing here, so construction still
 * completes.
 */
package unnamed;

public final class TrackGroupArray {
    /**
     * Shared instance with no groups.
     */
    public static final TrackGroupArray EMPTY = new TrackGroupArray();

    static {
        SeekUtils.intToKey(0);
    }

    public final int length;
    public final ArrayBackedList trackGroups;

    // Lazily initialized hashcode.
    public int hash;

    /**
     * The duplicate check compares every pair, so n groups cost n(n-1)/2 equals calls. Four
     * groups, for example, need 6 comparisons.
     */
    public TrackGroupArray(TrackGroup... trackGroups) {
        this.trackGroups = ImmutableLists.fromArray(trackGroups);
        length = trackGroups.length;
        for (int i = 0; i < this.trackGroups.size; i++) {
            for (int j = i + 1; j < this.trackGroups.size; j++) {
                if (this.trackGroups.get(i).equals(this.trackGroups.get(j))) {
                    FloatUtils.logError(
                            "",
                            new IllegalArgumentException(
                                    "Multiple identical TrackGroups added to one"
                                            + " TrackGroupArray."));
                }
            }
        }
    }

    /**
     * Indexes straight into the list, so an out-of-range index fails in ArrayBackedList.get.
     */
    public final TrackGroup get(int index) {
        return (TrackGroup) trackGroups.get(index);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TrackGroupArray other = (TrackGroupArray) obj;
        // Arrays are equal when they have the same length and their lists are equal.
        return length == other.length && trackGroups.equals(other.trackGroups);
    }

    @Override
    public final int hashCode() {
        // Zero means the hash has not been computed yet. A list whose hash really is 0 is
        // therefore hashed again on every call.
        if (hash == 0) {
            hash = trackGroups.hashCode();
        }
        return hash;
    }

    @Override
    public final String toString() {
        return trackGroups.toString();
    }
}
