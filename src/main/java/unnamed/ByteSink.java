/*
 * Sink that takes writes from a SourceBuffer along with a long argument, and can be flushed and
 * closed; its close declares no IOException.
 */
package unnamed;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

public interface ByteSink extends Closeable, Flushable {
    void write(SourceBuffer sourceBuffer, long j);

    @Override
    void flush() throws IOException;

    @Override
    void close();
}
