/*
 * Computes one int constant when the class initializes, through a system-property lookup helper.
 */
package unnamed;

public final class ChannelDefaults {
    public static final ChannelDefaults INSTANCE = new ChannelDefaults();

    public static final int DEFAULT_BUFFER_SIZE;

    static {
        // The helper receives 64, 1 and 2147483646 with the property name, and its long result is
        // narrowed to int.
        DEFAULT_BUFFER_SIZE = ((int) ViewTreeHelpers.systemProp("kotlinx.coroutines.channels.defaultBuffer", 64L, 1L, 2147483646L));
    }

}
