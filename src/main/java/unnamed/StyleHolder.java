/*
 * Singleton created once in the static initializer. Its only field keeps the LifecycleLocals.owner
 * reference read at construction.
 */
package unnamed;

public final class StyleHolder {
    public static final StyleHolder INSTANCE;
    public final Flow2 LocalLifecycleOwner;

    public StyleHolder() {
        super();
        this.LocalLifecycleOwner = LifecycleLocals.owner;
    }

    static {
        StyleHolder holder = new StyleHolder();
        INSTANCE = holder;
    }

}
