/*
 * Holds a fixed table of shared FieldEntry and PairEntry constants, plus a decode helper that
 * never returns null. Each entry pairs a codec or kind accessor with an accessor or dispatch
 * function. Static fields and blocks run in textual order when the class first loads, so every
 * entry exists before any outside code can read it.
 */
package unnamed;

public abstract class FieldCodecs {
    /**
     * Returns Boolean.FALSE instead of null, so callers can test the result without a null check.
     * When obj is null the decoder is never called. When obj is present the decoder gets the
     * reader and obj, and a null result also becomes FALSE. For example, obj = "x" with a decoder
     * that returns 5 gives 5, while a decoder that returns null gives FALSE.
     */
    public static final Object decodeOrFalse(Object obj, ValueDecoder valueDecoder, DecodeReader decodeReader) {
        Object o;
        return (obj == null || (o = valueDecoder.decode(decodeReader, obj)) == null) ? Boolean.FALSE : o;
    }

    static {
        new FieldEntry(0, new TagCodec((byte) 0, 4), new DispatchFunction(28));
    }

    /**
     * Each FieldEntry takes a leading 0, a TagCodec built with byte 0 and a number (or a
     * KindAccessor), and an IndexAccessor or DispatchFunction. The tag and index numbers are
     * independent of each other and are passed through exactly as written.
     */
    public static final FieldEntry entryB = new FieldEntry(0, new TagCodec((byte) 0, 11), new IndexAccessor(10));
    public static final FieldEntry entryC = new FieldEntry(0, new TagCodec((byte) 0, 23), new IndexAccessor(22));
    public static final FieldEntry entryD = new FieldEntry(0, new KindAccessor(0), new IndexAccessor(24));
    public static final FieldEntry entryE = new FieldEntry(0, new KindAccessor(2), new IndexAccessor(25));
    public static final FieldEntry entryF = new FieldEntry(0, new TagCodec((byte) 0, 9), new IndexAccessor(7));
    public static final FieldEntry entryG = new FieldEntry(0, new TagCodec((byte) 0, 20), new IndexAccessor(18));
    public static final FieldEntry entryH = new FieldEntry(0, new KindAccessor(1), new IndexAccessor(26));
    public static final FieldEntry entryI = new FieldEntry(0, new KindAccessor(3), new IndexAccessor(27));
    /**
     * J and K are the only fields here that end in a DispatchFunction instead of an IndexAccessor.
     */
    public static final FieldEntry entryJ = new FieldEntry(0, new KindAccessor(4), new DispatchFunction(27));
    public static final FieldEntry entryK = new FieldEntry(0, new TagCodec((byte) 0, 5), new DispatchFunction(29));
    public static final FieldEntry entryL = new FieldEntry(0, new TagCodec((byte) 0, 6), new IndexAccessor(0));
    public static final FieldEntry entryM = new FieldEntry(0, new TagCodec((byte) 0, 7), new IndexAccessor(1));
    public static final FieldEntry entryN = new FieldEntry(0, new TagCodec((byte) 0, 8), new IndexAccessor(2));
    public static final FieldEntry entryO = new FieldEntry(0, new TagCodec((byte) 0, 10), new IndexAccessor(3));

    static {
        new FieldEntry(0, new TagCodec((byte) 0, 12), new IndexAccessor(4));
    }

    public static final FieldEntry entryP = new FieldEntry(0, new TagCodec((byte) 0, 13), new IndexAccessor(5));
    /**
     * PairEntry takes no leading int. This one reuses the shared default codec and accessor from
     * ValueCodecs and ListCodecs, so those classes are initialized at this point and their
     * instances are shared, not copied.
     */
    public static final PairEntry pairEntryP = new PairEntry(ValueCodecs.defaultCodec, ListCodecs.defaultAccessor);
    /**
     * The remaining pair entries follow the same tag-plus-index pattern as the FieldEntry
     * constants, only without the leading 0.
     */
    public static final PairEntry pairEntryQ = new PairEntry(new TagCodec((byte) 0, 14), new IndexAccessor(6));
    public static final PairEntry pairEntryR = new PairEntry(new TagCodec((byte) 0, 15), new IndexAccessor(8));
    public static final PairEntry pairEntryS = new PairEntry(new TagCodec((byte) 0, 16), new IndexAccessor(9));
    public static final FieldEntry entryT = new FieldEntry(0, new TagCodec((byte) 0, 17), new IndexAccessor(11));
    public static final FieldEntry entryU = new FieldEntry(0, new TagCodec((byte) 0, 18), new IndexAccessor(12));
    public static final PairEntry pairEntryV = new PairEntry(new TagCodec((byte) 0, 19), new IndexAccessor(13));
    public static final PairEntry pairEntryW = new PairEntry(new TagCodec((byte) 0, 21), new IndexAccessor(14));
    public static final PairEntry pairEntryX = new PairEntry(new TagCodec((byte) 0, 22), new IndexAccessor(15));
    public static final FieldEntry entryY = new FieldEntry(0, new TagCodec((byte) 0, 24), new IndexAccessor(16));
    public static final FieldEntry entryZ = new FieldEntry(0, new TagCodec((byte) 0, 25), new IndexAccessor(17));
    public static final FieldEntry entryAa = new FieldEntry(0, new TagCodec((byte) 0, 26), new IndexAccessor(19));
    public static final PairEntry pairEntryAb = new PairEntry(new TagCodec((byte) 0, 27), new IndexAccessor(20));
    public static final PairEntry pairEntryAc = new PairEntry(new TagCodec((byte) 0, 28), new IndexAccessor(21));
    public static final PairEntry pairEntryAd = new PairEntry(new TagCodec((byte) 0, 29), new IndexAccessor(23));
}
