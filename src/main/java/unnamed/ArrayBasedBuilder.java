/*
 * Accumulates elements into a growable Object array: add and addAll reserve room through
 * ensureCapacity before writing at index size, and addAll lets an ArrayCollection copy itself in
 * directly instead of iterating.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public abstract class ArrayBasedBuilder extends CollectionBuilder {
   public Object[] contents;
   public int size;
   public boolean forceCopy;

   public ArrayBasedBuilder(int initialCapacity) {
      Defaults.checkNonNegative(initialCapacity, "initialCapacity");
      this.contents = new Object[initialCapacity];
      this.size = 0;
   }

   public final void add(Object element) {
      // Calling getClass on element throws NullPointerException for null, so null is never stored.
      element.getClass();
      this.ensureCapacity(1);
      this.contents[this.size++] = element;
   }

   public final void addAll(Iterable elements) {
      if (elements instanceof Collection) {
         Collection c = (Collection) elements;
         this.ensureCapacity(c.size());
         if (c instanceof ArrayCollection) {
            this.size = ((ArrayCollection) c).copyInto(this.size, this.contents);
            return;
         }
      }

      Iterator iterator = elements.iterator();

      while (iterator.hasNext()) {
         Object element = iterator.next();
         this.append(element);
      }

   }

   public final void ensureCapacity(int minCapacity) {
      Object[] contents = this.contents;
      int newCapacity = CollectionBuilder.newCapacity(contents.length, this.size + minCapacity);
      // forceCopy makes the next call copy the array even when it is already large enough, then
      // clears the flag.
      if (newCapacity > contents.length || this.forceCopy) {
         this.contents = Arrays.copyOf(this.contents, newCapacity);
         this.forceCopy = false;
      }

   }
}
