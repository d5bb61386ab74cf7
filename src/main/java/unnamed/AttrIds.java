/*
 * Holds two integer resource identifiers in one shared static array.
 */
package unnamed;

public abstract class AttrIds {
    public static final int[] resourceIds = new int[]{2130968763, 2130968840};
}
