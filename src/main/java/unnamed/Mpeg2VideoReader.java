/*
 * Parses an MPEG-2 video elementary stream. Every incoming byte goes to the track output at once,
 * and the same bytes are scanned for start codes to find frame boundaries. Until a sequence
 * header, with an optional extension, has been collected, its bytes are gathered to derive width,
 * height, pixel aspect ratio and frame duration, which are published as the track format. Each
 * picture or sequence header start closes the frame in progress with sample metadata and advances
 * the frame time. When a user data reader is supplied, user data is collected and handed to it
 * with the current frame time. init must run before consume, and seek clears the parsing state.
 */
package unnamed;

import android.util.Pair;

import java.util.Arrays;
import java.util.Collections;

public final class Mpeg2VideoReader implements ElementaryStreamReader {
    /**
     * Frame rates selected by the low nibble of header byte 7 minus one. Codes outside 1 to 8 give
     * a frame duration of 0.
     */
    public static final double[] FRAME_RATES = {23.976023976023978d, 24.0d, 25.0d, 29.97002997002997d, 30.0d, 50.0d, 59.94005994005994d, 60.0d};
    public long bytesRead;
    public final UserDataReader userDataReader;
    public final UserDataBuffer userDataBuffer;
    public long frameDurationUs;
    public long frameTimeUs;
    public String formatId;
    public boolean formatReady;
    public boolean hasGop;
    public final String language;
    public long pendingTimeUs;
    public boolean previousWasPicture;
    public long previousFrameOffset;
    public boolean seenFirstFrame;
    /**
     * Start-code scan state kept between consume calls, so a prefix split across two buffers is
     * still found. seek clears it.
     */
    public final boolean[] startCodeState;
    public final SequenceHeaderBuffer sequenceHeader;
    public TrackOutput trackOutput;
    public final ByteBufferRef userDataArray;

    public Mpeg2VideoReader(UserDataReader userDataReader, String language) {
        this.userDataReader = userDataReader;
        this.language = language;
        this.startCodeState = new boolean[4];
        SequenceHeaderBuffer sequenceHeaderBuffer = new SequenceHeaderBuffer();
        sequenceHeaderBuffer.data = new byte[128];
        this.sequenceHeader = sequenceHeaderBuffer;
        if (userDataReader != null) {
            this.userDataBuffer = new UserDataBuffer(178);
            this.userDataArray = new ByteBufferRef();
        } else {
            this.userDataBuffer = null;
            this.userDataArray = null;
        }
        // -9223372036854775807 marks an unknown time, and every use checks for it first.
        this.pendingTimeUs = -9223372036854775807L;
        this.frameTimeUs = -9223372036854775807L;
    }

    @Override // unnamed.ElementaryStreamReader
    public final void consume(ByteBufferRef byteBufferRef) {
        int trimTrailingZeros;
        long j;
        // init must have set trackOutput; getClass throws NullPointerException otherwise.
        this.trackOutput.getClass();
        int i = byteBufferRef.position;
        int i2 = byteBufferRef.limit;
        byte[] bArr = byteBufferRef.data;
        // bytesRead counts every byte since the last seek and is the reference for sample sizes
        // and offsets. The data is passed to the output before it is scanned.
        this.bytesRead += byteBufferRef.remaining();
        this.trackOutput.sampleData(byteBufferRef, byteBufferRef.remaining());
        while (true) {
            int findStartCode = StreamUtilsKt.findStartCode(bArr, i, i2, this.startCodeState);
            SequenceHeaderBuffer sequenceHeaderBuffer = this.sequenceHeader;
            UserDataBuffer userDataBuffer = this.userDataBuffer;
            // When no start code remains, the tail is buffered for the header (until the format is
            // ready) and for user data, and scanning resumes in the next call.
            if (findStartCode == i2) {
                if (!this.formatReady) {
                    sequenceHeaderBuffer.append(i, bArr, i2);
                }
                if (userDataBuffer != null) {
                    userDataBuffer.append(i, bArr, i2);
                    return;
                }
                return;
            }
            int i3 = byteBufferRef.data[findStartCode + 3] & 255;
            // i4 is negative when the prefix began in the previous buffer. Those bytes were
            // already buffered, so i5 removes them from the header length.
            int i4 = findStartCode - i;
            if (!this.formatReady) {
                if (i4 > 0) {
                    sequenceHeaderBuffer.append(i, bArr, findStartCode);
                }
                int i5 = i4 < 0 ? -i4 : 0;
                if (sequenceHeaderBuffer.started) {
                    sequenceHeaderBuffer.length -= i5;
                    // A header ends at the next start code. The exception is code 181 arriving
                    // directly after the header: it is taken in as an extension, and its offset is
                    // stored in extensionState.
                    if (sequenceHeaderBuffer.extensionState != 0 || i3 != 181) {
                        sequenceHeaderBuffer.started = false;
                        String str = this.formatId;
                        str.getClass();
                        int i6 = sequenceHeaderBuffer.length;
                        byte[] copyOf = Arrays.copyOf((byte[]) sequenceHeaderBuffer.data, i6);
                        int i7 = copyOf[4] & 255;
                        int i8 = copyOf[5] & 255;
                        int i9 = copyOf[6] & 255;
                        // Width and height are 12 bits each, spread across bytes 4 to 6. Example:
                        // bytes 0x2D, 0x02, 0x40 give width 720 and height 576.
                        int i10 = (i8 >> 4) | (i7 << 4);
                        int i11 = ((i8 & 15) << 8) | i9;
                        int i12 = (copyOf[7] & 240) >> 4;
                        float f = 1.0f;
                        // The aspect code in the high nibble of byte 7 turns a display ratio into
                        // a pixel ratio: 2 is 4:3, 3 is 16:9, 4 is 2.21:1, and any other code
                        // gives 1. Example: 720x576 with code 3 gives 576*16 / (720*9) = 1.422.
                        if (i12 != 2) {
                            if (i12 != 3) {
                                if (i12 == 4) {
                                    f = ((float) (i11 * 121)) / (i10 * 100);
                                }
                            } else {
                                f = (i11 * 16.0f) / (i10 * 9.0f);
                            }
                        } else {
                            f = (i11 * 4.0f) / (i10 * 3.0f);
                        }
                        FormatBuilder formatBuilder = new FormatBuilder();
                        formatBuilder.id = str;
                        formatBuilder.language = LanguageUtils.normalize(this.language);
                        formatBuilder.sampleMimeType = LanguageUtils.normalize("video/mpeg2");
                        formatBuilder.width = i10;
                        formatBuilder.height = i11;
                        formatBuilder.pixelWidthHeightRatio = f;
                        formatBuilder.initData = Collections.singletonList(copyOf);
                        Range2 range2 = new Range2(formatBuilder);
                        int i13 = (copyOf[7] & 15) - 1;
                        if (i13 >= 0 && i13 < FRAME_RATES.length) {
                            double d = FRAME_RATES[i13];
                            int i14 = sequenceHeaderBuffer.extensionState;
                            // The byte 9 past extensionState holds a two-bit numerator and a
                            // five-bit denominator. When they differ, the rate is scaled by (n +
                            // 1) / (d + 1). Example: 29.97 with n 1 and d 0 becomes 59.94, so the
                            // duration is 16,683 µs instead of 33,366.
                            byte b = copyOf[i14 + 9];
                            int i15 = (b & 96) >> 5;
                            int i16 = b & 31;
                            if (i15 != i16) {
                                d *= (i15 + 1.0d) / (i16 + 1);
                            }
                            j = (long) (1000000.0d / d);
                        } else {
                            j = 0;
                        }
                        Pair create = Pair.create(range2, j);
                        this.trackOutput.format((Range2) create.first);
                        this.frameDurationUs = ((Long) create.second).longValue();
                        this.formatReady = true;
                    } else {
                        int i17 = sequenceHeaderBuffer.length;
                        sequenceHeaderBuffer.extensionState = i17;
                        // The three prefix bytes are skipped in the stream, so START_PREFIX is
                        // appended in their place to keep each start code whole in the stored
                        // header.
                        sequenceHeaderBuffer.append(0, SequenceHeaderBuffer.START_PREFIX, 3);
                    }
                } else if (i3 == 179) {
                    sequenceHeaderBuffer.started = true;
                    sequenceHeaderBuffer.append(0, SequenceHeaderBuffer.START_PREFIX, 3);
                } else {
                    sequenceHeaderBuffer.append(0, SequenceHeaderBuffer.START_PREFIX, 3);
                }
            }
            if (userDataBuffer != null) {
                if (i4 > 0) {
                    userDataBuffer.append(i, bArr, findStartCode);
                    trimTrailingZeros = 0;
                } else {
                    trimTrailingZeros = -i4;
                }
                // Once a user data section is complete, its trailing zero bytes are trimmed and
                // the payload goes to userDataReader, stamped with the current frame time.
                if (userDataBuffer.isComplete(trimTrailingZeros)) {
                    int i18 = userDataBuffer.size;
                    trimTrailingZeros = StreamUtilsKt.trimTrailingZeros((byte[]) userDataBuffer.buffer, i18);
                    String str2 = LogTags.TAG;
                    byte[] bArr2 = (byte[]) userDataBuffer.buffer;
                    ByteBufferRef byteBufferRef2 = this.userDataArray;
                    byteBufferRef2.setData(bArr2, trimTrailingZeros);
                    this.userDataReader.consume(this.frameTimeUs, byteBufferRef2);
                }
                // A new user data section opens only for code 178 when the byte before the code is
                // 1.
                if (i3 == 178 && byteBufferRef.data[findStartCode + 2] == 1) {
                    userDataBuffer.begin(i3);
                }
            }
            // Codes 0 and 179 each close the frame in progress. i19 is the byte count from this
            // start code to the buffer end; those bytes are already written, so i19 is the offset
            // passed with the sample and is subtracted from its size. Example: bytesRead 10,000,
            // previousFrameOffset 6,000 and i19 400 give size 3,600 and offset 400.
            if (i3 == 0 || i3 == 179) {
                int i19 = i2 - findStartCode;
                if (this.previousWasPicture && this.formatReady) {
                    long j2 = this.frameTimeUs;
                    if (j2 != -9223372036854775807L) {
                        this.trackOutput.sampleMetadata(j2, this.hasGop ? 1 : 0, ((int) (this.bytesRead - this.previousFrameOffset)) - i19, i19, null);
                    }
                }
                // A new frame starts only on the first boundary or right after a picture, so a
                // sequence header and the picture after it form one sample. Its time is the
                // pending timestamp, else the last time plus frameDurationUs, else unknown.
                if (!this.seenFirstFrame || this.previousWasPicture) {
                    this.previousFrameOffset = this.bytesRead - i19;
                    long j3 = this.pendingTimeUs;
                    if (j3 == -9223372036854775807L) {
                        long j4 = this.frameTimeUs;
                        if (j4 != -9223372036854775807L) {
                            j3 = j4 + this.frameDurationUs;
                        } else {
                            j3 = -9223372036854775807L;
                        }
                    }
                    this.frameTimeUs = j3;
                    this.hasGop = false;
                    this.pendingTimeUs = -9223372036854775807L;
                    this.seenFirstFrame = true;
                }
                this.previousWasPicture = i3 == 0;
            } else if (i3 == 184) {
                this.hasGop = true;
            }
            // Scanning resumes after the three-byte prefix, and the code byte itself is buffered
            // with the next segment.
            i = findStartCode + 3;
        }
    }

    @Override // unnamed.ElementaryStreamReader
    public final void seek() {
        // Clears the scan, header and user data state along with the byte and time counters.
        // formatReady and frameDurationUs stay, so the header is not parsed again.
        StreamUtilsKt.clearStartCodes(this.startCodeState);
        SequenceHeaderBuffer sequenceHeaderBuffer = this.sequenceHeader;
        sequenceHeaderBuffer.started = false;
        sequenceHeaderBuffer.length = 0;
        sequenceHeaderBuffer.extensionState = 0;
        UserDataBuffer userDataBuffer = this.userDataBuffer;
        if (userDataBuffer != null) {
            userDataBuffer.reset();
        }
        this.bytesRead = 0L;
        this.seenFirstFrame = false;
        this.pendingTimeUs = -9223372036854775807L;
        this.frameTimeUs = -9223372036854775807L;
    }

    @Override // unnamed.ElementaryStreamReader
    public final void init(ExtractorOutput extractorOutput, AudioConfig audioConfig) {
        // formatId is read after the first nextTrack and the track id after the second. The user
        // data reader then initializes with the same output and config.
        audioConfig.resetState();
        audioConfig.nextTrack();
        this.formatId = (String) audioConfig.formatId;
        audioConfig.nextTrack();
        this.trackOutput = extractorOutput.track(audioConfig.trackId, 2);
        UserDataReader userDataReader = this.userDataReader;
        if (userDataReader != null) {
            userDataReader.init(extractorOutput, audioConfig);
        }
    }

    @Override // unnamed.ElementaryStreamReader
    public final void packetFinished(boolean z) {
        this.trackOutput.getClass();
        // When z is true, the open frame is emitted with every byte since its start and an offset
        // of 0.
        if (z) {
            this.trackOutput.sampleMetadata(this.frameTimeUs, this.hasGop ? 1 : 0, (int) (this.bytesRead - this.previousFrameOffset), 0, null);
        }
    }

    @Override // unnamed.ElementaryStreamReader
    public final void onTimestamp(int i, long j) {
        // Stored until the next frame start, where it replaces the computed time once and is then
        // cleared.
        this.pendingTimeUs = j;
    }
}
