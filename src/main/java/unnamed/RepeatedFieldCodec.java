/*
 * Base codec for collection fields. It encodes each element with elementCodec between
 * beginStructure and endStructure, and decodes by filling a builder. Subclasses supply the hooks
 * that count, iterate, create, size, add to and finish collections.
 */
package unnamed;

import java.util.Iterator;

public abstract class RepeatedFieldCodec implements FieldCodec {
    public final FieldCodec elementCodec;

    public abstract void addElement(int index, Object builder, Object element);

    public abstract Object build(Object builder);

    public abstract Object createBuilder();

    public abstract int sizeOf(Object builder);

    public abstract Iterator iterateOf(Object collection);

    @Override
    public void attach(BundleEncoder encoder, Object value) {
        // Exactly countOf(value) items are taken from the iterator, so countOf and iterateOf must
        // agree; fewer items than the count makes next() fail.
        int size = this.countOf(value);
        FieldDescriptor descriptor = this.getFlow();
        descriptor.getClass();
        BundleEncoder collectionEncoder = encoder.beginStructure(descriptor);
        Iterator iterator = this.iterateOf(value);

        for (int i = 0; i < size; ++i) {
            collectionEncoder.encodeElement(this.getFlow(), i, this.elementCodec, iterator.next());
        }

        collectionEncoder.endStructure(descriptor);
    }

    public RepeatedFieldCodec(FieldCodec elementCodec) {
        super();
        this.elementCodec = elementCodec;
    }

    public void readElement(BundleDecoder decoder, int index, Object builder) {
        this.addElement(index, builder, decoder.decodeElement(this.getFlow(), this.elementCodec));
    }

    @Override
    public Object resolve(BundleDecoder decoder) {
        return this.readList(decoder);
    }

    public abstract int countOf(Object collection);

    public abstract Object toBuilder(Object collection);

    public final Object readList(BundleDecoder decoder) {
        Object builder = this.createBuilder();

        // Decoded indices are offset by the builder's starting size. For example, a builder that
        // starts with 2 elements receives decoded index 0 at position 2.
        int startIndex = this.sizeOf(builder);
        BundleDecoder structureDecoder = decoder.beginStructure(this.getFlow());
        while (true) {
            int index = structureDecoder.decodeElementIndex(this.getFlow());
            // A return of -1 from decodeElementIndex ends the loop. Each element goes to the
            // position the decoder reports, not to the position of its arrival.
            if (index == -1) {
                break;
            }
            this.readElement(structureDecoder, startIndex + index, builder);
        }
        structureDecoder.endStructure(this.getFlow());
        this.getFlow().getClass();
        return this.build(builder);
    }

}
