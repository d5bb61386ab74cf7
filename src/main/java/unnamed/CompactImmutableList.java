/*
 * Holds an immutable sequence: the first length slots of elements are its contents, hashCode
 * returns a value fixed at construction, and a separate open-addressed table serves only contains.
 * Size, copying, set creation and the backing array all read elements and length with offset 0,
 * while contains reads table and tableMask. EMPTY is one shared instance with length 0 and
 * zero-length arrays for both.
 */
package unnamed;

public final class CompactImmutableList extends ImmutableBase {
    public static final CompactImmutableList EMPTY;
    public static final Object[] EMPTY_ARRAY = new Object[0];
    static {
        CompactImmutableList compactImmutableList = new CompactImmutableList(0, 0, 0, EMPTY_ARRAY, EMPTY_ARRAY);
        EMPTY = compactImmutableList;
    }
    public final transient Object[] elements;
    public final transient int hashCodeValue;
    public final transient Object[] table;
    public final transient int tableMask;
    public final transient int length;

    public CompactImmutableList(int hashCodeValue, int tableMask, int length, Object[] elements, Object[] table) {
        this.elements = elements;
        this.hashCodeValue = hashCodeValue;
        this.table = table;
        this.tableMask = tableMask;
        this.length = length;
    }

    @Override
    public final ImmutableSet createAsSet() {
        Object[] elements = this.elements;
        return ImmutableSet.create(this.length, elements);
    }

    @Override
    public final int getElementLength() {
        return this.length;
    }

    @Override
    public final int getOffset() {
        return 0;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final boolean isHashed() {
        return false;
    }

    @Override
    public final int hashCode() {
        return this.hashCodeValue;
    }

    @Override
    public final ReadOnlyIterator2 listIterator2() {
        return asList().listIterator(0);
    }

    @Override
    public final int size() {
        return this.length;
    }

    /**
     * Copies the length elements into target starting at offset and returns the index just past
     * them, e.g. offset 3 with length 4 fills target[3..6] and returns 7; System.arraycopy throws
     * if target lacks room.
     */
    @Override
    public final int copyIntoArray(int offset, Object[] target) {
        Object[] elements = this.elements;
        int length = this.length;
        System.arraycopy(elements, 0, target, offset, length);
        return offset + length;
    }

    @Override
    public final boolean contains(Object obj) {
        Object[] table;
        int slot;
        // A null argument or an empty table, as in EMPTY, answers false without hashing.
        if (obj != null && (table = this.table).length != 0) {
            int probe = DefaultStyle.hash(obj);
            // open addressing: walk the table until an empty slot or a match
            while (true) {
                // Masking wraps the probe, e.g. with tableMask 7 a probe of 8 becomes slot 0; the
                // loop stops only at a null slot or an equal element, so the table must keep at
                // least one null.
                slot = probe & this.tableMask;
                Object candidate = table[slot];
                if (candidate == null) {
                    return false;
                }
                if (candidate.equals(obj)) {
                    return true;
                }
                probe = slot + 1;
            }
        }
        return false;
    }
}
