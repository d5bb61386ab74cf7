package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/** Holds input for a decoder. */
public class DecoderInputBuffer extends DecoderBase {

  static {
    LibraryLoader.load("media3.decoder");
  }

  /**
   * Filled in by callers when isEncrypted is set; clear2 does not reset it.
   */
  public final CryptoInfo cryptoInfo;
  /**
   * Fixed at construction; selects how ensureSpaceForWrite grows data, see
   * createReplacementByteBuffer.
   */
  public final int bufferReplacementMode;

  /** The buffer's data, or {@code null} if no data has been set. */
  public ByteBuffer data;

  /** Supplemental data buffer, or {@code null} if none has been set. */
  public ByteBuffer supplementalData;

  /**
   * True when the sample needs cryptoInfo to decode; clear2 resets it to false.
   */
  public boolean isEncrypted;

  /**
   * Presentation time in microseconds; clear2 leaves it unchanged.
   */
  public long timeUs;

  /** The media format, or {@code null} if none has been set. */
  public Range2 format;

  /**
   * Creates a new instance.
   *
   * @param bufferReplacementMode Controls the behavior of {@link #ensureSpaceForWrite} if there is
   *     insufficient space: 1 allocates a non-direct buffer, 2 allocates a direct buffer and any
   *     other value throws a {@link DecoderException}.
   */
  public DecoderInputBuffer(int bufferReplacementMode) {
    cryptoInfo = new CryptoInfo();
    this.bufferReplacementMode = bufferReplacementMode;
  }

  /** Resets the buffer to its default state. */
  public void clear2() {
    // Resets position and limit of both buffers but keeps their capacity and contents, so they can
    // be refilled without reallocating.
    flags = 0;
    if (data != null) {
      ((Buffer) data).clear();
    }
    if (supplementalData != null) {
      ((Buffer) supplementalData).clear();
    }
    isEncrypted = false;
  }

  /**
   * Replaces this instance's {@link #data} with a {@link ByteBuffer} whose capacity is sufficient
   * to store {@code length} more bytes after the current position.
   *
   * <p>If the current buffer's capacity is sufficient this method does nothing. Otherwise a
   * replacement buffer is created by {@link #createReplacementByteBuffer}, the current buffer's
   * contents up to its position are copied into it, and it replaces {@link #data}.
   *
   * @param length The length of the buffer for which space should be ensured.
   */
  public final void ensureSpaceForWrite(int length) {
    // With no buffer yet, allocate exactly length bytes; nothing needs copying.
    if (data == null) {
      data = createReplacementByteBuffer(length);
      return;
    }

    // Check whether the current buffer is sufficient.
    int capacity = data.capacity();
    int position = data.position();
    // Example: position 100 and length 50 need capacity 150, so a 128-byte buffer is replaced.
    int requiredCapacity = position + length;
    if (capacity >= requiredCapacity) {
      data = data;
      return;
    }

    // Instantiate a new buffer if possible.
    ByteBuffer newData = createReplacementByteBuffer(requiredCapacity);
    // Keeps the byte order so readers of multi-byte values see the same layout.
    newData.order(data.order());
    // Copy data up to the current position from the old buffer to the new one.
    if (position > 0) {
      ((Buffer) data).flip();
      // After flip, put copies bytes 0 to position and leaves newData positioned just past them,
      // so writes continue where they left off.
      newData.put(data);
    }
    // Set the new buffer.
    data = newData;
  }

  /** Flips the buffer. */
  public final void flip2() {
    // Both buffers are flipped so a reader starts at 0 and stops at what was written.
    if (data != null) {
      ((Buffer) data).flip();
    }
    if (supplementalData != null) {
      ((Buffer) supplementalData).flip();
    }
  }

  /** Mode 1 allocates a non-direct buffer, mode 2 a direct buffer; any other mode throws. */
  public final ByteBuffer createReplacementByteBuffer(int requiredCapacity) {
    if (bufferReplacementMode == 1) {
      return ByteBuffer.allocate(requiredCapacity);
    } else if (bufferReplacementMode == 2) {
      return ByteBuffer.allocateDirect(requiredCapacity);
    } else {
      // Reports the current capacity, 0 when no buffer exists, beside the capacity that was
      // needed.
      int currentCapacity = data == null ? 0 : data.capacity();
      throw new DecoderException(
          "Buffer too small ("
              + currentCapacity
              + " < "
              + requiredCapacity
              + ")");
    }
  }

}
