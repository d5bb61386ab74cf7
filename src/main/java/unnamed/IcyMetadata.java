/*
 * Carries a stream title, a URL and raw metadata bytes. Applying the entry to a metadata builder
 * copies only a non-null title and ignores the URL and bytes.
 */
package unnamed;

import java.util.Arrays;

public final class IcyMetadata implements MetadataEntry {

    public final String title;

    public final String url;

    public final byte[] rawMetadata;

    public IcyMetadata(String title, String url, byte[] rawMetadata) {
        this.rawMetadata = rawMetadata;
        this.title = title;
        this.url = url;
    }

    @Override
    public final void applyTo(MetadataBuilder builder) {
        // A null title leaves any title already in the builder untouched.
        if (title != null) {
            builder.title = title;
        }
    }

    @Override
    public final String toString() {
        return MessageBuilder.appendAndBuild(MessageBuilder.builderOf("ICY: title=\"", title, "\", url=\"", url, "\", rawMetadata.length=\""), rawMetadata.length, "\"");
    }

    @Override
    public final int hashCode() {
        // Hashing and equality use only the raw bytes, so two entries with equal bytes but
        // different title or url compare equal and share a hash.
        return Arrays.hashCode(rawMetadata);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The exact class must match, so other MetadataEntry types are never equal to this one.
        if (other == null || IcyMetadata.class != other.getClass()) {
            return false;
        }
        return Arrays.equals(rawMetadata, ((IcyMetadata) other).rawMetadata);
    }
}
