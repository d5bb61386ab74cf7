/*
 * Feeds a raw audio stream to an AdtsReader as one audio track. sniff peeks past any leading tag
 * blocks and then looks for a run of consecutive frame headers. init registers the track, read
 * passes input to the reader in chunks of up to 2048 bytes, and seek resets the reader's timing.
 * id3Buffer and headerBits share one array, so bytes peeked into the buffer can be read either
 * bytewise or as bit fields. init must run before read, since read requires output to be set.
 */
package unnamed;

import java.util.Objects;

public final class AacExtractor2 implements Processor {
    public final AdtsReader adtsReader;
    public final ByteBufferRef id3Buffer;
    /**
     * Offset where frames begin after any skipped tag blocks; only the first sniff records it, and
     * it is -1 until then.
     */
    public long firstSyncPosition = -1;
    public final BitBuffer headerBits;
    public final ByteBufferRef packetBuffer;
    public boolean seekMapSent;
    public long timeOffsetUs;
    public ExtractorOutput output;
    public boolean firstFrameWritten;

    public AacExtractor2() {
        AdtsReader adtsReader = new AdtsReader(0, null, "audio/mp4a-latm", true);
        this.adtsReader = adtsReader;
        this.packetBuffer = new ByteBufferRef(2048);
        ByteBufferRef id3 = new ByteBufferRef(10);
        this.id3Buffer = id3;
        byte[] array = id3.data;
        // Wraps the same array as id3Buffer, so sniff can read bit fields from bytes it peeked
        // through that buffer.
        this.headerBits = new BitBuffer(array, array.length);
    }

    @Override
    public final void init(ExtractorOutput output) {
        this.output = output;
        AudioConfig config = new AudioConfig(0, 1);
        adtsReader.createTracks(output, config);
        output.endTracks();
    }

    @Override
    public final int read(ExtractorInput extractorInput, PositionHolder positionHolder) throws ParserException {
        // Fails fast if init has not supplied an output yet.
        Objects.requireNonNull(this.output);
        extractorInput.getLength();
        ByteBufferRef byteBufferRef = this.packetBuffer;
        int bytesRead = extractorInput.read(byteBufferRef.data, 0, 2048);
        boolean endOfInput = bytesRead == -1;
        // The seek map is sent once, before the end-of-input check, so even empty input produces
        // one.
        if (!this.seekMapSent) {
            this.output.seekMap(new UnseekableSeekMap(-9223372036854775807L));
            this.seekMapSent = true;
        }
        if (endOfInput) {
            // -1 tells the caller that input is exhausted; the 0 below asks to be called again.
            return -1;
        }
        byteBufferRef.setPosition(0);
        byteBufferRef.setLimit(bytesRead);
        // Only the first chunk after construction or seek stamps the reader with timeOffsetUs;
        // later chunks keep the reader's own running time.
        if (!this.firstFrameWritten) {
            this.adtsReader.timeUs = this.timeOffsetUs;
            this.firstFrameWritten = true;
        }
        this.adtsReader.consume(byteBufferRef);
        return 0;
    }

    @Override
    public final boolean sniff(ExtractorInput extractorInput) {
        int position = 0;
        ByteBufferRef scratch = this.id3Buffer;
        // Skips consecutive tag blocks, each with a 10-byte header whose first three bytes must
        // equal the checked constant, followed by a synchsafe body size; e.g. one block of size
        // 100 moves position to 110.
        while (true) {
            extractorInput.peekFully(0, scratch.data, 10);
            scratch.setPosition(0);
            if (scratch.readUnsignedInt24() != 4801587) {
                break;
            }
            // Steps over the next three header bytes to reach the four-byte size field.
            scratch.skipBytes(3);
            int synchSafeInt = scratch.readSynchSafeInt();
            position += synchSafeInt + 10;
            // The 10 header bytes were already peeked, so only the body size is advanced here.
            extractorInput.advancePeekPosition(synchSafeInt);
        }
        extractorInput.resetPeekPosition();
        extractorInput.advancePeekPosition(position);
        if (this.firstSyncPosition == -1) {
            this.firstSyncPosition = position;
        }
        int totalFrameSize = 0;
        int validFrameCount = 0;
        int currentPosition = position;
        // Scans up to 8192 bytes past position for a chain of frames; any miss restarts one byte
        // further on with both counters cleared.
        do {
            byte[] data = scratch.data;
            DataSource dataSource = (DataSource) extractorInput;
            dataSource.peekFully(data, 0, 2, false);
            scratch.setPosition(0);
            // Tests the first two bytes of a candidate frame against the masked sync pattern.
            if ((scratch.readUnsignedShort() & 65526) == 65520) {
                validFrameCount++;
                // Accepts at the fourth consecutive header if the earlier frames total more than
                // 188 bytes; e.g. three 200-byte frames sum to 600, so the fourth header returns
                // true.
                if (validFrameCount >= 4 && totalFrameSize > 188) {
                    return true;
                }
                dataSource.peekFully(scratch.data, 0, 4, false);
                BitBuffer bitBuffer = this.headerBits;
                bitBuffer.setPosition(14);
                // Reads the 13-bit frame length that starts at bit 14 of the four bytes just
                // peeked.
                int bits = bitBuffer.readBits(13);
                if (bits > 6) {
                    // A plausible frame: skip its body and keep counting.
                    dataSource.advancePeekPosition(bits - 6, false);
                    totalFrameSize += bits;
                    // Two and then four header bytes were already peeked, so advancing bits − 6
                    // reaches the next header; continue jumps to the loop test without moving
                    // currentPosition.
                    continue;
                }
                // A length of 6 or less cannot hold a frame, so the scan restarts one byte later.
                currentPosition++;
                dataSource.peekPosition = 0;
                dataSource.advancePeekPosition(currentPosition, false);
            } else {
                currentPosition++;
                dataSource.peekPosition = 0;
                dataSource.advancePeekPosition(currentPosition, false);
            }
            validFrameCount = 0;
            totalFrameSize = 0;
        } while (currentPosition - position < 8192);
        return false;
    }

    @Override
    public final void release() {
    }

    @Override
    public final void seek(long position, long timeUs) {
        // Clearing this makes the next read restamp the reader's time with timeUs.
        this.firstFrameWritten = false;
        this.adtsReader.seek();
        this.timeOffsetUs = timeUs;
    }
}
