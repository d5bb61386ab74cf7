/*
 * Wraps a FailureInfo as a failed OperationResult with value semantics: two instances are equal
 * when their failures are equal, and the hash is the failure's own hash.
 */
package unnamed;

public final class FailedResult2 implements OperationResult {
    public final FailureInfo failure;

    public FailedResult2(FailureInfo failureInfo) {
        this.failure = failureInfo;
    }

    public final boolean equals(Object other) {
        return this == other || ((other instanceof FailedResult2) && this.failure.equals(((FailedResult2) other).failure));
    }

    public final int hashCode() {
        return this.failure.hashCode();
    }

    public final String toString() {
        return "Failed(failure=" + this.failure + ")";
    }
}
