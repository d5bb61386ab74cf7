/*
 * Reads bit fields of any width from a byte array using a byte index and a bit offset within that
 * byte. In mode 1, reads take the most significant bit first, and checkInvariants checks every
 * move against limit. Other modes read least significant bit first and give the same fields other
 * roles. readAlignedBytes, skipBytes and getBytePos need the cursor on a byte boundary, which
 * byteAlign sets up. An instance from the no-argument constructor needs setBuffer or setData
 * before it can read.
 */
package unnamed;

public final class BitBuffer {
    /**
     * Selects how reads work. With 1, reads take the most significant bit first, using bytePos and
     * bitPos, up to limit. Any other value takes the default branches. Those read least
     * significant bit first, use bitPos as the byte index and limit as the bit offset within it,
     * and use bytePos as the end bound.
     */
    public final int mode;
    public byte[] buffer;
    public int bytePos;
    public int bitPos;
    public int limit;

    public BitBuffer(byte[] data, int limit) {
        this.mode = 1;
        this.buffer = data;
        this.limit = limit;
    }

    /**
     * Fails unless the cursor is inside the first limit bytes, or sits exactly at limit with no
     * partial bit read. For example, limit 4 allows bytePos 4 only when bitPos is 0.
     */
    public void checkInvariants() {
        boolean valid;
        int limit;
        int bytePos = this.bytePos;
        if (bytePos >= 0 && (bytePos < (limit = this.limit) || (bytePos == limit && this.bitPos == 0))) {
            valid = true;
        } else {
            valid = false;
        }
        Preconditions.checkState(valid);
    }

    /**
     * Counts unread bits up to limit: with limit 10, bytePos 3 and bitPos 5 this gives (10 - 3) *
     * 8 - 5 = 51.
     */
    public int bitsLeft() {
        return ((this.limit - this.bytePos) * 8) - this.bitPos;
    }

    /**
     * Drops the rest of a partly read byte; a cursor already on a boundary stays where it is.
     */
    public void byteAlign() {
        if (this.bitPos == 0) {
            return;
        }
        this.bitPos = 0;
        this.bytePos++;
        checkInvariants();
    }

    public int getBytePos() {
        Preconditions.checkState(this.bitPos == 0);
        return this.bytePos;
    }

    /**
     * Gives the absolute bit offset and is the inverse of setPosition: bytePos 3 with bitPos 5
     * gives 29.
     */
    public int getBitPos() {
        return (this.bytePos * 8) + this.bitPos;
    }

    /**
     * Mode 2 cursor: bytePos is set to data.length and serves as the end bound, while the byte
     * index (bitPos) and bit offset (limit) start at 0.
     */
    public BitBuffer(byte[] data) {
        this.mode = 2;
        this.buffer = data;
        this.bytePos = data.length;
    }

    public boolean readBit() {
        switch (this.mode) {
            case 1: {
                // The mask 128 >> bitPos picks bits from the top of the byte downward, so bitPos 0
                // is the most significant bit.
                boolean bit = (this.buffer[this.bytePos] & (128 >> this.bitPos)) != 0;
                advanceBit();
                return bit;
            }
            default: {
                // In this mode bitPos holds the byte index and limit the bit offset.
                boolean bit = (((this.buffer[this.bitPos] & 255) >> this.limit) & 1) == 1;
                skipBits(1);
                return bit;
            }
        }
    }

    /**
     * Returns numBits bits (0 to 32) in the low bits of an int. Mode 1 adds numBits to bitPos.
     * While that sum is above 8, it folds whole bytes into high, each shifted left by the bits
     * still owed. For example, bytePos 0, bitPos 5, numBits 6: bitPos becomes 3 and high = byte0
     * << 3, so the result is the last three bits of byte0 followed by the first three of byte1.
     */
    public int readBits(int numBits) {
        switch (this.mode) {
            case 1: {
                int value = 0;
                // A width of zero returns 0 and leaves the cursor alone. Java takes shift counts
                // modulo 32, so the mask below would be all ones for zero.
                if (numBits != 0) {
                    this.bitPos += numBits;
                    int high = 0;
                    int bitPos;
                    while (true) {
                        bitPos = this.bitPos;
                        if (bitPos <= 8) {
                            break;
                        }
                        bitPos -= 8;
                        this.bitPos = bitPos;
                        high |= (this.buffer[this.bytePos++] & 0xff) << bitPos;
                    }
                    byte[] data = this.buffer;
                    int bytePos = this.bytePos;
                    value = (-1 >>> (32 - numBits)) & (((0xff & data[bytePos]) >> (8 - bitPos)) | high);
                    // Ending exactly on a byte boundary moves to the next byte, which keeps bitPos
                    // between 0 and 7.
                    if (bitPos == 8) {
                        this.bitPos = 0;
                        bytePos++;
                        this.bytePos = bytePos;
                    }
                    checkInvariants();
                    return value;
                }
                return value;
            }
            // The current byte's bits from offset limit upward come first, and each following byte
            // is shifted in above them. For example, limit 5 and numBits 6 take three bits from
            // the byte at index, then the next byte shifted left by 3, masked to six bits.
            default: {
                int index = this.bitPos;
                int bitsRead = Math.min(numBits, 8 - this.limit);
                byte[] data = this.buffer;
                int next = index + 1;
                int value = ((data[index] & 0xff) >> this.limit) & (255 >> (8 - bitsRead));
                while (bitsRead < numBits) {
                    value |= (data[next] & 0xff) << bitsRead;
                    bitsRead += 8;
                    next++;
                }
                skipBits(numBits);
                return value & (-1 >>> (32 - numBits));
            }
        }
    }

    /**
     * Copies numBits bits into target, most significant bit first. Each whole byte is built from
     * the tail of the current source byte and the head of the next.
     */
    public void readBytes(byte[] target, int numBits) {
        int fullBytes = numBits >> 3;
        for (int index = 0; index < fullBytes; index++) {
            byte[] data = this.buffer;
            int bytePos = this.bytePos;
            this.bytePos = bytePos + 1;
            int bitPos = this.bitPos;
            target[index] = (byte) (data[bytePos] << bitPos);
            target[index] = (byte) (((data[bytePos + 1] & 255) >> (8 - bitPos)) | target[index]);
        }
        int remainingBits = numBits & 7;
        if (remainingBits == 0) {
            return;
        }
        // Keeps only the low bits of the last target byte that the leftover bits will not cover;
        // the new bits are then ORed into its top remainingBits positions.
        target[fullBytes] &= 255 >> remainingBits;
        int bitPos = this.bitPos;
        // When the leftover bits span two source bytes, the current byte's tail goes in first and
        // bitPos goes negative, so endBit counts only bits from the next byte. For example, bitPos
        // 6 with 3 bits left takes two bits here; then bitPos -2 gives endBit 1 and one bit from
        // the next byte.
        if (bitPos + remainingBits > 8) {
            target[fullBytes] = (byte) (target[fullBytes] | ((this.buffer[this.bytePos] & 255) << bitPos));
            this.bytePos++;
            this.bitPos = bitPos - 8;
        }
        int endBit = this.bitPos + remainingBits;
        this.bitPos = endBit;
        byte[] data = this.buffer;
        int bytePos = this.bytePos;
        target[fullBytes] = (byte) (((byte) (((data[bytePos] & 255) >> (8 - endBit)) << (8 - remainingBits))) | target[fullBytes]);
        if (endBit == 8) {
            this.bitPos = 0;
            this.bytePos = bytePos + 1;
        }
        checkInvariants();
    }

    /**
     * Reads up to 64 bits, zero-extended. Above 32, the first length - 32 bits form the high word;
     * for example, length 40 reads 8 bits and then 32.
     */
    public long readLongBits(int length) {
        if (length <= 32) {
            int value = readBits(length);
            String tag = LogTags.TAG;
            return value & 0xffffffffL;
        }
        int high = readBits(length - 32);
        int low = readBits(32);
        String tag = LogTags.TAG;
        return (low & 0xffffffffL) | ((high & 0xffffffffL) << 32);
    }

    public void readAlignedBytes(byte[] target, int length) {
        Preconditions.checkState(this.bitPos == 0);
        System.arraycopy(this.buffer, this.bytePos, target, 0, length);
        this.bytePos += length;
        checkInvariants();
    }

    /**
     * setBuffer runs first so the new position is checked against the new limit. rb.position
     * counts bytes, which is why it is multiplied by eight.
     */
    public void setData(ByteBufferRef rb) {
        setBuffer(rb.data, rb.limit);
        setPosition(rb.position * 8);
    }

    public void setBuffer(byte[] data, int limit) {
        this.buffer = data;
        this.bytePos = 0;
        this.bitPos = 0;
        this.limit = limit;
    }

    /**
     * Splits an absolute bit offset into byte and bit: 29 becomes bytePos 3, bitPos 5.
     */
    public void setPosition(int position) {
        this.bytePos = position / 8;
        this.bitPos = position - (this.bytePos * 8);
        checkInvariants();
    }

    public void advanceBit() {
        int bitPos = this.bitPos + 1;
        this.bitPos = bitPos;
        if (bitPos == 8) {
            this.bitPos = 0;
            this.bytePos++;
        }
        checkInvariants();
    }

    /**
     * Moves by whole bytes first, then adds the leftover bits and carries into the next byte. For
     * example, bytePos 2, bitPos 6 and length 11 give bytePos 3, bitPos 9, then bytePos 4, bitPos
     * 1, which is absolute bit 33.
     */
    public void skipBits(int length) {
        switch (this.mode) {
            case 1: {
                int wholeBytes = length / 8;
                int bytePos = this.bytePos + wholeBytes;
                this.bytePos = bytePos;
                int bitPos = (length - (wholeBytes * 8)) + this.bitPos;
                this.bitPos = bitPos;
                if (bitPos > 7) {
                    this.bytePos = bytePos + 1;
                    this.bitPos = bitPos - 8;
                }
                checkInvariants();
                return;
            }
            // Same arithmetic with bitPos as the byte index and limit as the bit offset. The
            // bounds check is written inline against bytePos as the end, instead of calling
            // checkInvariants.
            default: {
                int wholeBytes = length / 8;
                int index = this.bitPos + wholeBytes;
                this.bitPos = index;
                int offset = (length - (wholeBytes * 8)) + this.limit;
                this.limit = offset;
                if (offset > 7) {
                    this.bitPos = index + 1;
                    this.limit = offset - 8;
                }
                boolean valid = false;
                int current = this.bitPos;
                if (current >= 0 && (current < this.bytePos || (current == this.bytePos && this.limit == 0))) {
                    valid = true;
                }
                Preconditions.checkState(valid);
                return;
            }
        }
    }

    public void skipBytes(int length) {
        Preconditions.checkState(this.bitPos == 0);
        this.bytePos += length;
        checkInvariants();
    }

    /**
     * limit starts at 0, so any cursor move fails checkInvariants until setBuffer or setData
     * provides data.
     */
    public BitBuffer() {
        this.mode = 1;
        this.buffer = LogTags.EMPTY;
    }

    public BitBuffer(int bytePos, int bitPos) {
        this.mode = 0;
        this.bytePos = bytePos;
        this.bitPos = bitPos;
        this.buffer = new byte[(bitPos * 2) - 1];
        this.limit = 0;
    }
}
