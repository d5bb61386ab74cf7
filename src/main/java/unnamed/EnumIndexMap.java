/*
 * Builds lookup tables from enum ordinals to 1-based case numbers. One table is sized by
 * OptionKind and one by StateKind. Only the StateKind table is published.
 */
package unnamed;

/** Utilities related to enums. */
public abstract class EnumIndexMap {
    /**
     * Indexed by StateKind ordinal: ordinals 0, 1 and 2 map to 1, 2 and 3, and any further ordinal
     * maps to 0.
     */
    public static final int[] ordinalMap;

    static {
        int[] optionIndexes = new int[OptionKind.values().length];
        try {
            optionIndexes[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            optionIndexes[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            optionIndexes[2] = 3;
        } catch (NoSuchFieldError e) {}
        int[] stateIndexes = new int[StateKind.values().length];
        try {
            stateIndexes[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            stateIndexes[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            stateIndexes[2] = 3;
        } catch (NoSuchFieldError e) {}
        ordinalMap = stateIndexes;
    }
}
