/*
 * Sequence breaks ties between items whose flag 4 and g match, so two items compare equal only
 * when all three keys match.
 */
package unnamed;

/**
 * Orders items with flag 4 last, then by {@code g}, then by {@code sequence}.
 */
public final class SortedTimestampedItem extends zm5 implements Comparable {

    public long sequence;

    public SortedTimestampedItem(int rtzType) {
        super(rtzType);
    }

    @Override
    public final int compareTo(Object other) {
        SortedTimestampedItem o = (SortedTimestampedItem) other;

        if (this.g(4) != o.g(4)) {
            // When only one side has flag 4, the side without it returns -1 and the side with it
            // falls through to 1.
            if (!this.g(4)) {
                return -1;
            }
        } else {
            // Differences come from subtraction and only their sign is used, e.g. g of 5 against 9
            // gives -4 and so -1.
            long diff = this.g - o.g;
            if (diff == 0L) {
                diff = this.sequence - o.sequence;
                if (diff == 0L) {
                    return 0;
                }
            }
            if (diff <= 0L) {
                return -1;
            }
        }
        return 1;
    }
}
