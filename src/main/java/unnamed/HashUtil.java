/*
 * Static hash helpers: hashLong folds a long into an int, and hashBytes runs a base-31 polynomial
 * over a slice of a byte array.
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract class HashUtil {
    public static final byte[] EMPTY_BYTES = new byte[0];

    static {
        ByteBuffer.wrap(HashUtil.EMPTY_BYTES);
        ByteArrays.check(HashUtil.EMPTY_BYTES, 0, 0, false);
    }

    public static int hashLong(long value) {
        // XOR-ing with the value shifted right 32 bits folds the high half into the low half
        // before the int cast keeps only the low 32 bits.
        return (int)(value ^ value >>> 0x20);
    }

    public static int hashBytes(int seed, byte[] bytes, int offset, int length) {
        int i = offset;
        while(i < offset + length) {
            // Bytes are signed, so each one adds -128 to 127, and overflow wraps silently. For
            // example, seed 1 over {1, 2} gives 1*31+1=32, then 32*31+2=994.
            seed = seed * 0x1F + ((int)bytes[i]);
            ++i;
        }
        return seed;
    }
}
