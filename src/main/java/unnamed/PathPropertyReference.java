/*
 * Property reference for ItemHolder's path. PATH names the owner class, the property and its
 * getter signature, and get reads the path field directly from the receiver.
 */
package unnamed;

public final class PathPropertyReference extends PropertyAccessor {
	public static final PathPropertyReference PATH = new PathPropertyReference(ItemHolder.class, "path", "getPath()Ljava/lang/String;");

	public PathPropertyReference(Class owner, String name, String signature) {
		super(owner, name, signature);
	}

	@Override
	public final Object get(Object receiver) {
		return ((ItemHolder) receiver).path;
	}
}
