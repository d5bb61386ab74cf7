/*
 * Signals an engine I/O failure that carries the underlying cause and an integer code.
 */
package unnamed;

import java.io.IOException;

public final class EngineException extends IOException {

    public final int code;

    public EngineException(Throwable th, int i) {
        super(th);
        this.code = i;
    }
}
