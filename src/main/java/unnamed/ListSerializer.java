/*
 * Serializes Object arrays whose elements share one component class. Encoding walks the array
 * through an ArrayIterator. Decoding inserts elements into an ArrayList builder by index, and
 * toResult then copies the list into an array of exactly that class.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class ListSerializer extends CollectionSerializerBase {
   public final KotlinClass componentType;
   public final ArrayDescriptor listType;

   public ListSerializer(KotlinClass componentType, BundleTypeAdapter elementSerializer) {
      super(elementSerializer);
      this.componentType = componentType;
      // requireNonNull makes construction fail at once if the element serializer has no
      // descriptor.
      this.listType = new ArrayDescriptor(Objects.requireNonNull(elementSerializer.getDescriptor()), 0);
   }

   @Override
   public final SerialKind getDescriptor() {
      return this.listType;
   }

   @Override
   public final Object builder() {
      return new ArrayList<>();
   }

   @Override
   public final int builderSize(Object builder) {
      ArrayList list = (ArrayList) builder;
      return list.size();
   }

   @Override
   public final Iterator collectionIterator(Object collection) {
      Object[] array = (Object[]) collection;
      return new ArrayIterator(array);
   }

   @Override
   public final int collectionSize(Object collection) {
      Object[] array = (Object[]) collection;
      return array.length;
   }

   @Override
   public final void insert(int index, Object builder, Object element) {
      ArrayList list = (ArrayList) builder;
      // The index must be at most the current size; later elements shift right.
      list.add(index, element);
   }

   @Override
   public final Object toResult(Object builder) {
      ArrayList list = (ArrayList) builder;
      // A String component with three collected elements gives a String[3]. Because it is sized
      // exactly, toArray fills and returns this same array.
      Object destination = Array.newInstance(Assertions.javaClass(this.componentType), list.size());
      Object[] result = list.toArray((Object[]) destination);
      return result;
   }

   @Override
   public final Object toBuilder(Object collection) {
      throw null;
   }
}
