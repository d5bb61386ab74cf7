/*
 * Serializes one character as a primitive: serialize casts the value to Character and passes it to
 * the encoder, and deserialize reads it back from the decoder.
 */
package unnamed;

public final class CharSerializer implements KSerializer {

    public static final CharSerializer INSTANCE = new CharSerializer();

    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Char", PrimitiveKind.CHAR);

    @Override
    public final SerialKind getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(BundleEncoder encoder, Object obj) {
        encoder.encodeChar((Character) obj);
    }

    @Override
    public final Object deserialize(StateFlowKt decoder) {
        return decoder.decodeChar();
    }
}
