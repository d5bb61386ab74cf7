/*
 * Cancellation signal for a finished anchored drag; fillInStackTrace installs
 * Futures.EMPTY_STACK_TRACE instead of walking the stack.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class AnchoredDragFinishedException extends CancellationException {
    public AnchoredDragFinishedException() {
        super("Anchored drag finished");
    }

    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(Futures.EMPTY_STACK_TRACE);
        return this;
    }
}
