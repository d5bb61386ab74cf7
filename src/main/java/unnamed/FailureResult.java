/*
 * A failure outcome holding one ImportError. Two results are equal only when they hold the very
 * same error instance.
 */
package unnamed;

public final class FailureResult implements OperationResult {
    public final ImportError error;

    public FailureResult(ImportError error) {
        this.error = error;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FailureResult)) {
            return false;
        }
        // Errors are compared by reference, not with equals.
        return this.error == ((FailureResult) other).error;
    }

    @Override
    public final int hashCode() {
        // A null error would throw NullPointerException here.
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        return "Failure(error=" + this.error + ')';
    }
}
