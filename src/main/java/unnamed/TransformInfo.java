/*
 * Value describing one transform request: an input path, a duration in milliseconds and a
 * Transform, exposed through CompressRequestInfo as a name and a timestamp.
 */
package unnamed;

public final class TransformInfo implements CompressRequestInfo {
    public final Transform transform;
    public final String inputPath;
    public final long durationMs;

    public TransformInfo(String inputPath, long durationMs, Transform transform) {
        // Throws NullPointerException for a null transform; inputPath is stored without a check.
        transform.getClass();
        this.inputPath = inputPath;
        this.durationMs = durationMs;
        this.transform = transform;
    }

    @Override
    public final long getTimestamp() {
        // The reported timestamp is the duration field, not a clock time.
        return this.durationMs;
    }

    @Override
    public final String getName() {
        return this.inputPath;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof TransformInfo) {
                TransformInfo other = (TransformInfo) o;
                if (!this.inputPath.equals(other.inputPath)) return false;
                if (this.durationMs != other.durationMs) return false;
                // Transform is compared by identity, not by equals.
                if (this.transform != other.transform) return false;
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The path hash times 31 is combined with the duration by MessageBuilder.combineHash, and
        // the transform hash is then added.
        int i = this.inputPath.hashCode() * 31;
        long j = this.durationMs;
        return this.transform.hashCode() + MessageBuilder.combineHash(i, j, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Transform(inputPath=");
        sb.append(this.inputPath);
        sb.append(", durationMs=");
        sb.append(this.durationMs);
        sb.append(", transform=");
        sb.append(this.transform);
        sb.append(")");
        return sb.toString();
    }
}
