/*
 * Wraps a native voice effect that turns 16-bit PCM frames into processed frames through direct
 * ByteBuffers. A caller gets a handle from create, builds the wrapper with that handle and the
 * channel count, passes audio through process, and drains any remaining output with flush before
 * close. Sizes go to native code as frame counts and come back as byte counts, with one frame
 * being channelCount times two bytes. Once close has zeroed the handle, process and flush report a
 * closed changer.
 */
package com.zenratia.irecordscreen.recording.voice;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import unnamed.ErrorReporter;
import unnamed.LibraryHandle;
import unnamed.SwitchProvider;

public final class NativeVoiceChanger implements AutoCloseable {
  public static final LibraryHandle nativeLibrary;
  public long nativeHandle;
  public final int channelCount;
  /**
   * The delay, in frames, that the native effect reports for its start-up, read once in the
   * constructor.
   */
  public final int preRollFrames;

  static {
    SwitchProvider provider = new SwitchProvider(14);
    nativeLibrary = new LibraryHandle(provider);
  }

  public NativeVoiceChanger(long nativeHandle, int channelCount) {
    this.nativeHandle = nativeHandle;
    this.channelCount = channelCount;
    preRollFrames = nativeGetPreRollFrames(nativeHandle);
  }

  public static final long create(int sampleRate, int channelCount, int effectPreset) {
    return nativeCreate(sampleRate, channelCount, effectPreset);
  }

  public static final void release(long handle) {
    nativeRelease(handle);
  }

  @Override
  public final void close() {
    long handle = this.nativeHandle;
    // The field is zeroed before the release, so a second close returns here and does not free the
    // same handle twice.
    if (handle == 0L) {
      return;
    }
    this.nativeHandle = 0L;
    nativeRelease(handle);
  }

  public final int flush(ByteBuffer output) {
    if (this.nativeHandle != 0L) {
      if (output.isDirect()) {
        ((Buffer) output).clear();
        long handle = this.nativeHandle;
        // order() returns the same buffer, so the caller's output buffer is also left in native
        // byte order.
        ByteBuffer nativeOutput = output.order(ByteOrder.nativeOrder());
        int capacity = output.capacity();
        int frameBytes = channelCount * 2;
        // Output room is given in whole frames: a 4096-byte buffer in stereo allows 4096 / 4 =
        // 1024 frames, and a result of 300 frames comes back as 1200 bytes.
        int flushed = nativeFlush(handle, nativeOutput, capacity / frameBytes);
        // A negative count is the native failure signal; zero frames is a valid result and yields
        // 0 bytes.
        if (flushed >= 0) {
          return frameBytes * flushed;
        }
        ErrorReporter.reportIllegalState("Native voice flush failed.");
        return 0;
      }
      ErrorReporter.reportIllegalArgument("PCM output buffer must be direct.");
      return 0;
    }
    ErrorReporter.reportIllegalState("Voice changer is closed.");
    return 0;
  }

  public final int process(ByteBuffer input, int inputBytes, ByteBuffer output) {
    if (this.nativeHandle != 0L) {
      if (input.isDirect() && output.isDirect()) {
        if (inputBytes >= 0) {
          int channelCount = this.channelCount;
          // Input must hold whole 16-bit frames.
          if (inputBytes % (channelCount * 2) == 0) {
            ((Buffer) output).clear();
            long handle = this.nativeHandle;
            ByteBuffer nativeInput = input.order(ByteOrder.nativeOrder());
            int inputFrames = inputBytes / (channelCount * 2);
            ByteBuffer nativeOutput = output.order(ByteOrder.nativeOrder());
            // In mono, 960 input bytes are 480 frames, an 8192-byte output allows 4096 frames, and
            // 470 processed frames come back as 940 bytes.
            int processed = nativeProcess(handle, nativeInput, inputFrames, nativeOutput, output.capacity() / (channelCount * 2));
            if (processed >= 0) {
              return channelCount * 2 * processed;
            }
            ErrorReporter.reportIllegalState("Native voice processing failed.");
            return 0;
          }
        }
        // Reached when inputBytes is negative or splits a frame, such as 6 bytes in stereo.
        ErrorReporter.reportIllegalArgument("Failed requirement.");
        return 0;
      }
      ErrorReporter.reportIllegalArgument("PCM buffers must be direct.");
      return 0;
    }
    ErrorReporter.reportIllegalState("Voice changer is closed.");
    return 0;
  }

  private static final native long nativeCreate(int sampleRate, int channelCount, int effectPreset);

  private static final native int nativeFlush(long handle, ByteBuffer output, int maxFrames);

  private static final native int nativeGetPreRollFrames(long handle);

  private static final native int nativeProcess(long handle, ByteBuffer input, int inputFrames, ByteBuffer output, int maxOutputFrames);

  private static final native void nativeRelease(long handle);
}
