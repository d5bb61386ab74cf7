/*
 * Provides a base for one audio processing stage that keeps a pending and an active pair of
 * formats plus one reusable output buffer. configure records the input format and asks the
 * subclass hook onConfigure for the output format. flush copies those pending formats into the
 * active ones and drops queued output, while reset returns every format to NOT_SET and both
 * buffers to the shared empty buffer. Subclasses write output through ensureBuffer, and getOutput
 * hands that buffer out once before falling back to the empty buffer.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class BaseAudioProcessor implements AudioProcessor {
    public ByteBuffer buffer;
    public boolean inputEnded;
    public AudioFormat inputFormat;
    public ByteBuffer outputBuffer;
    public AudioFormat outputFormat;
    /**
     * The active formats change only in flush and reset, so a configure call alone leaves them as
     * they were.
     */
    public AudioFormat activeInputFormat = AudioFormat.NOT_SET;
    public AudioFormat activeOutputFormat = AudioFormat.NOT_SET;

    public BaseAudioProcessor() {
        AudioFormat audioFormat = AudioFormat.NOT_SET;
        this.inputFormat = audioFormat;
        this.outputFormat = audioFormat;
        ByteBuffer output = AudioProcessor.EMPTY_BUFFER;
        this.buffer = output;
        this.outputBuffer = output;
    }

    @Override // unnamed.AudioProcessor
    public final AudioFormat configure(AudioFormat audioFormat) throws UnsupportedFormatException {
        this.inputFormat = audioFormat;
        this.outputFormat = onConfigure(audioFormat);
        if (isActive()) {
            return this.outputFormat;
        }
        return AudioFormat.NOT_SET;
    }

    /**
     * Grows or reuses the single working buffer; for example, on the empty buffer a request for
     * 4096 allocates a new native-order direct buffer of 4096, and a later request for 2048 clears
     * and reuses it, so its limit is the full capacity rather than i.
     */
    public final ByteBuffer ensureBuffer(int i) {
        if (this.buffer.capacity() < i) {
            this.buffer = ByteBuffer.allocateDirect(i).order(ByteOrder.nativeOrder());
        } else {
            ((Buffer) this.buffer).clear();
        }
        ByteBuffer byteBuffer = this.buffer;
        this.outputBuffer = byteBuffer;
        return byteBuffer;
    }

    @Override // unnamed.AudioProcessor
    public final void flush(StreamMetadata streamMetadata) {
        this.outputBuffer = AudioProcessor.EMPTY_BUFFER;
        this.inputEnded = false;
        this.activeInputFormat = this.inputFormat;
        this.activeOutputFormat = this.outputFormat;
        onFlush(streamMetadata);
    }

    @Override // unnamed.AudioProcessor
    public ByteBuffer getOutput() {
        ByteBuffer byteBuffer = this.outputBuffer;
        this.outputBuffer = AudioProcessor.EMPTY_BUFFER;
        return byteBuffer;
    }

    @Override // unnamed.AudioProcessor
    public boolean isActive() {
        if (this.outputFormat != AudioFormat.NOT_SET) {
            return true;
        }
        return false;
    }

    @Override // unnamed.AudioProcessor
    public boolean isEnded() {
        // The check compares identity with EMPTY_BUFFER, so a buffer from ensureBuffer, even with
        // nothing left in it, keeps the stage not ended until getOutput takes it.
        if (this.inputEnded && this.outputBuffer == AudioProcessor.EMPTY_BUFFER) {
            return true;
        }
        return false;
    }

    @Override // unnamed.AudioProcessor
    public final void queueEndOfStream() {
        this.inputEnded = true;
        onQueueEndOfStream();
    }

    @Override // unnamed.AudioProcessor
    public final void reset() {
        ByteBuffer emptyBuffer = AudioProcessor.EMPTY_BUFFER;
        this.outputBuffer = emptyBuffer;
        this.inputEnded = false;
        this.buffer = emptyBuffer;
        AudioFormat audioFormat = AudioFormat.NOT_SET;
        this.inputFormat = audioFormat;
        this.outputFormat = audioFormat;
        this.activeInputFormat = audioFormat;
        this.activeOutputFormat = audioFormat;
        onReset();
    }

    public abstract AudioFormat onConfigure(AudioFormat audioFormat) throws UnsupportedFormatException;

    public void onFlush(StreamMetadata streamMetadata) {
    }

    public void onQueueEndOfStream() {
    }

    public void onReset() {
    }
}
