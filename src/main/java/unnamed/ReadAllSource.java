package unnamed;

import java.util.Arrays;

/**
 * Reads the data of a {@link ReadSpec} eagerly into memory. The buffered input is closed once its
 * data has been read.
 */
public final class ReadAllSource implements ReadTask {

  public byte[] data;

  public final ReadSpec input;
  public final BufferedInput buffered;

  /**
   * Creates a new instance.
   *
   * @param input The input from which to read data.
   * @param delegate The source wrapped by the buffered input.
   */
  public ReadAllSource(ReadSpec input, SourceDelegate delegate) {
    // Takes an id only to move the shared counter on; the value is not kept.
    LoadEventIds.NEXT_ID.getAndIncrement();
    this.input = input;
    this.buffered = new BufferedInput(delegate);
  }

  @Override
  public final void readAll() throws ReadException, ClosedException {
    // Reset counter to 0 on read call.
    buffered.bytesRead = 0L;
    try {
      buffered.open(input);
      int bytesRead = 0;
      // The loop stops when a read returns minus one; the data length is not trimmed to the bytes
      // read.
      while (bytesRead != -1) {
        int offset = (int) buffered.bytesRead;
        // The buffer starts at 1024 bytes and doubles only when it is full. For example, 3000
        // bytes grow it 1024, then 2048, then 4096. The buffer is kept across calls.
        if (data == null) {
          data = new byte[1024];
        } else if (offset == data.length) {
          data = Arrays.copyOf(data, data.length * 2);
        }
        bytesRead = buffered.read(data, offset, data.length - offset);
      }
    } finally {
      // The buffered input is closed even if open or read throws.
      Action.closeQuietly(buffered);
    }
  }

  @Override
  public final void close() {
    // Do nothing.
  }
}
