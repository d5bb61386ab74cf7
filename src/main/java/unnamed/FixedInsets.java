/*
 * An Aligner whose insets are a fixed top value with zero left, right and bottom, whatever the
 * density or layout direction. Two instances are equal exactly when their top values match, and
 * the hash and string forms depend only on that one field.
 */
package unnamed;

public final class FixedInsets implements Aligner {
   public final int top;

   public FixedInsets(int top) {
      this.top = top;
   }

   @Override
   public final int getTop(DensityConverter density) {
      return this.top;
   }

   @Override
   public final int getLeft(DensityConverter density, LayoutDirection direction) {
      return 0;
   }

   @Override
   public final int getRight(DensityConverter density, LayoutDirection direction) {
      return 0;
   }

   @Override
   public final int getBottom(DensityConverter density) {
      return 0;
   }

   @Override
   public final boolean equals(Object other) {
      if(this != other) {
         if(other instanceof FixedInsets) {
            FixedInsets insets = (FixedInsets)other;
            if(this.top == insets.top) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // This is top times 961, with the zero sides adding nothing, so a top of 2 hashes to 1922.
      return this.top * 31 * 31;
   }

   @Override
   public final String toString() {
      return MessageBuilder.append(new StringBuilder("Insets(left=0, top="), this.top, ", right=0, bottom=0)");
   }
}
