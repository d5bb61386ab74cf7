/*
 * Reads the fields of an AV1 sequence header that this class keeps and skips the rest bit by bit.
 * The constructor copies the payload's remaining bytes and walks them in the order the AV1 syntax
 * fixes, so every skip must consume exactly as many bits as the stream holds or all later fields
 * shift. Only the first operating point's level, tier and initial display delay are kept. A
 * reduced still-picture header takes shorter paths and fixes several flags without reading them.
 */
package unnamed;

import java.nio.ByteBuffer;

/** Parses an AV1 sequence header. */
public final class Av1SequenceHeader {

    /**
     * Levels above this index carry a seq_tier bit; at or below it the tier is 0 and no bit is
     * read.
     */
    private static final int LEVEL_THRESHOLD = 7;

    public final int profile;
    public final boolean reducedStillPictureHeader;
    public final boolean decoderModelInfoPresent;
    public final boolean initialDisplayDelayPresent;
    public final boolean frameIdNumbersPresent;
    public final int orderHintBits;
    public final boolean seqForceIntegerMv;
    public final boolean seqForceScreenContentTools;

    /**
     * These three hold the values of operating point 0; they stay 0 where the stream omits them,
     * as in a reduced still-picture header.
     */
    public final int seqLevelIdx;
    public final int seqTier;
    public final int initialDisplayDelay;
    public final boolean highBitdepth;
    public final boolean twelveBit;
    public final boolean monochrome;
    public final boolean subsamplingX;
    public final boolean subsamplingY;
    public final int chromaSamplePosition;

    /** Creates an instance by parsing the input data. */
    public Av1SequenceHeader(SequenceHeaderPayload config) {
        Preconditions.checkArgument(config.version == 1);
        ByteBuffer data = config.buffer;
        // Reading through a read-only view copies the remaining bytes without moving the caller's
        // buffer position.
        byte[] data_buff = new byte[data.remaining()];
        ByteBuffer dup = data.asReadOnlyBuffer();
        dup.get(data_buff);
        BitBuffer bitBuffer = new BitBuffer(data_buff, data_buff.length);
        profile = bitBuffer.readBits(3);

        // Skip over still_picture.
        bitBuffer.advanceBit();
        int seqLevelIdx0 = 0;
        int seqTier0 = 0;
        int initialDisplayDelay0 = 0;
        int bufferDelayLengthMinus1 = 0;
        reducedStillPictureHeader = bitBuffer.readBit();
        // The reduced form has a single 5-bit level and no timing, decoder model or
        // operating-point loop, so both presence flags are false.
        if (reducedStillPictureHeader) {
            seqLevelIdx0 = bitBuffer.readBits(5);
            decoderModelInfoPresent = false;
            initialDisplayDelayPresent = false;
        } else {
            if (bitBuffer.readBit()) { // timing_info_present_flag
                // The two 32-bit timing_info fields, followed by the equal_picture_interval flag
                // tested next.
                bitBuffer.skipBits(64);
                if (bitBuffer.readBit()) {
                    // Variable-length value: count leading zero bits, then skip that many bits.
                    int leadingZeros = 0;
                    while (!bitBuffer.readBit()) {
                        leadingZeros++;
                    }
                    // Example: bits 0,0,1 give two leading zeros, and the next 2 bits are skipped;
                    // at 32 or more zeros nothing further is skipped.
                    if (leadingZeros < 32) {
                        bitBuffer.skipBits(leadingZeros);
                    }
                }
                decoderModelInfoPresent = bitBuffer.readBit();
                if (decoderModelInfoPresent) {
                    // decoder_model_info has 5-, 32-, 5- and 5-bit fields. The first is
                    // buffer_delay_length_minus_1, and the other 42 bits are skipped.
                    bufferDelayLengthMinus1 = bitBuffer.readBits(5);
                    bitBuffer.skipBits(42);
                }
            } else {
                decoderModelInfoPresent = false;
            }
            initialDisplayDelayPresent = bitBuffer.readBit();
            int operatingPointCountMinus1 = bitBuffer.readBits(5);
            int operatingPointCount = operatingPointCountMinus1 + 1;
            // Every operating point is parsed in full to keep the bit position right, but only
            // index 0 is stored.
            for (int i = 0; i < operatingPointCount; i++) {
                // operating_point_idc
                bitBuffer.skipBits(12);
                int seqLevelIdx = bitBuffer.readBits(5);
                int seqTier = seqLevelIdx > LEVEL_THRESHOLD ? (bitBuffer.readBit() ? 1 : 0) : 0;
                if (i == 0) {
                    seqLevelIdx0 = seqLevelIdx;
                    seqTier0 = seqTier;
                }
                if (decoderModelInfoPresent) {
                    if (bitBuffer.readBit()) { // decoder_model_present_for_this_op
                        // decoder_buffer_delay, encoder_buffer_delay, low_delay_mode_flag
                        bitBuffer.skipBits(2 * (bufferDelayLengthMinus1 + 1) + 1);
                    }
                }
                if (initialDisplayDelayPresent) {
                    boolean initialDisplayDelayPresentForThisOp = bitBuffer.readBit();
                    if (initialDisplayDelayPresentForThisOp) {
                        if (i == 0) {
                            initialDisplayDelay0 = bitBuffer.readBits(4);
                        } else {
                            bitBuffer.skipBits(4);
                        }
                    }
                }
            }
        }
        seqLevelIdx = seqLevelIdx0;
        seqTier = seqTier0;
        initialDisplayDelay = initialDisplayDelay0;

        int frameWidthBitsMinus1 = bitBuffer.readBits(4);
        int frameHeightBitsMinus1 = bitBuffer.readBits(4);
        // Next are max_frame_width_minus_1, max_frame_height_minus_1.
        bitBuffer.skipBits(frameWidthBitsMinus1 + 1);
        bitBuffer.skipBits(frameHeightBitsMinus1 + 1);

        // frame_id_numbers_present_flag
        boolean frameIdNumbersPresent0 = !reducedStillPictureHeader && bitBuffer.readBit();
        this.frameIdNumbersPresent = frameIdNumbersPresent0;
        if (frameIdNumbersPresent0) {
            bitBuffer.skipBits(4);
            bitBuffer.skipBits(3);
        }
        bitBuffer.skipBits(3);

        int orderHintBits0 = 0;
        boolean seqForceIntegerMv0;
        boolean seqForceScreenContentTools0;
        // The reduced form reads none of the inter-tool bits and forces both flags to true.
        if (reducedStillPictureHeader) {
            seqForceIntegerMv0 = true;
            seqForceScreenContentTools0 = true;
        } else {
            bitBuffer.skipBits(4);
            boolean enableOrderHint = bitBuffer.readBit();
            if (enableOrderHint) {
                bitBuffer.skipBits(2);
            }

            // seq_choose_screen_content_tools
            boolean seqChooseScreenContentTools = bitBuffer.readBit();
            // A set choose bit makes the flag true without reading the force bit; the integer-mv
            // pair below uses the same short-circuit.
            seqForceScreenContentTools0 =
                    seqChooseScreenContentTools || bitBuffer.readBit(); // seq_force_screen_content_tools
            // seq_choose_integer_mv, seq_force_integer_mv
            if (seqForceScreenContentTools0) {
                boolean seqChooseIntegerMv = bitBuffer.readBit();
                seqForceIntegerMv0 = seqChooseIntegerMv || bitBuffer.readBit();
            } else {
                // With screen-content tools off, no integer-mv bits are read and the flag is true.
                seqForceIntegerMv0 = true;
            }
            if (enableOrderHint) {
                // The field stores bits minus 1, so a read of 6 gives 7 order-hint bits; without
                // order hints it stays 0.
                int orderHintBitsMinus1 = bitBuffer.readBits(3);
                orderHintBits0 = orderHintBitsMinus1 + 1;
            }
        }
        seqForceIntegerMv = seqForceIntegerMv0;
        seqForceScreenContentTools = seqForceScreenContentTools0;
        orderHintBits = orderHintBits0;

        bitBuffer.skipBits(3);

        // Colour config.
        highBitdepth = bitBuffer.readBit();
        // twelve_bit exists only for profile 2 with high bit depth; profile 1 never reads a
        // monochrome bit and is never monochrome.
        twelveBit = (profile == 2 && highBitdepth) ? bitBuffer.readBit() : false;
        monochrome = (profile != 1) && bitBuffer.readBit();

        byte colorPrimaries;
        byte transferCharacteristics;
        byte matrixCoefficients;
        boolean colourDescriptionPresentFlag = bitBuffer.readBit();
        if (colourDescriptionPresentFlag) {
            // color_primaries, transfer_characteristics, matrix_coefficients
            colorPrimaries = (byte) bitBuffer.readBits(8);
            transferCharacteristics = (byte) bitBuffer.readBits(8);
            matrixCoefficients = (byte) bitBuffer.readBits(8);
        } else {
            colorPrimaries = 0;
            transferCharacteristics = 0;
            matrixCoefficients = 0;
        }

        // Monochrome streams read only color_range and report no subsampling with sample position
        // 0.
        if (monochrome) {
            bitBuffer.advanceBit(); // color_range
            this.subsamplingX = false;
            this.subsamplingY = false;
            this.chromaSamplePosition = 0;
        } else {
            // For the single description triple 1, 13, 0, no color_range or subsampling bits are
            // read and both subsampling flags are false.
            if (colourDescriptionPresentFlag
                    && (colorPrimaries == 1 && transferCharacteristics == 13 && matrixCoefficients == 0)) {
                this.subsamplingX = false;
                this.subsamplingY = false;
                this.chromaSamplePosition = 0;
            } else {
                bitBuffer.advanceBit(); // color_range
                {
                    boolean subsamplingX_;
                    boolean subsamplingY_;
                    // Profiles 0 and 1 fix both subsampling flags; other profiles read them only
                    // at twelve bits, where subsampling_y is read only after a set subsampling_x.
                    if (profile == 0) {
                        subsamplingX_ = true;
                        subsamplingY_ = true;
                    } else if (profile == 1) {
                        subsamplingX_ = false;
                        subsamplingY_ = false;
                    } else if (twelveBit) {
                        boolean subsamplingX_temp = bitBuffer.readBit();
                        subsamplingX_ = subsamplingX_temp;
                        if (subsamplingX_temp) {
                            boolean subsamplingY_temp = bitBuffer.readBit();
                            subsamplingY_ = subsamplingY_temp;
                        } else {
                            subsamplingY_ = false;
                        }
                    } else {
                        subsamplingX_ = true;
                        subsamplingY_ = false;
                    }
                    subsamplingX = subsamplingX_;
                    subsamplingY = subsamplingY_;
                }
                if (subsamplingX && (subsamplingY)) {
                    // chroma_sample_position is present only when both directions are subsampled.
                    chromaSamplePosition = bitBuffer.readBits(2);
                } else {
                    chromaSamplePosition = 0;
                }
            }
        }
        // Read last to finish the colour config; its value is not kept.
        bitBuffer.advanceBit(); // separate_uv_delta_q
    }
}
