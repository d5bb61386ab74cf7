/*
 * Byte source that reads into a Buffer by requested count and can be closed.
 */
package unnamed;

import java.io.Closeable;

public interface Source extends Closeable {

    long read(Buffer sink, long byteCount);

}
