/*
 * Holds a start index, a size and a source; the constructor calls Requirements.fail when
 * startIndex is negative or size is zero or less.
 */
package unnamed;

public final class IndexedRange {
    public final int startIndex;
    public final int size;
    public final RangeSource source;

    public IndexedRange(int startIndex, int size, RangeSource source) {
        this.startIndex = startIndex;
        this.size = size;
        this.source = source;
        // The fields are assigned before the checks run, so they are already set when
        // Requirements.fail is called.
        if (startIndex < 0) {
            Requirements.fail("startIndex should be >= 0");
        }
        if (size > 0) {
            return;
        }
        Requirements.fail("size should be > 0");
    }
}
