/*
 * A value object holding one presentation timestamp, compared, hashed and printed by that
 * timestamp alone.
 */
package unnamed;

public final class ThumbnailMetadata implements MetadataValue {
    public final long presentationTimeUs;

    public ThumbnailMetadata(long j) {
        this.presentationTimeUs = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ThumbnailMetadata.class != obj.getClass() || this.presentationTimeUs != ((ThumbnailMetadata) obj).presentationTimeUs) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Depends only on the timestamp, as equals does, so equal objects always hash the same.
        // The result is HashUtil.hashLong's value plus 527.
        return HashUtil.hashLong(this.presentationTimeUs) + 527;
    }

    @Override
    public final String toString() {
        return "ThumbnailMetadata: presentationTimeUs=" + this.presentationTimeUs;
    }
}
