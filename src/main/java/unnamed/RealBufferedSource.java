/*
 * Reads from an underlying source through an internal buffer, asking for 8192 bytes per refill.
 * Whole-content reads move everything writeAll takes from the source into the buffer and then
 * consume all of it. The other reads refill only when the buffer is empty. After close, select and
 * read(Buffer, long) report an illegal state.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public final class RealBufferedSource implements BufferedSource {
    public final Buffer buffer;
    public boolean closed;
    public final Source source;

    public RealBufferedSource(Source source) {
        source.getClass();
        this.source = source;
        this.buffer = new Buffer();
    }

    /**
     * Decodes exactly buffer.size bytes, leaving the buffer empty; readByteString and
     * readByteArray follow the same pattern.
     */
    @Override
    public final String readString(Charset charset) {
        Source source = this.source;
        Buffer buffer = this.buffer;
        buffer.writeAll(source);
        return buffer.readString(buffer.size, charset);
    }

    @Override
    public final ByteString readByteString() throws EOFException {
        Source source = this.source;
        Buffer buffer = this.buffer;
        buffer.writeAll(source);
        return buffer.readByteString(buffer.size);
    }

    /**
     * If selectPrefix returns -2, the method reads another 8192 bytes and retries. A match skips
     * that option's bytes and returns its index. A result of -1, or the end of the source, returns
     * -1.
     */
    @Override
    public final int select(Options options) throws EOFException {
        options.getClass();
        if (!this.closed) {
            Buffer buffer;
            do {
                buffer = this.buffer;
                int index = BufferSelection.selectPrefix(buffer, options, true);
                if (index != -2) {
                    if (index != -1) {
                        buffer.skip(options.byteStrings[index].size());
                        return index;
                    }
                    return -1;
                }
            } while (this.source.read(buffer, 8192L) != -1L);
            return -1;
        }
        // Reached only when the source is closed.
        ErrorReporter.illegalState("closed");
        return 0;
    }

    @Override
    public final InputStream inputStream() {
        return new BufferInputStream(this, 1);
    }

    /**
     * A second call returns at once. Skipping buffer.size bytes discards whatever is still
     * buffered.
     */
    @Override
    public final void close() throws IOException {
        if (this.closed) {
            return;
        }
        this.closed = true;
        this.source.close();
        Buffer buffer = this.buffer;
        buffer.skip(buffer.size);
    }

    @Override
    public final boolean isOpen() {
        return !this.closed;
    }

    @Override
    public final byte[] readByteArray() throws EOFException {
        Source source = this.source;
        Buffer buffer = this.buffer;
        buffer.writeAll(source);
        return buffer.readByteArray(buffer.size);
    }

    /**
     * A negative count is an illegal argument. A zero count with an empty buffer returns 0 without
     * reading. Otherwise an empty buffer is refilled once, and at most the buffered amount moves;
     * for example, asking for 10000 with 3000 buffered moves 3000.
     */
    @Override
    public final long read(Buffer sink, long byteCount) {
        sink.getClass();
        if (byteCount >= 0L) {
            if (!this.closed) {
                Buffer buffer = this.buffer;
                if (buffer.size == 0L) {
                    if (byteCount == 0L) {
                        return 0L;
                    }
                    if (this.source.read(buffer, 8192L) == -1L) {
                        return -1L;
                    }
                }
                return buffer.read(sink, Math.min(byteCount, buffer.size));
            }
            ErrorReporter.illegalState("closed");
            return 0L;
        }
        ErrorReporter.illegalArgument(Concat.prefixed(byteCount, "byteCount < 0: "));
        return 0L;
    }

    /**
     * Refills only an empty buffer and returns -1 at the end of the source; otherwise it returns
     * what buffer.read copies into sink.
     */
    @Override
    public final int read(ByteBuffer sink) {
        sink.getClass();
        Buffer buffer = this.buffer;
        if (buffer.size == 0L && this.source.read(buffer, 8192L) == -1L) {
            return -1;
        }
        return buffer.read(sink);
    }

    @Override
    public final String toString() {
        return "buffer(" + this.source + ")";
    }
}
