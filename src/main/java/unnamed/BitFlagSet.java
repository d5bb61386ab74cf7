/*
 * Wraps a FlagStorage and reports whether any of several bit positions is set. Equality compares
 * the storage objects, while the hash is taken from the storage's flags field.
 */
package unnamed;

public final class BitFlagSet {

   public final FlagStorage bits;

   public BitFlagSet(FlagStorage bits) {
      this.bits = bits;
   }

   /**
    * Returns true at the first index whose bit is set. An empty argument list returns false.
    */
   public final boolean containsAnyBit(int... flags) {
      for (int flag : flags) {
         if (this.bits.flags.get(flag)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof BitFlagSet)) {
         return false;
      }
      BitFlagSet set = (BitFlagSet) other;
      return this.bits.equals(set.bits);
   }

   @Override
   public final int hashCode() {
      return this.bits.flags.hashCode();
   }
}
