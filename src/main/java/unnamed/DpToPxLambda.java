/*
 * Lazily computes density.toPixels(value) and returns it boxed as a Float.
 */
package unnamed;

public final class DpToPxLambda implements ValueProducer {
    public final int mode;
    public final float value;
    public final DensityConverter density;

    public DpToPxLambda(DensityConverter densityConverter, float f, int mode) {
        this.mode = mode;
        this.density = densityConverter;
        this.value = f;
    }

    @Override
    public final Object invoke() {
        float pixels;
        // Mode 0 and every other mode make the same call, so mode does not change the result.
        switch (this.mode) {
            case 0:
                pixels = this.density.toPixels(this.value);
                break;
            default:
                pixels = this.density.toPixels(this.value);
                break;
        }
        return Float.valueOf(pixels);
    }
}
