/*
 * Presents a long array as a read-only Collection of ULong values. Every mutator throws
 * UnsupportedOperationException. Queries unwrap a ULong's data field and search the array, and
 * iteration walks the same array through an ObjectIterator. The constructor stores the given array
 * itself, so size, isEmpty and lookups see any later writes to it.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public final class ReadOnlyULongCollection implements Collection, KMappedMarker {

   public final long[] storage;

   public ReadOnlyULongCollection(long[] storage) {
      this.storage = storage;
   }

   @Override
   public final boolean add(Object element) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final boolean addAll(Collection elements) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final void clear() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final boolean contains(Object element) {
      // Elements that are not ULong, including null, are reported absent rather than raising an
      // error.
      if (!(element instanceof ULong)) {
         return false;
      }
      long value = ((ULong) element).data;
      return ArraysKt.contains(this.storage, value);
   }

   @Override
   public final boolean containsAll(Collection elements) {
      elements.getClass();
      Iterable iterable = elements;
      // An empty argument is contained trivially. Otherwise the first element that is not a ULong,
      // or whose value is not in the array, returns false.
      if (!elements.isEmpty()) {
         for (Object element : iterable) {
            if (element instanceof ULong) {
               long value = ((ULong) element).data;
               if (ArraysKt.contains(this.storage, value)) {
                  continue;
               }
            }
            return false;
         }
      }

      return true;
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof ReadOnlyULongCollection) {
         long[] otherStorage = ((ReadOnlyULongCollection) other).storage;
         if (this.storage.equals(otherStorage)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      // Hashes the array contents, so two wrappers over arrays with equal contents share a hash.
      return Arrays.hashCode(this.storage);
   }

   @Override
   public final boolean isEmpty() {
      return this.storage.length == 0;
   }

   @Override
   public final Iterator iterator() {
      return new ObjectIterator(5, this.storage);
   }

   @Override
   public final boolean remove(Object element) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final boolean removeAll(Collection elements) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final boolean retainAll(Collection elements) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final int size() {
      return this.storage.length;
   }

   @Override
   public final Object[] toArray(Object[] array) {
      array.getClass();
      return ErrorMessages.toArray(this, array);
   }

   @Override
   public final String toString() {
      // Prints the values in array order; for example, storage {1, 2} renders as
      // ULongArray(storage=[1, 2]).
      return "ULongArray(storage=" + Arrays.toString(this.storage) + ")";
   }

   @Override
   public final Object[] toArray() {
      return ErrorMessages.toArray(this);
   }
}
