/*
 * Holds one float constant, built from a raw IEEE 754 bit pattern by Float.intBitsToFloat when the
 * class is initialized.
 */
package unnamed;

public abstract class FloatConstants {

    public static final float HALF_VALUE = Float.intBitsToFloat(0x3F000000);

}
