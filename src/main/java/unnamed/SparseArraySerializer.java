/*
 * Encodes and decodes SparseArraySurrogate as a two-element structure: a keys list at index 0 and
 * a values list at index 1. The keys serializer comes from the shared lazy table
 * SparseArraySurrogate.childSerializers. The values use a ListSerializer around the element
 * serializer passed to the constructor. serialize writes both elements in order; deserialize reads
 * them in whatever order the decoder reports.
 */
package unnamed;

import java.util.List;

public final class SparseArraySerializer implements GeneratedSerializer {
   private final SerialKind descriptor;
   public final KSerializer valueSerializer;

   public SparseArraySerializer(KSerializer valueSerializer) {
      // The descriptor declares two elements, which matches the two addElement calls and the
      // indices used below.
      GeneratedDescriptor generated = new GeneratedDescriptor("androidx.savedstate.serialization.serializers.SparseArraySerializer.SparseArraySurrogate", this, 2);
      generated.addElement("keys", false);
      generated.addElement("values", false);
      this.descriptor = generated;
      this.valueSerializer = valueSerializer;
   }

   @Override
   public final KSerializer[] childSerializers() {
      // The order matches the element indices: the keys serializer comes first and the values list
      // serializer second.
      return new KSerializer[]{(KSerializer)SparseArraySurrogate.childSerializers[0].getValue(), new ListSerializer(this.valueSerializer)};
   }

   @Override
   public final void serialize(BundleEncoder encoder, Object value) {
      SparseArraySurrogate surrogate = (SparseArraySurrogate)value;
      SerialKind descriptor = this.descriptor;
      BundleEncoder structure = encoder.beginStructure(descriptor);
      structure.encodeSerializableElement(descriptor, 0, (KSerializer)SparseArraySurrogate.childSerializers[0].getValue(), surrogate.keys);
      structure.encodeSerializableElement(descriptor, 1, new ListSerializer(this.valueSerializer), surrogate.values);
      structure.endStructure(descriptor);
   }

   @Override
   public final KSerializer[] typeParametersSerializers() {
      return new KSerializer[]{this.valueSerializer};
   }

   @Override
   public final Object deserialize(BundleDecoder decoder) {
      SerialKind descriptor = this.descriptor;
      BundleDecoder structure = decoder.beginStructure(descriptor);
      LazyValue[] serializers = SparseArraySurrogate.childSerializers;
      List keys = null;
      boolean decoding = true;
      // Bit 0 marks that keys were seen and bit 1 that values were: both present gives 3, keys
      // alone gives 1. The mask goes to the surrogate constructor, and any missing list is left
      // null.
      int seenFields = 0;
      List values = null;

      while(decoding) {
         // −1 ends the loop; an index other than 0 or 1 throws UnknownFieldIndexException, and a
         // repeated index overwrites the earlier list.
         int index = structure.decodeElementIndex(descriptor);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  throw new UnknownFieldIndexException(index);
               }

               values = (List)structure.decodeSerializableElement(new ListSerializer(this.valueSerializer));
               seenFields |= 2;
            } else {
               KSerializer keySerializer = (KSerializer)serializers[0].getValue();
               keys = (List)structure.decodeSerializableElement(keySerializer);
               seenFields |= 1;
            }
         } else {
            decoding = false;
         }
      }

      structure.endStructure(descriptor);
      return new SparseArraySurrogate<>(seenFields, keys, values);
   }

   @Override
   public final SerialKind getDescriptor() {
      return this.descriptor;
   }
}
