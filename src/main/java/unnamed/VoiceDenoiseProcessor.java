/*
 * Passes PCM audio through a native voice denoiser in fixed blocks of 480 frames, for 48000 Hz
 * input with one or two channels. onConfigure accepts the format unchanged, and onFlush creates
 * the native denoiser and sizes the carry-over buffer. queueInput denoises every whole block and
 * keeps the remainder. onQueueEndOfStream pads and flushes that remainder before closing the
 * denoiser. outputBuffer2 is a reused direct staging buffer for denoiser input, while results go
 * into the buffer returned by ensureBuffer.
 */
package unnamed;

import com.zenratia.irecordscreen.media.editing.NativeVoiceDenoiser;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class VoiceDenoiseProcessor extends PcmProcessorBase {
    /**
     * Bytes left over from earlier input, always fewer than one block; pendingLength counts how
     * many of them are valid.
     */
    public byte[] pendingBytes;
    public int pendingLength;
    public ByteBuffer outputBuffer2 = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());
    public NativeVoiceDenoiser denoiser;

    public VoiceDenoiseProcessor() {
    }

    @Override
    public final PcmFormat onConfigure(PcmFormat inputAudioFormat) throws UnsupportedFormatException {
        // Only encoding code 2 at 48000 Hz with one or two channels passes; anything else throws
        // UnsupportedFormatException.
        if (inputAudioFormat.encoding == 2 && inputAudioFormat.sampleRate == 48000) {
            int channels = inputAudioFormat.channelCount;
            if (1 <= channels && channels < 3) {
                VendorSettingsHelper.logInfo("VoiceDenoiseAudio", "configure: sampleRate=" + inputAudioFormat.sampleRate + ", channels=" + inputAudioFormat.channelCount);
                return inputAudioFormat;
            }
        }
        throw new UnsupportedFormatException(inputAudioFormat);
    }

    @Override
    public final void onFlush(FlushConfig flushConfig) {
        // Errors from closing the old instance are swallowed, and the field is cleared either way.
        try {
            if (denoiser != null) {
                denoiser.close();
            }
        }
        catch (Throwable ignored) {
        }
        denoiser = null;
        // One block of carry-over space; for example, at 4 bytes per frame this is 1920 bytes.
        this.pendingBytes = new byte[480 * activeInputFormat.bytesPerSample];
        this.pendingLength = 0;
        LazyValue libraryLoader = NativeVoiceDenoiser.libraryLoader;
        int sampleRate = activeInputFormat.sampleRate;
        int channels = activeInputFormat.channelCount;
        if (sampleRate == 48000) {
            if (1 <= channels && channels < 3) {
                // A load failure recorded in the library loader's outcome is rethrown as an
                // IllegalStateException before any native call.
                Throwable loadError = LoadOutcome.exceptionOf(((LoadOutcome) NativeVoiceDenoiser.libraryLoader.getValue()).value);
                if (loadError != null) {
                    throw new IllegalStateException("Voice denoiser library is unavailable.", loadError);
                }
                NativeVoiceDenoiser created;
                try {
                    long handle = NativeVoiceDenoiser.createHandle(sampleRate, channels);
                    // A zero handle means native creation failed; the error thrown here is wrapped
                    // by the catch below like any other.
                    if (handle == 0L) {
                        throw new IllegalStateException("Native voice denoiser initialization failed.");
                    }
                    created = new NativeVoiceDenoiser(handle, channels);
                    VendorSettingsHelper.logInfo("NativeVoiceDenoiser", "create: sampleRate=" + sampleRate + ", channels=" + channels);
                } catch (Throwable e) {
                    VendorSettingsHelper.logError("NativeVoiceDenoiser", "create: failed", e);
                    throw new IllegalStateException("Voice denoiser initialization failed.", e);
                }
                denoiser = created;
                VendorSettingsHelper.logInfo("VoiceDenoiseAudio", "flush: processor ready");
                return;
            }
            // Formats that onConfigure would reject also fail here, through ErrorReporter.
            ErrorReporter.throwIllegalArgumentMessage("Failed requirement.");
            return;
        }
        ErrorReporter.throwIllegalArgumentMessage("Failed requirement.");
    }

    @Override
    public final void onReset() {
        this.pendingBytes = new byte[0];
        this.pendingLength = 0;
        this.outputBuffer2 = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());
        try {
            if (denoiser != null) {
                denoiser.close();
            }
        }
        catch (Throwable ignored) {
        }
        denoiser = null;
    }

    @Override
    public final void queueInput(ByteBuffer inputBuffer) {
        if (!inputBuffer.hasRemaining()) {
            return;
        }
        // Earlier denoised output must be read first, and the input must hold whole frames.
        if (this.outputBuffer.hasRemaining()) {
            ErrorReporter.throwIllegalStateMessage("Denoise output must be consumed before new input.");
            return;
        }
        if (inputBuffer.remaining() % this.activeInputFormat.bytesPerSample != 0) {
            ErrorReporter.throwIllegalStateMessage("Denoise input must contain complete PCM frames.");
            return;
        }
        int totalBytes = this.pendingLength + inputBuffer.remaining();
        // Only whole 480-frame blocks go to the denoiser; the rest waits in pendingBytes.
        int bytesToDenoise = totalBytes - totalBytes % (480 * activeInputFormat.bytesPerSample);
        // With less than a block in total, the input is only appended to the carry-over buffer and
        // nothing is output.
        if (bytesToDenoise == 0) {
            int incomingSize = inputBuffer.remaining();
            inputBuffer.get(pendingBytes, pendingLength, incomingSize);
            pendingLength += incomingSize;
            return;
        }
        // The staging buffer grows only when it is too small and is otherwise reused.
        if (outputBuffer2.capacity() < bytesToDenoise) {
            outputBuffer2 = ByteBuffer.allocateDirect(bytesToDenoise).order(ByteOrder.nativeOrder());
        }
        ByteBuffer buffer = outputBuffer2;
        buffer.clear();
        int offset = this.pendingLength;
        // Carry-over bytes go in first so the audio stays in order.
        if (offset > 0) {
            byte[] savedBytes = pendingBytes;
            buffer.put(savedBytes, 0, offset);
        }
        // Takes exactly the bytes needed to finish the blocks by narrowing the input limit, then
        // restores the limit so the rest stays readable. Example: 1920-byte blocks with 1000
        // pending and 3000 incoming give 4000 in total, 3840 to denoise, 2840 taken now and 160
        // kept.
        int i = bytesToDenoise - this.pendingLength;
        int saveLimit = inputBuffer.limit();
        int savePosition = inputBuffer.position();
        inputBuffer.limit(savePosition + i);
        buffer.put(inputBuffer);
        inputBuffer.limit(saveLimit);
        buffer.flip();
        this.pendingLength = 0;
        ByteBuffer denoiserOutput = ensureBuffer(bytesToDenoise).order(ByteOrder.nativeOrder());
        int frames = bytesToDenoise / activeInputFormat.bytesPerSample;
        NativeVoiceDenoiser denoiserInstance = denoiser;
        // After end of stream the denoiser is closed, so onFlush must run again before more whole
        // blocks arrive.
        if (denoiserInstance == null) {
            ErrorReporter.throwIllegalStateMessage("Required value was null.");
            return;
        }
        // The returned byte count marks the readable end of the output; setting the position and
        // then flipping exposes bytes 0 up to that count.
        int processedLength = denoiserInstance.process(buffer, frames, denoiserOutput);
        denoiserOutput.position(processedLength);
        denoiserOutput.flip();
        // The remainder is fewer than one block and is copied to the start of the carry-over
        // buffer.
        if (inputBuffer.hasRemaining()) {
            int remainingSize = inputBuffer.remaining();
            inputBuffer.get(this.pendingBytes, 0, remainingSize);
            this.pendingLength = remainingSize;
        }
    }

    @Override
    public final void onQueueEndOfStream() {
        int frameBytes;
        // Without a denoiser, as after a reset or a previous end of stream, nothing is flushed.
        if (denoiser == null) {
            return;
        }
        frameBytes = 480 * activeInputFormat.bytesPerSample;
        if (outputBuffer2.capacity() < frameBytes) {
            outputBuffer2 = ByteBuffer.allocateDirect(frameBytes).order(ByteOrder.nativeOrder());
        }
        ByteBuffer buffer = outputBuffer2;
        buffer.clear();
        int offset = this.pendingLength;
        if (offset > 0) {
            byte[] savedBytes = pendingBytes;
            buffer.put(savedBytes, 0, offset);
        }
        // Pad the last block with silence up to a full 480-frame block.
        while (buffer.position() < 480 * activeInputFormat.bytesPerSample) {
            buffer.put((byte) 0);
        }
        buffer.flip();
        // The denoiser gets the real frame count, not the padded one, and the output has room for
        // that many frames plus one block. Example: 160 pending bytes at 4 bytes per frame give 40
        // frames and 2080 bytes of capacity.
        int inputFrames = this.pendingLength / this.activeInputFormat.bytesPerSample;
        int capacity = (inputFrames + 480) * this.activeInputFormat.bytesPerSample;
        ByteBuffer denoiseOut = ensureBuffer(capacity).order(ByteOrder.nativeOrder());
        int flushedBytes = this.denoiser.flush(buffer, inputFrames, denoiseOut);
        denoiseOut.position(flushedBytes);
        denoiseOut.flip();
        this.pendingLength = 0;
        // The denoiser is closed after the final flush; only onFlush creates a new one.
        try {
            if (this.denoiser != null) {
                denoiser.close();
            }
        } catch (Throwable ignored) {
        }
        this.denoiser = null;
        VendorSettingsHelper.logInfo("VoiceDenoiseAudio", "endOfStream: flushedFrames=" + (flushedBytes / this.activeInputFormat.bytesPerSample));
    }
}
