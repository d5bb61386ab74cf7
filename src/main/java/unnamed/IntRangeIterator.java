/*
 * Iterates an arithmetic sequence from first to last inclusive, stepping by step, and boxes each
 * value for the plain Iterator interface; removal is unsupported.
 */
package unnamed;

import java.util.Iterator;

public final class IntRangeIterator implements Iterator, ReadOnlyMarker {

   public final int end;

   public final int step;

   public boolean inRange;

   public int nextValue;

   public IntRangeIterator(int first, int last, int step) {
      this.step = step;
      this.end = last;
      boolean hasValues = false;
      if(step > 0) {
         if(first <= last) {
            hasValues = true;
         }
      } else if(first >= last) {
         hasValues = true;
      }

      // An empty range still stores last as nextValue, so the first nextInt finds value equal to
      // end with inRange false and throws.
      this.inRange = hasValues;
      if(!hasValues) {
         first = last;
      }

      this.nextValue = first;
   }

   @Override
   public final boolean hasNext() {
      return this.inRange;
   }

   @Override
   public final Object next() {
      return Integer.valueOf(this.nextInt());
   }

   /**
    * Relies on nextValue landing on end exactly: 1 to 7 by 3 yields 1, 4, 7 and then hasNext turns
    * false.
    */
   public final int nextInt() {
      int value = this.nextValue;
      if(value == this.end) {
         if(this.inRange) {
            this.inRange = false;
            return value;
         }

         UnreachableUtil.throwNoSuchElement();
         return 0;
      }

      this.nextValue = this.step + value;
      return value;
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
