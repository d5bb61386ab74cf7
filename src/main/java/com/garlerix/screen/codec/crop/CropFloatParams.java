/*
 * Holds the four crop edges of the output window as fractions of the frame, as CropRecorder
 * computes them from pixel borders.
 */
package com.garlerix.screen.codec.crop;

/**
 * 输出小窗的标准化浮点边界
 */
public class CropFloatParams {
    public float mTop;
    public float mRight;
    public float mBottom;
    public float mLeft;

    @Override
    public final String toString() {
        return "CropFloatParams{" +
                "mTop=" + mTop +
                ", mRight=" + mRight +
                ", mBottom=" + mBottom +
                ", mLeft=" + mLeft +
                '}';
    }

    public static final class Builder {

    }

}
