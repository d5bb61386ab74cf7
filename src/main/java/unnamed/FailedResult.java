/*
 * Immutable failure outcome of a file operation, holding the action, the path and the import
 * error.
 */
package unnamed;

public final class FailedResult implements FileOperationResult
{
    public final FileOperation action;
    public final String path;
    public final ImportError error;

    public FailedResult(final FileOperation action, final String path, final ImportError error) {
        this.action = action;
        this.path = path;
        this.error = error;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof FailedResult) {
            final FailedResult failedResult = (FailedResult)o;
            // Action and error are compared by identity and the path with null-safe equality;
            // these are the same three fields that are hashed below.
            if (this.action == failedResult.action && MediaHelpers.objectsEqual(this.path, failedResult.path) && this.error == failedResult.error) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash combines the path with 31 times the action hash and then adds the error hash,
        // so equal results always hash alike.
        return this.error.hashCode() + Hash.combine(this.path, this.action.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return "Failed(action=" + this.action + ", path=" + this.path + ", error=" + this.error + ")";
    }
}
