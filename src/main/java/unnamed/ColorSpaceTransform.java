/*
 * Converts packed colors from a source RgbSpace to a target one with a 3×3 matrix computed once in
 * the constructor. convert linearizes the channels with the source transfer function, applies the
 * matrix, re-encodes with the target transfer function and packs the result into the target space,
 * passing alpha through unchanged.
 */
package unnamed;

public final class ColorSpaceTransform extends ColorConnector {
    public final RgbSpace source;
    public final RgbSpace target;
    public final float[] matrix;

    public ColorSpaceTransform(RgbSpace source, RgbSpace target) {
        super(target, source, target, null);
        this.source = source;
        this.target = target;
        float[] adaptation = Adaptation.standard.matrix;
        WhitePoint colorSpace = source.whitePoint;
        float[] rgbPrimaries = source.toXyz;
        WhitePoint targetPoint = target.whitePoint;
        float[] fromXyz = target.fromXyz;
        float[] rgbPrimaries2;
        // Matching white points need no adaptation, so the matrix is target.fromXyz ×
        // source.toXyz.
        if (ChannelsKt.samePoint(colorSpace, targetPoint)) {
            rgbPrimaries2 = ChannelsKt.multiply(fromXyz, rgbPrimaries);
        } else {
            float[] sourceXyz = colorSpace.xyz();
            float[] whitePoint = targetPoint.xyz();
            WhitePoint d50 = FloatUtils.d50;
            // Otherwise each side whose white point differs from d50 is adapted from its own white
            // to the fixed triple, and a d50 side uses its matrix unadapted.
            float[] adaptedSource = !ChannelsKt.samePoint(colorSpace, d50) ? ChannelsKt.multiply(ChannelsKt.adapt(adaptation, sourceXyz, new float[]{0.964212f, 1.0f, 0.825188f}), rgbPrimaries) : rgbPrimaries;
            // The target side is the inverse of the adapted target.toXyz, or plain fromXyz when
            // the target white is d50.
            rgbPrimaries2 = ChannelsKt.multiply(!ChannelsKt.samePoint(targetPoint, d50) ? ChannelsKt.invert(ChannelsKt.multiply(ChannelsKt.adapt(adaptation, whitePoint, new float[]{0.964212f, 1.0f, 0.825188f}), target.toXyz)) : fromXyz, adaptedSource);
        }
        this.matrix = rgbPrimaries2;
    }

    @Override
    public final long convert(long j) {
        float red = Colors.red(j);
        float green = Colors.green(j);
        float blue = Colors.blue(j);
        float alpha = Colors.alpha(j);
        TransferFunction toLinear = this.source.toLinear;
        float linearRed = (float) toLinear.apply(red);
        float linearGreen = (float) toLinear.apply(green);
        float linearBlue = (float) toLinear.apply(blue);

        float f = this.matrix[1];
        // The matrix is read column-major: red uses entries 0, 3, 6, green 1, 4, 7 and blue 2, 5,
        // 8, so the identity matrix leaves the linear values unchanged.
        float f2 = (this.matrix[0] * linearRed) + (this.matrix[3] * linearGreen) + (this.matrix[6] * linearBlue);
        float f3 = (this.matrix[2] * linearRed) + (this.matrix[5] * linearGreen) + (this.matrix[8] * linearBlue);
        RgbSpace target = this.target;
        TransferFunction fromLinear = target.fromLinear;
        return BundleDecoder.pack((float) fromLinear.apply(f2), (float) fromLinear.apply((linearRed * f) + (this.matrix[4] * linearGreen) + (this.matrix[7] * linearBlue)), (float) fromLinear.apply(f3), alpha, target);
    }
}
