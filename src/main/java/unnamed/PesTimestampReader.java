/*
 * Keeps per-read timestamp state (mode, an adjuster, a scratch buffer, three flags and three
 * timestamps) and offers static helpers for decoding big-endian integers and timestamps from raw
 * bytes. finishReading empties the scratch buffer, marks the header parsed and rewinds the input's
 * peek position.
 */
package unnamed;

public final class PesTimestampReader {

    public final int mode;

    public final TimestampAdjuster timestampAdjuster;

    public final ByteBufferRef scratch;

    public boolean seeking;
    public boolean headerParsed;
    public boolean finished;

    public long firstTimestampUs;
    public long lastTimestampUs;
    public long durationUs;

    public PesTimestampReader(int i) {
        mode = i;
        switch (i){
            case 1:
                timestampAdjuster = new TimestampAdjuster(0L);
                // All three timestamps start at the same value that readScrTimestamp returns when
                // it cannot read a timestamp.
                firstTimestampUs = -9223372036854775807L;
                lastTimestampUs = -9223372036854775807L;
                durationUs = -9223372036854775807L;
                scratch = new ByteBufferRef();
                break;
            default:
                timestampAdjuster = new TimestampAdjuster(0L);
                firstTimestampUs = -9223372036854775807L;
                lastTimestampUs = -9223372036854775807L;
                durationUs = -9223372036854775807L;
                scratch = new ByteBufferRef();
                break;
        }
    }

    public final void finishReading(InputReader input) {
        switch (mode){
            case 0:
                // Scratch is pointed at a zero-length array, dropping any earlier contents, before
                // the peek position is reset.
                byte[] buffer = SeekUtils.EMPTY_BYTE_ARRAY;
                scratch.reset(buffer, buffer.length);
                headerParsed = true;
                input.resetPeek();
                break;
            default:
                byte[] buffer1 = SeekUtils.EMPTY_BYTE_ARRAY;
                scratch.reset(buffer1, buffer1.length);
                headerParsed = true;
                input.resetPeek();
                break;
        }
    }

    /**
     * Reads four bytes from pos as a big-endian int: bytes 01 02 03 04 give 0x01020304. Masking
     * with 0xFF stops negative bytes from sign-extending.
     */
    public static int readInt32(byte[] data, int pos) {
        return (data[pos] & 0xFF) << 24
                | (data[pos + 1] & 0xFF) << 16
                | (data[pos + 2] & 0xFF) << 8
                | (data[pos + 3] & 0xFF);
    }

    public static long readScrTimestamp(ByteBufferRef data) {
        int position = data.position;
        // Fewer than nine unread bytes cannot hold the field, so the unread value is returned
        // without reading.
        if (data.bytesLeft() < 9) {
            return -9223372036854775807L;
        }

        byte[] scratch = new byte[9];
        data.readBytes(0, scratch, 9);
        // The saved position is restored after the read, so callers see the buffer unmoved.
        data.setPosition(position);

        // Fixed marker bits must match. Byte 0 needs bits 6 and 2 set and bit 7 clear; bytes 2 and
        // 4 need bit 2; byte 5 needs bit 0; byte 8 needs its low two bits. Anything else yields
        // the unread value.
        if ((scratch[0] & 0xC4) != 0x44
                || (scratch[2] & 4) != 4
                || (scratch[4] & 4) != 4
                || (scratch[5] & 1) != 1
                || (scratch[8] & 0x3) != 0x3) {
            return -9223372036854775807L;
        }

        // Assembles a 33-bit value from split fields: byte 0 bits 5–3 become bits 32–30 and bits
        // 1–0 become 29–28; byte 1 fills 27–20; byte 2 bits 7–3 fill 19–15 and bits 1–0 fill
        // 14–13; byte 3 fills 12–5; byte 4 bits 7–3 fill 4–0.
        long timestamp = (scratch[0] & 0x38L) >> 3 << 30;
        timestamp |= (scratch[0] & 0x03L) << 28;
        timestamp |= (scratch[1] & 0xFFL) << 20;
        timestamp |= (scratch[2] & 0xF8L) >> 3 << 15;
        timestamp |= (scratch[2] & 0x03L) << 13;
        timestamp |= (scratch[3] & 0xFFL) << 5;
        timestamp |= (scratch[4] & 0xF8L) >> 3;
        return timestamp;
    }
}
