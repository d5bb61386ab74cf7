/*
 * Input stream that can seek to absolute byte offsets. It marks the start once and resets to that
 * mark whenever a seek goes backwards.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class SeekableByteOrderedDataInputStream extends OrderedDataInputStream {
    public SeekableByteOrderedDataInputStream(InputStream input) {
        super(input);
        if(!input.markSupported()) {
            ErrorReporter.fail("Cannot create SeekableByteOrderedDataInputStream with stream that does not support mark/reset");
            throw null;
        }

        // Uses Integer.MAX_VALUE as the read limit, so the mark at offset 0 stays valid however
        // far the stream is read.
        this.stream.mark(0x7FFFFFFF);
    }

    public SeekableByteOrderedDataInputStream(byte[] input) {
        super(input);
        this.stream.mark(0x7FFFFFFF);
    }

    public final void seek(long target) throws IOException {
        // For a backward target, the stream resets to the start and skips target bytes; for
        // example, going from position 100 to 40 resets and skips 40. A forward seek from 10 to 40
        // skips only 30.
        if(((long)this.position) > target) {
            this.position = 0;
            this.stream.reset();
        }
        else {
            target -= ((long)this.position);
        }

        this.skipFully(((int)target));
    }
}
