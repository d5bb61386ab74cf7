/*
 * Value describing a source file with optional clip bounds in milliseconds, an optional start in
 * microseconds, and a flag for starting at a key frame. The one-argument constructor leaves every
 * bound null and the flag false. Equality and hashing both cover all five fields.
 */
package unnamed;

import java.io.File;

public final class SourceClip {
    public final File source;

    public final Long startMs;
    public final Long endMs;
    public final Long startUs;

    public final boolean startsAtKeyFrame;

    public SourceClip(File source) {
        this(source, null, null, null, false);
    }

    public SourceClip(File source, Long startMs, Long endMs, Long startUs, boolean startsAtKeyFrame) {
        // getClass() throws NullPointerException for a null source, so every instance holds a
        // file; the three Long bounds may be null.
        source.getClass();
        this.source = source;
        this.startMs = startMs;
        this.endMs = endMs;
        this.startUs = startUs;
        this.startsAtKeyFrame = startsAtKeyFrame;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        else if (!(o instanceof SourceClip)) return false;
        else {
            SourceClip other = (SourceClip) o;
            // objectsEqual is used for the nullable bounds, so two null bounds count as equal.
            if (!MediaHelpers.objectsEqual(this.source, other.source)) return false;
            else if (!MediaHelpers.objectsEqual(this.startMs, other.startMs)) return false;
            else if (!MediaHelpers.objectsEqual(this.endMs, other.endMs)) return false;
            else if (!MediaHelpers.objectsEqual(this.startUs, other.startUs)) return false;
            else {
                return this.startsAtKeyFrame == other.startsAtKeyFrame;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = this.source.hashCode() * 31;
        Long value = this.startMs;
        int startUsHash = 0;
        // A null startMs or endMs hashes like 0L, so null and 0 give the same hash while still
        // being unequal.
        if (value == null) value = 0L;
        result = (result + value.hashCode()) * 31;
        value = this.endMs;
        if (value == null) value = 0L;
        result = (result + value.hashCode()) * 31;
        value = this.startUs;
        // A null startUs adds 0 to the hash, which is the same as Long 0.
        if (value != null) {
            startUsHash = value.hashCode();
        }

        // For example, with all bounds null and the flag false, the result is the source hash
        // times 923521 plus 1237, which is Boolean.hashCode(false).
        return (result + startUsHash) * 31 + Boolean.hashCode(this.startsAtKeyFrame);
    }

    @Override
    public String toString() {
        return "SourceClip(source=" + this.source + ", startMs=" + this.startMs + ", endMs=" + this.endMs + ", startUs=" + this.startUs + ", startsAtKeyFrame=" + this.startsAtKeyFrame + ")";
    }
}
