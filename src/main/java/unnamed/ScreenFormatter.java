/*
 * Callback whose result depends on the id it was built with. Most ids return the value's toString,
 * id 0 requires a Number and returns null, ids 25 to 27 always throw, and id 12 turns the value
 * into a PackedValue. The instances are shared constants, one for each id from 0 to 29.
 */
package unnamed;

public final class ScreenFormatter implements Callback {
    public final int screenId;
    public static final ScreenFormatter TO_STRING_0 = new ScreenFormatter(0);
    public static final ScreenFormatter TO_STRING_1 = new ScreenFormatter(1);
    public static final ScreenFormatter TO_STRING_2 = new ScreenFormatter(2);
    public static final ScreenFormatter TO_STRING_3 = new ScreenFormatter(3);
    public static final ScreenFormatter TO_STRING_4 = new ScreenFormatter(4);
    public static final ScreenFormatter TO_STRING_5 = new ScreenFormatter(5);
    public static final ScreenFormatter TO_STRING_6 = new ScreenFormatter(6);
    public static final ScreenFormatter TO_STRING_7 = new ScreenFormatter(7);
    public static final ScreenFormatter TO_STRING_8 = new ScreenFormatter(8);
    public static final ScreenFormatter TO_STRING_9 = new ScreenFormatter(9);
    public static final ScreenFormatter TO_STRING_10 = new ScreenFormatter(10);
    public static final ScreenFormatter TO_STRING_11 = new ScreenFormatter(11);
    public static final ScreenFormatter DURATION_FROM_INT = new ScreenFormatter(12);
    public static final ScreenFormatter TO_STRING_13 = new ScreenFormatter(13);
    public static final ScreenFormatter TO_STRING_14 = new ScreenFormatter(14);
    public static final ScreenFormatter TO_STRING_15 = new ScreenFormatter(15);
    public static final ScreenFormatter TO_STRING_16 = new ScreenFormatter(16);
    public static final ScreenFormatter TO_STRING_17 = new ScreenFormatter(17);
    public static final ScreenFormatter TO_STRING_18 = new ScreenFormatter(18);
    public static final ScreenFormatter TO_STRING_19 = new ScreenFormatter(19);
    public static final ScreenFormatter TO_STRING_20 = new ScreenFormatter(20);
    public static final ScreenFormatter TO_STRING_21 = new ScreenFormatter(21);
    public static final ScreenFormatter TO_STRING_22 = new ScreenFormatter(22);
    public static final ScreenFormatter TO_STRING_23 = new ScreenFormatter(23);
    public static final ScreenFormatter TO_STRING_24 = new ScreenFormatter(24);
    public static final ScreenFormatter UNKNOWN_SCREEN_25 = new ScreenFormatter(25);
    public static final ScreenFormatter UNKNOWN_SCREEN_26 = new ScreenFormatter(26);
    public static final ScreenFormatter UNKNOWN_SCREEN_27 = new ScreenFormatter(27);
    public static final ScreenFormatter TO_STRING_28 = new ScreenFormatter(28);
    public static final ScreenFormatter TO_STRING_29 = new ScreenFormatter(29);

    public ScreenFormatter(int i) {
        this.screenId = i;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.screenId) {
            default:
                // A null value throws NullPointerException here.
                return value.toString();
            case 0:
                ((Number) value).intValue();
                return null;
            case 25:
            case 26:
            case 27:
                // Throws for any input, null included, naming the value in the message.
                throw new IllegalStateException("Unknown screen " + value);
            case 12: {
                PackedValue packedValue;
                // Boolean.FALSE maps to an unspecified PackedValue. Anything else must be a
                // non-null Integer, so Boolean.TRUE or a string throws ClassCastException.
                if (MediaHelpers.objectsEqual(value, Boolean.FALSE)) {
                    packedValue = new PackedValue(PackedValue.UNSPECIFIED);
                } else {
                    value.getClass();
                    packedValue = new PackedValue(BundleDecoder.fromInt((Integer) value));
                }
                return packedValue;
            }
        }
    }
}
