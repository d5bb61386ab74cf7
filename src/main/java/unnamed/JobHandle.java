/*
 * Coroutine job that owns a Channel. Send and receive calls go straight to the channel, while the
 * job's lifecycle closes it: normally on completion, and with the cause on cancellation or
 * failure. Close handlers are installed through compare-and-swap on the channel's handler slot.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import sun.misc.Unsafe;

public final class JobHandle extends CoroutineBase implements CancellableChannel, EventChannel {
    public final Channel delegate;

    public JobHandle(ContextEntry contextEntry, Channel channel) {
        super(contextEntry, true);
        this.delegate = channel;
    }

    @Override
    public final void cancelWith(Throwable cause) {
        // The cause must be a CancellationException or this cast throws; the channel is cancelled
        // before the coroutine itself.
        CancellationException cancellationException = (CancellationException) cause;
        this.delegate.closeOrCancel(cancellationException, true);
        cancelCoroutine(cancellationException);
    }

    @Override
    public final void cancel(CancellationException cancellationException) {
        // Repeated cancels are ignored; a null cause is replaced by a job cancellation exception
        // with the default message.
        if (isCancelled()) {
            return;
        }
        if (cancellationException == null) {
            cancellationException = new JobCancellationException(cancellationMessage(), null, this);
        }
        cancelWith(cancellationException);
    }

    @Override
    public final SuspendGate iterator() {
        Channel channel = this.delegate;
        channel.getClass();
        return new SuspendGate(channel);
    }

    @Override
    public final Object tryReceive() {
        return this.delegate.tryReceive();
    }

    @Override
    public final Object receive(Continuation continuation) {
        return this.delegate.receive(continuation);
    }

    @Override
    public final Object send(Continuation continuation, Object value) {
        return this.delegate.send(continuation, value);
    }

    @Override
    public final void onCancelled(Throwable cause, boolean handled) {
        // The cause goes to the context's exception handler only when closeOrCancel returns false
        // and the cause was not already handled.
        if (!this.delegate.closeOrCancel(cause, false) && !handled) {
            ExceptionHandling.handle(context, cause);
        }
    }

    @Override
    public final void onCompleted(Object value) {
        Unit unit = (Unit) value;
        // Normal completion closes the channel with no cause.
        this.delegate.close(null);
    }

    // Installs the handler, or runs it right away when the channel is already closed.
    public final void registerHandler(CloseHandler handler) {
        Channel channel = this.delegate;
        channel.getClass();
        long offset = Channel.CLOSE_HANDLER_OFFSET;
        Unsafe unsafe;
        // Retries the swap from empty to handler for as long as the slot still reads empty, so a
        // failed swap is not mistaken for a full slot.
        do {
            unsafe = UnsafeAccess.unsafe;
            if (unsafe.compareAndSwapObject(channel, Channel.CLOSE_HANDLER_OFFSET, null, handler)) {
                return;
            }
        } while (unsafe.getObjectVolatile(channel, offset) == null);
        Object objectVolatile;
        while (true) {
            objectVolatile = UnsafeAccess.unsafe.getObjectVolatile(channel, offset);
            Placeholder placeholder = ChannelSymbols.CLOSED;
            // Any value other than CLOSED ends this loop and is reported below.
            if (objectVolatile != placeholder) {
                break;
            }
            Placeholder placeholder2 = ChannelSymbols.HANDLER_INVOKED;
            Unsafe unsafe2;
            do {
                unsafe2 = UnsafeAccess.unsafe;
                // Only the call that moves the slot from CLOSED to HANDLER_INVOKED runs the
                // handler, with the channel's close cause, so this path runs it at most once.
                if (unsafe2.compareAndSwapObject(channel, Channel.CLOSE_HANDLER_OFFSET, placeholder, placeholder2)) {
                    handler.invoke(channel.closeCause());
                    return;
                }
            } while (unsafe2.getObjectVolatile(channel, offset) == placeholder);
        }
        // HANDLER_INVOKED means an earlier handler already ran; any other value is a registered
        // handler, which is reported as an illegal state.
        if (objectVolatile == ChannelSymbols.HANDLER_INVOKED) {
            ErrorReporter.error("Another handler was already registered and successfully invoked");
            return;
        }
        StateChecks.illegalStateWith(objectVolatile, "Another handler is already registered: ");
    }

    @Override
    public final Object trySend(Object value) {
        return this.delegate.trySend(value);
    }

    @Override
    public final Object receiveCatching(CombinedFlowCollector combinedFlowCollector) {
        Channel channel = this.delegate;
        channel.getClass();
        return Channel.receiveCatchingFrom(channel, combinedFlowCollector);
    }
}
