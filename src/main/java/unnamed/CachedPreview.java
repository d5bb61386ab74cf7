/*
 * Immutable pair of a SampleKey and its AudioClip, with equality and hashing based on both fields.
 */
package unnamed;

public final class CachedPreview {
    public final SampleKey key;
    public final AudioClip sample;

    public CachedPreview(SampleKey key, AudioClip sample) {
        this.key = key;
        this.sample = sample;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CachedPreview)) {
            return false;
        }
        CachedPreview waveSample = (CachedPreview) obj;
        return MediaHelpers.objectsEqual(this.key, waveSample.key) && MediaHelpers.objectsEqual(this.sample, waveSample.sample);
    }

    @Override
    public final int hashCode() {
        // hashCode combines the key hash times 31 with the sample hash. It calls hashCode on each
        // field directly, so both must be non-null when the object is hashed.
        int i = this.key.hashCode() * 31;
        return this.sample.hashCode() + i;
    }

    @Override
    public final String toString() {
        return "CachedPreview(key=" + this.key + ", sample=" + this.sample + ")";
    }
}
