/*
 * Value holding the import error that ended an import; it equals another only when both carry the
 * same error instance.
 */
package unnamed;

public final class FailedState implements UriValue {
    public final ImportError error;

    public FailedState(ImportError importError) {
        this.error = importError;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof FailedState) && this.error == ((FailedState) obj).error;
    }

    @Override
    public final int hashCode() {
        // Requires a non-null error, otherwise a NullPointerException is thrown.
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        return "Failed(error=" + this.error + ')';
    }
}
