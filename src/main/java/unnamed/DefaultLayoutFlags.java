/*
 * Exposes a zero-valued flag constant assigned in the static initializer.
 */
package unnamed;

public abstract class DefaultLayoutFlags {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        int flags = LayoutDefaults.FLAGS;
    }
}
