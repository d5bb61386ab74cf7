/*
 * A stateless adapter that writes and reads a single float through the bundle encoder and decoder,
 * described by a FLOAT primitive descriptor. INSTANCE is the shared object.
 */
package unnamed;

public final class FloatSerializer implements BundleTypeAdapter {
    public static final FloatSerializer INSTANCE = new FloatSerializer();
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Float", PrimitiveKind.FLOAT);

    @Override // unnamed.BundleTypeAdapter
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // unnamed.BundleTypeAdapter
    public final void serialize(BundleEncoder bundleEncoder, Object obj) {
        // Accepts any Number, so a Double 2.75 is written as 2.75f. A non-Number argument throws
        // ClassCastException.
        bundleEncoder.encodeFloat(((Number) obj).floatValue());
    }

    @Override // unnamed.BundleTypeAdapter
    public final Object deserialize(BundleDecoder bundleDecoder) {
        return Float.valueOf(bundleDecoder.decodeFloat());
    }
}
