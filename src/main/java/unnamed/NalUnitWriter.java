/*
 * Growable byte buffer that gathers appended byte ranges, but only while active is true;
 * START_CODE is the three-byte sequence 0, 0, 1.
 */
package unnamed;

import java.util.Arrays;

public final class NalUnitWriter {
    public static final byte[] START_CODE = new byte[]{0, 0, 1};

    public byte[] buffer;
    public int flags;
    public int offset;
    public int size;
    public boolean active;

    /**
     * length is an end index, not a count: offset 3 with length 10 copies the 7 bytes data[3..9];
     * buffer must be non-null whenever active is true.
     */
    public final void append(int offset, byte[] data, int length) {
        if (!this.active) {
            return;
        }
        int newLength = length - offset;
        byte[] currentBuffer = this.buffer;
        int currentCapacity = currentBuffer.length;
        int requiredCapacity = this.size + newLength;
        // Grows to twice the needed size, keeping the old bytes: size 10 plus 7 new bytes with
        // capacity 16 gives a new capacity of 34.
        if (currentCapacity < requiredCapacity) {
            int doubleCapacity = requiredCapacity * 2;
            byte[] largerBuffer = Arrays.copyOf(currentBuffer, doubleCapacity);
            currentBuffer = largerBuffer;
            this.buffer = currentBuffer;
        }
        System.arraycopy(data, offset, currentBuffer, this.size, newLength);
        int newSize = this.size + newLength;
        this.size = newSize;
    }

}
