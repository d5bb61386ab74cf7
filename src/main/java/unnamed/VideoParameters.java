/*
 * Immutable triple of resolution, frame rate and bitrate ints, compared by value.
 */
package unnamed;

public final class VideoParameters {
    public final int bitrate;
    public final int frameRate;
    public final int resolutionPx;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoParameters)) {
            return false;
        }
        VideoParameters videoParameters = (VideoParameters) obj;
        return this.resolutionPx == videoParameters.resolutionPx && this.frameRate == videoParameters.frameRate && this.bitrate == videoParameters.bitrate;
    }

    public final int hashCode() {
        return Integer.hashCode(this.bitrate) + DataClassFormat.combine(this.frameRate, Integer.hashCode(this.resolutionPx) * 31, 31);
    }

    public final String toString() {
        // The text starts with "Parameters(" rather than the class name and lists resolutionPx,
        // frameRate and bitrate in that order.
        return DataClassUtil.concat(DataClassFormat.formatPair(this.resolutionPx, this.frameRate, "Parameters(resolutionPx=", ", frameRate=", ", bitrate="), this.bitrate, ")");
    }

    /**
     * The arguments come in the order resolution, frame rate, bitrate.
     */
    public VideoParameters(int i, int i2, int i3) {
        this.resolutionPx = i;
        this.frameRate = i2;
        this.bitrate = i3;
    }
}
