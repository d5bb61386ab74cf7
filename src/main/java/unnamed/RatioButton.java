/*
 * Holds two values as a pair whose fields are fixed after construction. equals compares both with
 * a null-tolerant check. hashCode is 31 × hash(first) + hash(second), with null counted as 0, so
 * (null, null) hashes to 0. toString prints "(first, second)".
 */
package unnamed;

import java.io.Serializable;

public final class RatioButton implements Serializable {
   public final Object first;
   public final Object second;

   public RatioButton(Object first, Object second) {
      this.first = first;
      this.second = second;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RatioButton)) {
         return false;
      } else {
         RatioButton pair = (RatioButton)other;
         if (!MediaHelpers.objectsEqual(this.first, pair.first)) {
            return false;
         } else {
            return MediaHelpers.objectsEqual(this.second, pair.second);
         }
      }
   }

   @Override
   public final int hashCode() {
      int secondHash = 0;
      Object value = this.first;
      int result;
      if (value == null) {
         result = 0;
      } else {
         result = value.hashCode();
      }
      // Multiplying first by 31 keeps (a, b) and (b, a) from hashing alike in general.
      result *= 31;
      value = this.second;
      if (value != null) {
         secondHash = value.hashCode();
      }
      return result + secondHash;
   }

   @Override
   public final String toString() {
      return "(" + this.first + ", " + this.second + ')';
   }
}
