/*
 * Shared stateless adapter that writes and reads a value as a double under the serial name
 * kotlin.Double.
 */
package unnamed;

public final class DoubleSerializer implements BundleTypeAdapter {
    public static final DoubleSerializer INSTANCE = new DoubleSerializer();
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Double", PrimitiveKinds.DOUBLE);

    /**
     * Accepts any Number, so an Integer 3 is written as 3.0.
     */
    @Override
    public final void attach(BundleEncoder encoder, Object value) {
        encoder.encodeDouble(((Number) value).doubleValue());
    }

    @Override
    public final Object resolve(BundleDecoder decoder) {
        return Double.valueOf(decoder.decodeDouble());
    }

    @Override
    public final TypeDescriptor getFlow() {
        return descriptor;
    }
}
