/*
 * Immutable pair of a ph2 image vector and int config flags, with equals, hashCode and toString
 * over both fields.
 */
package unnamed;

public final class ImageVectorEntry {
    public final ph2 imageVector;
    public final int configFlags;

    public ImageVectorEntry(ph2 imageVector, int configFlags) {
        this.imageVector = imageVector;
        this.configFlags = configFlags;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ImageVectorEntry) {
                ImageVectorEntry entry = (ImageVectorEntry)other;
                // imageVector must be non-null, since equals and hashCode call methods on it
                // directly.
                return this.imageVector.equals(entry.imageVector) && this.configFlags == entry.configFlags;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Example: a vector hash of 2 and flags 5 give 2 * 31 + 5 = 67.
        return Integer.hashCode(this.configFlags) + this.imageVector.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return Hash.appendLast(new StringBuilder("ImageVectorEntry(imageVector=").append(this.imageVector).append(", configFlags="), this.configFlags, ')');
    }
}
