/*
 * Records an item with a start offset, an end that may be filled in later, and a tag.
 * Integer.MIN_VALUE marks an unset end: the four-int constructor uses it when bit 2 of the mask is
 * set. freeze substitutes the given end for the marker before building an immutable RangeSnapshot.
 * Equality and hashing cover item, start, end and tag.
 */
package unnamed;

public final class MutableRange {
    public final Object item;
    public final int start;
    public int end;
    public final String tag;

    public MutableRange(Object item, int start, int end, int defaultsMask) {
        // Bit 2 (value 4) of the mask selects the unset marker; otherwise the given end is kept,
        // and no tag is taken from the caller.
        this(item, start, (defaultsMask & 4) != 0 ? Integer.MIN_VALUE : end, "");
    }

    public MutableRange(Object item, int start, int end, String tag) {
        this.item = item;
        this.start = start;
        this.end = end;
        this.tag = tag;
    }

    public final RangeSnapshot freeze(int i) {
        int i2 = this.end;
        // Example: an unset end with i = 12 gives a snapshot ending at 12, while a set end of 7
        // ignores i.
        if (i2 == Integer.MIN_VALUE) {
            i2 = i;
        }
        boolean z10 = false;
        if (i2 != Integer.MIN_VALUE) {
            z10 = true;
        }
        // This fails only when the end was unset and i is itself Integer.MIN_VALUE.
        if (!z10) {
            Invariants.fail("Item.end should be set first");
        }
        return new RangeSnapshot(this.item, this.start, i2, this.tag);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MutableRange)) {
            return false;
        }
        MutableRange other = (MutableRange) obj;
        if (!Equality.areEqual(this.item, other.item) ||
                this.start != other.start ||
                this.end != other.end ||
                !Equality.areEqual(this.tag, other.tag)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        Object obj = this.item;
        int i = obj == null ? 0 : obj.hashCode();
        // Folds the item hash, start and end with factor 31 and adds the tag's hash; a null item
        // counts as 0.
        return this.tag.hashCode() + TextHelpers.combineHash(this.end, TextHelpers.combineHash(this.start, i * 31, 31), 31);
    }

    public final String toString() {
        return TextHelpers.appendCharAndBuild(new StringBuilder("MutableRange(item=").append(this.item).append(", start=")
                .append(this.start).append(", end=").append(this.end).append(", tag="), this.tag, ')');
    }
}
