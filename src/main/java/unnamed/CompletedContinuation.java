/*
 * Immutable record of a completed continuation's result plus its cancellation data: handler,
 * cancellation callback, idempotent-resume token and cause. The static copy builds a new instance
 * that keeps result, callback and token and picks handler and cause by flag bits; the
 * five-argument constructor with flags builds one with chosen fields nulled. Equality and hashing
 * cover all five fields and accept nulls in each.
 */
package unnamed;

public final class CompletedContinuation {

    public final Object result;
    public final CancelHandler cancelHandler;
    public final ComposeContentFunction onCancellation;
    public final Object idempotentResume;
    public final Throwable cancelCause;

    // Bits of flags choose which values are kept from the given continuation.
    public static CompletedContinuation copy(CompletedContinuation continuation, CancelHandler cancelHandler, Throwable cancelCause, int flags) {
        Object result = continuation.result;
        CancelHandler handler = (flags & 2) != 0 ? continuation.cancelHandler : cancelHandler;
        ComposeContentFunction onCancellation = continuation.onCancellation;
        Object idempotentResume = continuation.idempotentResume;
        Throwable cause = (flags & 16) != 0 ? continuation.cancelCause : cancelCause;
        return new CompletedContinuation(result, handler, onCancellation, idempotentResume, cause);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CompletedContinuation)) return false;
        CompletedContinuation other = (CompletedContinuation) o;
        if (!MediaHelpers.objectsEqual(this.result, other.result)) return false;
        if (!MediaHelpers.objectsEqual(this.cancelHandler, other.cancelHandler)) return false;

        if (!MediaHelpers.objectsEqual(this.onCancellation, other.onCancellation)) return false;
        if (!MediaHelpers.objectsEqual(this.idempotentResume, other.idempotentResume)) return false;
        if (!MediaHelpers.objectsEqual(this.cancelCause, other.cancelCause)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        Object result = this.result;
        // Each null field adds 0, so an all-null instance hashes to 0 and stays consistent with
        // equals.
        int h1 = (result == null ? 0 : result.hashCode()) * 31;
        CancelHandler handler = this.cancelHandler;
        int h2 = (h1 + (handler == null ? 0 : handler.hashCode())) * 31;
        ComposeContentFunction onCancellation = this.onCancellation;
        int h3 = (h2 + (onCancellation == null ? 0 : onCancellation.hashCode())) * 31;
        Object idempotentResume = this.idempotentResume;
        int h4 = (h3 + (idempotentResume == null ? 0 : idempotentResume.hashCode())) * 31;
        Throwable cause = this.cancelCause;
        int h5 = h4 + (cause != null ? cause.hashCode() : 0);
        return h5;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CompletedContinuation(result=");
        sb.append(this.result);
        sb.append(", cancelHandler=");
        sb.append(this.cancelHandler);
        sb.append(", onCancellation=");
        sb.append(this.onCancellation);
        sb.append(", idempotentResume=");
        sb.append(this.idempotentResume);
        sb.append(", cancelCause=");
        sb.append(this.cancelCause);
        sb.append(")");
        return sb.toString();
    }

    // Bits of flags choose which arguments are replaced by null.
    public CompletedContinuation(Object result, CancelHandler cancelHandler, ComposeContentFunction onCancellation, Throwable cancelCause, int flags) {
        // Bit 2 nulls the handler, bit 4 the cancellation callback, bit 16 the cause; the
        // idempotent-resume token is always null here. Example: flags 6 keeps result and cause and
        // nulls handler and callback.
        this(result, (flags & 2) != 0 ? null : cancelHandler, (flags & 4) != 0 ? null : onCancellation, null, (flags & 16) != 0 ? null : cancelCause);
    }

    public CompletedContinuation(Object result, CancelHandler cancelHandler, ComposeContentFunction onCancellation, Object idempotentResume, Throwable cancelCause) {
        this.result = result;
        this.cancelHandler = cancelHandler;
        this.onCancellation = onCancellation;
        this.idempotentResume = idempotentResume;
        this.cancelCause = cancelCause;
    }
}
