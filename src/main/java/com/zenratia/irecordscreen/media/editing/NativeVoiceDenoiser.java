/*
 * Wraps a native noise-suppression instance, identified by a long handle, for PCM audio in direct
 * buffers. A handle from create is passed to the constructor. process then takes input in whole
 * 480-byte blocks, flush takes a final tail shorter than 480 bytes, and close releases the handle
 * once. Both processing calls switch both buffers to native byte order and size the output in
 * frames of two bytes per channel. They then turn the native frame count back into a byte count.
 */
package com.zenratia.irecordscreen.media.editing;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import unnamed.ErrorReporter;
import unnamed.LibraryHandle;
import unnamed.SwitchProvider;

public final class NativeVoiceDenoiser implements AutoCloseable {
    public static final LibraryHandle sharedPool;

    private static final native long nativeCreate(int sampleRate, int channelCount);

    private static final native int nativeFlush(long handle, ByteBuffer input, int inputBytes, ByteBuffer output, int outputFrames);

    private static final native int nativeProcess(long handle, ByteBuffer input, int inputBytes, ByteBuffer output, int outputFrames);

    private static final native void nativeRelease(long handle);

    static {
        SwitchProvider switchProvider = new SwitchProvider(15);
        sharedPool = new LibraryHandle(switchProvider);
    }

    /**
     * Returns the raw native handle for the constructor; output sizing in process and flush uses
     * the constructor's channelCount, not the one given here.
     */
    public static final long create(int sampleRate, int channelCount) {
        return nativeCreate(sampleRate, channelCount);
    }

    // Returns the number of bytes written to output.
    public final int flush(ByteBuffer input, int byteCount, ByteBuffer output) {
        // A zero handle marks a closed instance, because close zeroes the field before releasing
        // it.
        if (this.nativeHandle == 0) {
            ErrorReporter.illegalState("Voice denoiser is closed.");
            return 0;
        } else if (input.isDirect() && output.isDirect()) {
            // Only a remainder shorter than one 480-byte block is accepted, so whole blocks must
            // go through process first; zero bytes is allowed.
            if ((byteCount >= 0) && (byteCount < 480)) {
                // clear resets position to 0 and limit to capacity; the caller learns how much was
                // written only from the return value, not from the buffer position.
                output.clear();

                long handle = this.nativeHandle;
                // order changes the byte order of the caller's buffer itself, so it stays in
                // native order after this call.
                ByteBuffer nativeInput = input.order(ByteOrder.nativeOrder());
                nativeInput.getClass();


                ByteBuffer nativeOutput = output.order(ByteOrder.nativeOrder());
                nativeOutput.getClass();

                // The frame limit is the whole capacity divided by bytes per frame: stereo gives
                // 4-byte frames, so a 4096-byte buffer allows 1024 frames, and leftover bytes that
                // do not fill a frame go unused.
                int capacity = output.capacity();
                int outputFrameSize = 2 * channelCount;


                int framesWritten = nativeFlush(handle, nativeInput, byteCount, nativeOutput, capacity / outputFrameSize);
                // A negative count is how the native side signals failure.
                if (framesWritten < 0) {
                    ErrorReporter.illegalState("Native voice denoising flush failed.");
                    return 0;
                }
                // For example, 960 stereo frames come back as 960 * 4 = 3840 bytes.
                return framesWritten * outputFrameSize;
            } else {
                ErrorReporter.illegalArgument("Failed requirement.");
                return 0;
            }

        } else {
            ErrorReporter.illegalArgument("PCM buffers must be direct.");
            return 0;
        }


    }

    public NativeVoiceDenoiser(long nativeHandle, int channelCount) {
        this.nativeHandle = nativeHandle;
        this.channelCount = channelCount;
    }

    /**
     * Mutable so close can zero it; zero means released.
     */
    public long nativeHandle;
    public final int channelCount;

    // Input length must be a multiple of 480; returns the number of bytes written to output.
    public final int process(ByteBuffer input, int byteCount, ByteBuffer output) {
        if (this.nativeHandle == 0) {
            ErrorReporter.illegalState("Voice denoiser is closed.");
            return 0;
        } else if (input.isDirect() && output.isDirect()) {
            // For example, 960 or 1440 bytes pass and 1000 is rejected; a partial block belongs in
            // flush.
            if ((byteCount >= 0) && (byteCount % 480 == 0)) {
                output.clear();

                long handle = this.nativeHandle;
                ByteBuffer nativeInput = input.order(ByteOrder.nativeOrder());
                nativeInput.getClass();


                ByteBuffer nativeOutput = output.order(ByteOrder.nativeOrder());
                nativeOutput.getClass();

                int capacity = output.capacity();
                int outputFrameSize = 2 * channelCount;


                int framesWritten = nativeProcess(handle, nativeInput, byteCount, nativeOutput, capacity / outputFrameSize);
                if (framesWritten < 0) {
                    ErrorReporter.illegalState("Native voice denoising failed.");
                    return 0;
                }
                return framesWritten * outputFrameSize;
            } else {
                ErrorReporter.illegalArgument("Failed requirement.");
                return 0;
            }

        } else {
            ErrorReporter.illegalArgument("PCM buffers must be direct.");
            return 0;
        }
    }

    @Override
    public final void close() {
        long handle = this.nativeHandle;
        if (handle == 0) {
            return;
        }
        // Zeroing before nativeRelease makes repeated close calls no-ops, and later process or
        // flush calls see the closed state instead of a freed handle.
        this.nativeHandle = 0;
        nativeRelease(handle);
    }
}
