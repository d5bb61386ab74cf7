/*
 * Base for builders that add elements, with a shared rule for growing their backing capacity.
 */
package unnamed;

public abstract class CollectionBuilder {
    /**
     * Grows to old plus half plus one. If that is still too small, it uses the next power of two
     * at or above minCapacity, so old 4 and min 20 give 7 and then 32. A result that overflows int
     * becomes Integer.MAX_VALUE, and a negative minCapacity is reported as an assertion failure.
     */
    public static int expandedCapacity(int oldCapacity, int minCapacity) {
        if (minCapacity >= 0) {
            if (minCapacity <= oldCapacity) {
                return oldCapacity;
            }
            int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
            if (newCapacity < minCapacity) {
                newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
            }
            if (newCapacity < 0) {
                return Integer.MAX_VALUE;
            }
            return newCapacity;
        }
        ErrorReporter.assertionFailed("cannot store more than MAX_VALUE elements");
        return 0;
    }

    public abstract CollectionBuilder add(Object obj);

}
