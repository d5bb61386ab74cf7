/*
 * An exception for cancellation that keeps the child scope behind it in a transient field, which
 * is not serialized.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class ChildCancellationException extends CancellationException {
    public final transient ApplicationScope job;

    public ChildCancellationException(String message, ChildScope child) {
        super(message);
        this.job = child;
    }
}
