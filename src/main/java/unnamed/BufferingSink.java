/*
 * Wraps a downstream sink with an in-memory segmented buffer so that small writes are batched.
 * Writes append to the buffer, and emitCompleteSegments then pushes the buffered bytes downstream,
 * holding back a small tail segment. flush pushes the whole buffer and then flushes downstream.
 * close pushes what remains, closes downstream and marks the wrapper closed. Each write path and
 * flush checks the closed flag first and reports through ErrorReporter.fail when it is set.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class BufferingSink implements BufferedDataSink {
    public boolean closed;
    public final DataSink sink;
    public final SegmentedBuffer buffer;

    public BufferingSink(DataSink sink) {
        this.sink = sink;
        this.buffer = new SegmentedBuffer();
    }

    @Override
    public final void write(SegmentedBuffer source, long j) {
        if (!this.closed) {
            this.buffer.write(source, j);
            emitCompleteSegments();
        } else {
            ErrorReporter.fail("closed");
        }
    }

    public final BufferedDataSink emitCompleteSegments() {
        if (this.closed) {
            ErrorReporter.fail("closed");
            return null;
        }
        SegmentedBuffer buffer = this.buffer;
        long size = buffer.size;
        // With an empty buffer nothing is emitted.
        if (size == 0) {
            size = 0;
        } else {
            BufferSegment head = buffer.head;
            BufferSegment tail = head.tail;
            int i = tail.limit;
            // The tail's unread bytes (limit minus pos) are held back while its limit is under
            // 8192 and its shared flag is set. Example: with size 10000 and a tail at pos 0, limit
            // 1808, 8192 bytes are emitted.
            if (i < 8192 && tail.shared) {
                size -= i - tail.pos;
            }
        }
        if (size > 0) {
            this.sink.write(buffer, size);
        }
        return this;
    }

    @Override
    public final void close() {
        DataSink s = this.sink;
        if (this.closed) {
            return;
        }
        // The first failure is kept so that the downstream close still runs after a failed final
        // write; a later close failure is dropped in favour of the earlier one.
        Throwable failure = null;
        try {
            SegmentedBuffer buffer = this.buffer;
            long size = buffer.size;
            if (size > 0) {
                s.write(buffer, size);
            }
        } catch (Throwable th) {
            failure = th;
        }
        try {
            s.close();
        } catch (Throwable th2) {
            if (failure == null) {
                failure = th2;
            }
        }
        // Set even when a step threw, so a second close returns early without touching the sink
        // again.
        this.closed = true;
        if (failure != null) {
            // Rethrows the saved throwable unchanged, checked exceptions included, without
            // wrapping it.
            throw sneakyThrow(failure);
        }
    }

    @Override
    public final void flush() throws IOException {
        if (!this.closed) {
            SegmentedBuffer buffer = this.buffer;
            long size = buffer.size;
            DataSink s = this.sink;
            if (size > 0) {
                s.write(buffer, size);
            }
            s.flush();
            return;
        }
        ErrorReporter.fail("closed");
    }

    @Override
    public final boolean isOpen() {
        return !this.closed;
    }

    public final String toString() {
        return "buffer(" + this.sink + ")";
    }

    @Override
    public final int write(ByteBuffer byteBuffer) {
        if (!this.closed) {
            // The returned count comes from the buffer's read of the ByteBuffer and is returned
            // after the emit.
            int written = this.buffer.write(byteBuffer);
            emitCompleteSegments();
            return written;
        }
        ErrorReporter.fail("closed");
        return 0;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
