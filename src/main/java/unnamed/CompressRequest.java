/*
 * Describes one compression job as an immutable value holding an input path, a duration in
 * milliseconds and a settings object. It exposes them through the CompressRequestInfo getters and
 * compares them field by field.
 */
package unnamed;

public final class CompressRequest implements CompressRequestInfo {
    public final long durationMs;
    public final String inputPath;
    public final VideoCompressionSettings settings;

    public CompressRequest(String str, long j, VideoCompressionSettings videoCompressionSettings) {
        this.inputPath = str;
        this.durationMs = j;
        this.settings = videoCompressionSettings;
    }

    @Override
    public final String getName() {
        // The name reported to CompressRequestInfo callers is the input path itself.
        return this.inputPath;
    }

    @Override
    public final long getTimestamp() {
        // The timestamp reported is durationMs, unchanged.
        return this.durationMs;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CompressRequest) {
                CompressRequest compressRequest = (CompressRequest) obj;
                // All three fields are dereferenced directly, so a null inputPath or settings
                // makes equals throw NullPointerException.
                if (this.inputPath.equals(compressRequest.inputPath) && this.durationMs == compressRequest.durationMs && this.settings.equals(compressRequest.settings)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The settings hash is added to DataClassUtil.combine of the path hash times 31 and the
        // duration, so all three fields affect the result.
        return this.settings.hashCode() + DataClassUtil.combine(this.inputPath.hashCode() * 31, this.durationMs, 31);
    }

    public final String toString() {
        StringBuilder sb = MessageBuilder.startBuilder("Compress(inputPath=", this.inputPath, ", durationMs=", this.durationMs);
        sb.append(", settings=");
        sb.append(this.settings);
        sb.append(")");
        return sb.toString();
    }
}
