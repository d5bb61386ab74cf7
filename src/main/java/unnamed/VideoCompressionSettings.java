/*
 * Value class of three ints with field-wise equals, a hash that combines all three fields, and a
 * toString that names each field.
 */
package unnamed;

public final class VideoCompressionSettings {
    public final int targetShortSide;
    public final int videoBitrate;
    public final int maximumFrameRate;

    public VideoCompressionSettings(int targetShortSide, int videoBitrate, int maximumFrameRate) {
        this.targetShortSide = targetShortSide;
        this.videoBitrate = videoBitrate;
        this.maximumFrameRate = maximumFrameRate;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VideoCompressionSettings)) return false;
        VideoCompressionSettings other = (VideoCompressionSettings) o;
        if (this.targetShortSide != other.targetShortSide) return false;
        if (this.videoBitrate != other.videoBitrate) return false;
        return this.maximumFrameRate == other.maximumFrameRate;
    }

    @Override
    public final int hashCode() {
        // The hash folds in the three fields in declaration order, starting from targetShortSide
        // times 31 and adding maximumFrameRate last, so equal settings always hash alike.
        int result = Integer.hashCode(this.targetShortSide) * 31;
        result = TextHelpers.combineHash(this.videoBitrate, result, 31);
        return Integer.hashCode(this.maximumFrameRate) + result;
    }

    @Override
    public final String toString() {
        // The literal pieces give text of the form VideoCompressionSettings(targetShortSide=720,
        // videoBitrate=2000000, maximumFrameRate=30), closed by the ")" appended below.
        StringBuilder sb = TextHelpers.buildStringBuilder(this.targetShortSide, this.videoBitrate,
                "VideoCompressionSettings(targetShortSide=", ", videoBitrate=",
                ", maximumFrameRate=");
        return MessageBuilder.appendAndBuild(sb, this.maximumFrameRate, ")");
    }
}
