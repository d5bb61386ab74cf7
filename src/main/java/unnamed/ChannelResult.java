/*
 * Wraps a channel operation result, where any FailureMarker value means failure and a ClosedCause
 * carries the reason a channel closed. The static helpers take the raw value and read it either as
 * nullable or through a throwing accessor. Equality, hashing and toString all go through the
 * wrapped value.
 */
package unnamed;

public final class ChannelResult {

    public final Object value;
    public static final FailureMarker CLOSED = new FailureMarker();

    public ChannelResult(Object value) {
        this.value = value;
    }

    /**
     * Failures, closed or not, map to null, so a successful null value looks the same here.
     */
    public static final Object getOrNull(Object result) {
        if (!(result instanceof FailureMarker)) {
            return result;
        }
        return null;
    }

    /**
     * Returns quietly on success, rethrows a closed channel's cause as is, and reports any other
     * failure through ErrorReporter.fail.
     */
    public static final void getOrThrow(Object result) {
        try {
            if (!(result instanceof FailureMarker)) {
                return;
            }

            if (result instanceof ClosedCause) {
                Throwable cause = ((ClosedCause) result).cause;
                if (cause != null) {
                    throw cause;
                }
                ErrorReporter.fail("Trying to call 'getOrThrow' on a channel closed without a cause");
                return;
            }

            ErrorReporter.fail("Trying to call 'getOrThrow' on a failed result of a non-closed channel");
        } catch (Throwable error) {
            // The unchecked cast lets a checked cause escape without a throws clause; errors
            // raised by fail pass through the same path.
            throw rethrowUnchecked(error);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof ChannelResult) {
            Object otherValue = ((ChannelResult) other).value;
            if (MediaHelpers.objectsEqual(this.value, otherValue)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hash;
        if (this.value == null) {
            hash = 0;
        } else {
            hash = this.value.hashCode();
        }
        return hash;
    }

    @Override
    public final String toString() {
        Object current = this.value;
        if (current instanceof ClosedCause) {
            return ((ClosedCause) current).toString();
        }
        return "Value(" + current + ")";
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable error) throws T {
        throw (T) error;
    }
}
