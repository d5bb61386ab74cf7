/*
 * Serializes double arrays one element at a time through a shared array-serializer base. Encoding
 * walks the stored array and writes each double after announcing its index. Decoding wraps an
 * existing array in a growable builder and appends each decoded double at the builder's current
 * size. INSTANCE pairs the serializer with the per-element double serializer.
 */
package unnamed;

public final class DoubleArraySerializer extends ArraySerializerBase {

    public DoubleArraySerializer(ValueSerializer kSerializer) {
        super(kSerializer);
    }

    @Override
    public final Object empty() {
        return new double[0];
    }

    @Override
    public final Object toBuilder(Object extraElements) {
        double[] dArr = (double[]) extraElements;
        dArr.getClass();
        DoubleArrayBuilder builder = new DoubleArrayBuilder();
        // The builder takes this array as its buffer, and size starts at the full length, so
        // decoded values are appended after the existing ones.
        builder.buffer = dArr;
        builder.size = dArr.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final void writeContent(BundleEncoder encoder, Object storage, int size) {
        double[] content = (double[]) storage;
        encoder.getClass();
        content.getClass();
        // Only the first size elements are written, so storage may be longer than the logical
        // array.
        for (int index = 0; index < size; index++) {
            double value = content[index];
            encoder.beginElement(descriptor, index);
            encoder.writeDouble(value);
        }
    }

    @Override
    public final int arraySize(Object storage) {
        double[] components = (double[]) storage;
        components.getClass();
        return components.length;
    }

    @Override
    public final void insert(BundleDecoder decoder, int element, Object builder) {
        DoubleArrayBuilder components = (DoubleArrayBuilder) builder;
        components.getClass();
        double value = decoder.readDouble();
        // Space is ensured before size is read, so the write at index size lands inside the
        // buffer.
        ArrayBuilders.ensureSpace(components);
        double[] content = components.buffer;
        int index = components.size;
        // Post-increment append: with size 3 the value goes to slot 3 and size becomes 4.
        components.size = index + 1;
        content[index] = value;
    }

    public static final DoubleArraySerializer INSTANCE = new DoubleArraySerializer(DoubleElementSerializer.INSTANCE);
}
