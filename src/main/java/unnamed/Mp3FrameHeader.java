/*
 * Decodes a 32-bit MPEG audio frame header into version, layer, sample rate, samples per frame,
 * bitrate, frame length in bytes and channel count. All validation happens before any field is
 * written.
 */
package unnamed;

import java.io.Serializable;

public final class Mp3FrameHeader {
    public int bitrate;
    public int channels;
    public int frameSize;
    public Serializable layer;
    public int sampleRate;
    public int samplesPerFrame;
    public int version;

    public boolean parseHeader(int h) {
        int[] table;
        int versionIndex = h >>> 19 & 3;
        int layerIndex = h >>> 17 & 3;
        int bitrateIndex = h >>> 12 & 15;
        int sampleRateIndex = h >>> 10 & 3;
        // Rejects the header unless its top 11 bits form the all-ones sync pattern. It also
        // rejects the reserved version code, layer code 0, bitrate codes 0 and 15, and sample-rate
        // code 3. On rejection no field is changed.
        if ((h & 0xffe00000) != 0xffe00000 || versionIndex == 1 || layerIndex == 0 || bitrateIndex == 0 || bitrateIndex == 15 || sampleRateIndex == 3) {
            return false;
        }
        this.version = versionIndex;
        layer = Mp3Tables.LAYERS[3 - layerIndex];
        sampleRate = Mp3Tables.SAMPLE_RATES[sampleRateIndex];
        // Version code 3 keeps the table rate, code 2 halves it and code 0 quarters it.
        if (versionIndex == 2) {
            this.sampleRate = this.sampleRate / 2;
        } else if (versionIndex == 0) {
            this.sampleRate = this.sampleRate / 4;
        }
        int padding = h >>> 9 & 1;
        int i5;
        if (layerIndex == 1) {
            if (versionIndex == 3) {
                i5 = 1152;
            } else {
                i5 = 576;
            }
        } else if (layerIndex == 2) {
            i5 = 1152;
        } else if (layerIndex == 3) {
            i5 = 384;
        } else {
            ThrowHelpers.throwIllegalArgument();
            return false;
        }
        samplesPerFrame = i5;
        int i6 = 144;
        if (layerIndex == 3) {
            if (versionIndex == 3) {
                table = Mp3Tables.BITRATES_V1_L1;
            } else {
                table = Mp3Tables.BITRATES_V2_L1;
            }
            bitrate = table[bitrateIndex - 1];
            frameSize = (bitrate * 12 / this.sampleRate + padding) * 4;
        } else if (versionIndex == 3) {
            if (layerIndex == 2) {
                table = Mp3Tables.BITRATES_V1_L2;
            } else {
                table = Mp3Tables.BITRATES_V1_L3;
            }
            bitrate = table[bitrateIndex - 1];
            // For example, a table entry of 128000 at 44100 Hz gives 128000 * 144 / 44100 = 417 by
            // integer division, or 418 with padding.
            frameSize = bitrate * 144 / this.sampleRate + padding;
        } else {
            if (layerIndex == 1) {
                // Layer III outside version code 3 uses 72 instead of 144, matching its 576
                // samples per frame.
                i6 = 72;
            }
            bitrate = Mp3Tables.BITRATES_V2_L2_L3[bitrateIndex - 1];
            frameSize = (i6 * bitrate) / this.sampleRate + padding;
        }
        // A channel-mode code of 3 means one channel, and every other code counts as two.
        channels = (h >> 6 & 3) == 3 ? 1 : 2;
        return true;
    }
}
