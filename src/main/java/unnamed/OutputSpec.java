/*
 * A value holder describing one requested camera output, its type, format, size, tag and optional
 * mode objects, with a check on how the two optional hints combine.
 */
package unnamed;

import android.util.Size;

public final class OutputSpec {
    public final MirrorMode sensorRule;
    public final StreamUseCase dynamicRange;
    public final StreamUseHint colorSpace;
    public final CameraMode cameraMode;
    /**
     * The only non-final field; the constructor leaves it null.
     */
    public OutputInfo cachedInfo;
    public final DynamicRangeProfile rangeRule;
    public final int outputType;
    public final Size resolution;
    public final int imageFormat;
    public final String tag;

    public OutputSpec(int outputType, int imageFormat, CameraMode cameraMode, DynamicRangeProfile rangeRule, MirrorMode sensorRule, StreamUseCase dynamicRange, StreamUseHint colorSpace, Size size, String tag) {
        // getClass is used as a null check, so a null size or tag fails here with a
        // NullPointerException. The other objects may be null.
        size.getClass();
        tag.getClass();
        this.outputType = outputType;
        this.resolution = size;
        this.imageFormat = imageFormat;
        this.tag = tag;
        this.sensorRule = sensorRule;
        this.rangeRule = rangeRule;
        this.dynamicRange = dynamicRange;
        this.cameraMode = cameraMode;
        this.colorSpace = colorSpace;
    }

    public final boolean isValid() {
        StreamUseCase streamUseCase = this.dynamicRange;
        // Returns false only when both hints are non-null and neither matches its allowed values:
        // dynamicRange must miss 0, 1 and 3, and colorSpace must miss 0 and 1. A null or matching
        // value on either side makes the spec valid.
        if (streamUseCase != null && !StreamUseCase.matches(streamUseCase.value, 0L) && !StreamUseCase.matches(streamUseCase.value, 1L) && !StreamUseCase.matches(streamUseCase.value, 3L)) {
            StreamUseHint streamUseHint = this.colorSpace;
            if (streamUseHint != null && !StreamUseHint.matches(streamUseHint.value, 0L) && !StreamUseHint.matches(streamUseHint.value, 1L)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final String toString() {
        // Only outputType appears, so specs that differ elsewhere print alike.
        return "Output-" + this.outputType;
    }
}
