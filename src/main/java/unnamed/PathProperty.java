/*
 * Property accessor for the path field of ItemHolder, with one shared instance.
 */
package unnamed;

public final class PathProperty extends PropertyAccessor {
    public static final PathProperty INSTANCE = new PathProperty(ItemHolder.class, "path", "getPath()Ljava/lang/String;");

    public PathProperty(Class owner, String name, String signature) {
        super(owner, name, signature);
    }

    @Override
    public final Object get(Object receiver) {
        // A receiver that is not an ItemHolder throws ClassCastException.
        return ((ItemHolder) receiver).path;
    }
}
