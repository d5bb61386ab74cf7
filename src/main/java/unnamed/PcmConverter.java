/*
 * Audio processor that rewrites several input sample encodings as 2-byte samples. onConfigure
 * accepts a fixed set of encodings and announces output encoding 2; for input that is already
 * encoding 2 it reports NOT_SET. queueInput first sizes a fresh output buffer from the input byte
 * count and the input encoding, then converts sample by sample and marks the input as fully read.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class PcmConverter extends AudioProcessorBase {
    @Override
    public final PcmFormat onConfigure(PcmFormat format) throws UnsupportedFormatException {
        int encoding = format.encoding;
        if (encoding == 3 || encoding == 2 || encoding == 268435456 || encoding == 21 || encoding == 1342177280 || encoding == 22 || encoding == 1610612736 || encoding == 4 || encoding == 1879048192) {
            // Any encoding outside the list throws UnsupportedFormatException, so queueInput can
            // only see encodings this check accepted.
            return encoding != 2 ? new PcmFormat(format.sampleRate, format.channelCount, 2) : PcmFormat.NOT_SET;
        }
        throw new UnsupportedFormatException(format);
    }

    @Override
    public final void queueInput(ByteBuffer buffer) {
        int position = buffer.position();
        int limit = buffer.limit();
        // The output size scales the input length by output bytes over input bytes per sample. For
        // example, 300 bytes of a 3-byte encoding give (300 / 3) * 2 = 200, and 160 bytes of the
        // 8-byte encoding give 40.
        int outputSize = limit - position;
        switch (this.inputFormat.encoding) {
            case 3:
                outputSize *= 2;
                break;
            case 4:
            case 22:
                outputSize /= 2;
                break;
            case 21:
                outputSize = (outputSize / 3) * 2;
                break;
            case 268435456:
                break;
            case 1342177280:
                outputSize = (outputSize / 3) * 2;
                break;
            case 1610612736:
                outputSize /= 2;
                break;
            case 1879048192:
                outputSize /= 4;
                break;
            default:
                Checks.fail();
                return;
        }
        ByteBuffer output = replaceOutputBuffer(outputSize);
        switch (this.inputFormat.encoding) {
            case 3:
                while (position < limit) {
                    output.put((byte) 0);
                    // Each one-byte sample is offset by 128 and written as the high byte after a
                    // zero low byte, so the value 200 becomes 72 shifted up by 8 bits.
                    output.put((byte) ((buffer.get(position) & 255) - 128));
                    position++;
                }
                break;
            case 4:
                while (position < limit) {
                    // Floats are clamped to [-1, 1] and scaled by 32767, then written low byte
                    // first. For example, 0.5 becomes 16383 and is written as 0xFF, 0x3F.
                    short sample = (short) ((int) (SeekUtils.constrain(buffer.getFloat(position), -1.0f, 1.0f) * 32767.0f));
                    output.put((byte) (sample & 255));
                    output.put((byte) ((sample >> 8) & 255));
                    position += 4;
                }
                break;
            case 21:
                while (position < limit) {
                    // Keeps the second and third byte of each 3-byte group and drops the first.
                    // Encoding 22 does the same with the last two bytes of each 4-byte group.
                    output.put(buffer.get(position + 1));
                    output.put(buffer.get(position + 2));
                    position += 3;
                }
                break;
            case 22:
                while (position < limit) {
                    output.put(buffer.get(position + 2));
                    output.put(buffer.get(position + 3));
                    position += 4;
                }
                break;
            case 268435456:
                while (position < limit) {
                    // These cases emit byte 1 and then byte 0 of each group, reversing their
                    // order. For the 3- and 4-byte groups, every byte after the first two is
                    // dropped.
                    output.put(buffer.get(position + 1));
                    output.put(buffer.get(position));
                    position += 2;
                }
                break;
            case 1342177280:
                while (position < limit) {
                    output.put(buffer.get(position + 1));
                    output.put(buffer.get(position));
                    position += 3;
                }
                break;
            case 1610612736:
                while (position < limit) {
                    output.put(buffer.get(position + 1));
                    output.put(buffer.get(position));
                    position += 4;
                }
                break;
            case 1879048192:
                while (position < limit) {
                    short sample = (short) ((int) (Math.max(-1.0d, Math.min(buffer.getDouble(position), 1.0d)) * 32767.0d));
                    output.put((byte) (sample & 255));
                    output.put((byte) ((sample >> 8) & 255));
                    position += 8;
                }
                break;
            default:
                Checks.fail();
                return;
        }
        // Moving position to limit tells the caller that all input was consumed. flip makes the
        // written bytes readable from the start.
        buffer.position(buffer.limit());
        output.flip();
    }
}
