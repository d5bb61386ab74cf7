/*
 * Remaps interleaved PCM frames from one channel count to another, using a mixing matrix looked up
 * by the input channel count. onConfigure chooses the output format from that matrix. queueInput
 * then mixes each buffer into an output buffer sized for the same number of frames.
 */
package unnamed;

import android.util.SparseArray;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ChannelMixer extends BaseAudioProcessor {
    /**
     * Keyed by input channel count; onConfigure rejects any count that has no entry.
     */
    public final SparseArray mixingMatrices = new SparseArray();

    @Override
    public final AudioFormat onConfigure(AudioFormat inputAudioFormat) throws UnsupportedFormatException {
        if (!MediaHelpers.isValidFormat(inputAudioFormat)) {
            throw new UnsupportedFormatException(inputAudioFormat);
        }
        MixingMatrix mixingMatrix = (MixingMatrix) this.mixingMatrices.get(inputAudioFormat.channelCount);
        if (mixingMatrix == null) {
            throw new UnsupportedFormatException("No mixing matrix for input channel count", inputAudioFormat);
        }
        if (mixingMatrix.passthrough) {
            return AudioFormat.NOT_SET;
        }
        return new AudioFormat(inputAudioFormat.sampleRate, mixingMatrix.outputChannelCount, inputAudioFormat.encoding);
    }

    public final void queueInput(ByteBuffer inputBuffer) {
        int channelCount = this.activeInputFormat.channelCount;
        MixingMatrix mixingMatrix = (MixingMatrix) this.mixingMatrices.get(channelCount);
        // Throws NullPointerException if no matrix is registered for the active input channel
        // count.
        mixingMatrix.getClass();
        // For example, 4096 bytes of 4-byte input frames make 1024 frames; with 2-byte output
        // frames the output buffer is sized at 2048 bytes.
        int frameCount = inputBuffer.remaining() / this.activeInputFormat.bytesPerFrame;
        ByteBuffer outputBuffer = ensureBuffer(this.activeOutputFormat.bytesPerFrame * frameCount);
        MediaHelpers.mixChannels(inputBuffer, this.activeInputFormat, outputBuffer, this.activeOutputFormat, mixingMatrix, frameCount, false, true);
        ((Buffer) outputBuffer).flip();
    }
}
