/*
 * Adapter for unsigned long values: a ULongBox is written and read as its raw signed long under a
 * descriptor labelled kotlin.ULong.
 */
package unnamed;

public final class ULongSerializer implements BundleTypeAdapter {
    public static final SerialDescriptor descriptor = UiHelpersKt.createLabeledItem("kotlin.ULong", LongSerializer.INSTANCE);
    public static final ULongSerializer INSTANCE = new ULongSerializer();

    @Override
    public final SerialKind getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(BundleEncoder encoder, Object value) {
        long j = ((ULongBox) value).value;
        descriptor.getClass();
        // No range conversion is made, so an unsigned value above Long.MAX_VALUE travels as a
        // negative long and is boxed back unchanged.
        encoder.encodeLong(j);
    }

    @Override
    public final Object deserialize(BundleDecoder decoder) {
        descriptor.getClass();
        long l=decoder.decodeLong();
        return new ULongBox(l);
    }
}
