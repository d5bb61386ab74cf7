/*
 * Request info naming an input path and a duration. getName returns the path, getTimestamp returns
 * the duration, and both fields together define equality.
 */
package unnamed;

public final class MuteEffect implements CompressRequestInfo {
    public final String inputPath;
    public final long durationMs;

    public MuteEffect(final String inputPath, final long durationMs) {
        this.inputPath = inputPath;
        this.durationMs = durationMs;
    }

    @Override
    public long getTimestamp() {
        return this.durationMs;
    }

    @Override
    public String getName() {
        return this.inputPath;
    }

    @Override
    public boolean equals(final Object o) {
        // inputPath must be non-null, since equals and hashCode call methods on it.
        return this == o || (o instanceof MuteEffect && this.inputPath.equals(((MuteEffect)o).inputPath) && this.durationMs == ((MuteEffect)o).durationMs);
    }

    @Override
    public int hashCode() {
        return this.inputPath.hashCode() * 31 + Long.hashCode(this.durationMs);
    }

    @Override
    public String toString() {
        return Hash.beginWithLong("Mute(inputPath=", this.inputPath, ", durationMs=", this.durationMs).append(")").toString();
    }
}
