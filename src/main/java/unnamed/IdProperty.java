/*
 * Property accessor whose shared ID instance reads the id field of an IdentifiedItem.
 */
package unnamed;

public final class IdProperty extends PropertyAccessor {
    public static final IdProperty ID = new IdProperty(IdentifiedItem.class, "id", "getId()Ljava/lang/String;");

    public IdProperty(Class cls, String str, String str2) {
        super(cls, str, str2);
    }

    @Override
    public final Object get(Object obj) {
        // An object of any other type throws ClassCastException.
        return ((IdentifiedItem) obj).id;
    }
}
