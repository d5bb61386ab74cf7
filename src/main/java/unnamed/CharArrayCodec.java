/*
 * Serializes char arrays element by element through a shared singleton built on the char element
 * serializer. Decoding goes through a growable buffer: toBuilder wraps an existing array, and
 * readElement appends each decoded char. writeContent encodes the first i chars, each preceded by
 * an element marker carrying its index.
 */
package unnamed;

public final class CharArrayCodec extends ArraySerializer {
    public static final CharArrayCodec INSTANCE = new CharArrayCodec(CharElementSerializer.INSTANCE);

    public CharArrayCodec(BundleTypeAdapter typeAdapter) {
        super(typeAdapter);
    }

    @Override
    public final int sizeOf(Object obj) {
        char[] cArr = (char[]) obj;
        return cArr.length;
    }

    @Override
    public final void readElement(BundleDecoder decoder, int i, Object obj) {
        GrowableCharBuffer builder = (GrowableCharBuffer) obj;
        char decoded = decoder.decodeChar();
        Checks.check(builder);
        // Stores at the current length and then advances it, so chars land in decode order; the
        // slot must already exist in the buffer.
        builder.buffer[builder.length] = decoded;
        builder.length++;
    }

    @Override
    public final Object toBuilder(Object obj) {
        char[] cArr = (char[]) obj;
        GrowableCharBuffer builder = new GrowableCharBuffer();
        builder.buffer = cArr;
        builder.length = cArr.length;
        // Runs after length is set to the wrapped array's size, so the capacity request sees the
        // existing contents.
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final Object empty() {
        return new char[0];
    }

    @Override
    public final void writeContent(BundleEncoder encoder, Object obj, int i) {
        char[] cArr = (char[]) obj;
        for (int i2 = 0; i2 < i; i2++) {
            char c = cArr[i2];
            encoder.beginElement(descriptor, i2);
            encoder.encodeChar(c);
        }
    }
}
