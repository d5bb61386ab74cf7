/*
 * Serializes int arrays element by element with IntSerializer: writeContent encodes each int after
 * its index, and decoding appends each decoded int to an IntArrayBuilder after making room for it.
 */
package unnamed;

public final class IntArraySerializer extends PrimitiveArraySerializer {
   public static final IntArraySerializer INSTANCE = new IntArraySerializer(IntSerializer.INSTANCE);

   public IntArraySerializer(KSerializer eSerializer) {
      super(eSerializer);
   }

   @Override
   public final int collectionSize(Object $this$size) {
      int[] array = (int[])$this$size;
      array.getClass();
      return array.length;
   }

   @Override
   public final void readElement(BundleDecoder decoder, int index, Object builder) {
      IntArrayBuilder intBuilder = (IntArrayBuilder)builder;
      intBuilder.getClass();
      int value = decoder.decodeInt();
      BuilderUtils.ensureSpaceForOne(intBuilder);
      // Room for one more element is ensured first, so the write at index size cannot run past
      // values.
      intBuilder.values[intBuilder.size++] = value;
   }

   @Override
   public final Object toBuilder(Object $this$builder) {
      int[] array = (int[])$this$builder;
      array.getClass();
      IntArrayBuilder builder = new IntArrayBuilder();
      // The builder starts from the given array itself with size equal to its length, so a
      // 3-element array leaves size 3 and later appends go after it.
      builder.values = array;
      builder.size = array.length;
      builder.ensureCapacity(10);
      return builder;
   }

   @Override
   public final Object empty() {
      return new int[0];
   }

   @Override
   public final void writeContent(BundleEncoder encoder, Object content, int size) {
      int[] array = (int[])content;
      encoder.getClass();
      array.getClass();

      // Only the first size elements are written, even if the array is longer.
      for(int index = 0; index < size; ++index) {
         int item = array[index];
         encoder.encodeElement(this.descriptor, index);
         encoder.encodeInt(item);
      }

   }
}
