/*
 * Immutable record of a finished file operation, with its path, value, success count and failure
 * count. Equality, hashing and text output are all built over these same five fields, so equal
 * objects hash equally.
 */
package unnamed;

public final class CompletedResult implements OperationResult {
    public final FileOperation action;
    public final String path;
    public final String value;
    public final int successCount;
    public final int failureCount;

    public CompletedResult(FileOperation fileOperation, String path, String value, int successCount, int failureCount) {
        this.action = fileOperation;
        this.path = path;
        this.value = value;
        this.successCount = successCount;
        this.failureCount = failureCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompletedResult)) {
            return false;
        }
        CompletedResult completedResult = (CompletedResult) obj;
        // The operation is compared by reference (==), not with equals.
        if (this.action != completedResult.action) {
            return false;
        }
        if (!MediaHelpers.objectsEqual(this.path, completedResult.path) || !MediaHelpers.objectsEqual(this.value, completedResult.value)) {
            return false;
        }
        return this.successCount == completedResult.successCount && this.failureCount == completedResult.failureCount;
    }

    @Override
    public final int hashCode() {
        // Folds action, path, value and successCount with multiplier 31, then adds failureCount
        // unmultiplied. It throws NullPointerException if action is null.
        return Integer.hashCode(this.failureCount) + TextHelpers.combineHash(this.successCount, Hash.combine(this.value, Hash.combine(this.path, this.action.hashCode() * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        // MessageBuilder.finish receives the builder, the final count and the closing ")" to
        // complete the text.
        return MessageBuilder.finish(new StringBuilder("Completed(action=").append(this.action).append(", path=").append(this.path).append(", value=").append(this.value).append(", successCount=").append(this.successCount).append(", failureCount="), this.failureCount, ")");
    }
}
