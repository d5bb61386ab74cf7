/*
 * Property accessor whose get casts the receiver to IdHolder and returns its id field directly.
 * One shared instance is exposed as idProperty.
 */
package unnamed;

public final class IdProperty2 extends ve4 {
    public static final IdProperty2 idProperty = new IdProperty2(IdHolder.class, "id", "getId()Ljava/lang/String;");

    public IdProperty2(Class owner, String name, String signature) {
        super(owner, name, signature);
    }

    @Override
    public final Object get(Object receiver) {
        return ((IdHolder) receiver).id;
    }
}
