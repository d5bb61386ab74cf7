/*
 * Function reference to Measurable.minIntrinsicWidth. invoke casts its first argument to
 * Measurable and its second to a Number, calls the method with that int and boxes the result.
 */
package unnamed;

public final class MinIntrinsicWidthReference extends TaskBase implements Function2 {
    public static final MinIntrinsicWidthReference MIN_INTRINSIC_WIDTH = new MinIntrinsicWidthReference(2, Measurable.class, "minIntrinsicWidth", "minIntrinsicWidth(I)I", 0);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return Integer.valueOf(((Measurable) obj).minIntrinsicWidth(((Number) obj2).intValue()));
    }

    public MinIntrinsicWidthReference(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
