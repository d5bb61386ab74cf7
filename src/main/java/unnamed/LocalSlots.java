/*
 * Exposes a constant slot index of zero and, when the class loads, creates an array of four empty
 * thread-locals.
 */
package unnamed;

public abstract class LocalSlots {
    public static final int defaultSlot;

    static {
        int i = 0;
        defaultSlot = 0;
        ThreadLocal[] threadLocalArr = new ThreadLocal[4];
        while (i < 4) {
            threadLocalArr[i] = new ThreadLocal<>();
            i++;
        }
    }
}
