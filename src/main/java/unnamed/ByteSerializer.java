/*
 * Adapts byte values for the bundle encoder and decoder and describes them with a primitive BYTE
 * descriptor; INSTANCE is the shared adapter.
 */
package unnamed;

public final class ByteSerializer implements BundleTypeAdapter {
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Byte", PrimitiveKind.BYTE.INSTANCE);
    public static final ByteSerializer INSTANCE = new ByteSerializer();

    @Override
    public final SerialKind getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(BundleEncoder encoder, Object value) {
        // Any Number is accepted and narrowed by byteValue, so 300 is written as 44.
        encoder.encodeByte(((Number) value).byteValue());
    }

    @Override
    public final Object deserialize(BundleDecoder decoder) {
        return decoder.decodeByte();
    }
}
