/*
 * Exposes a shared zero-length float array through the static field empty. The static initializer
 * first sizes a slot table for zero entries, using a capacity of at least seven whenever any size
 * is needed. It fills the metadata words with a fixed pattern and then marks the end position.
 */
package unnamed;

import java.util.Arrays;

public abstract class FloatArrayConstants {
   public static final float[] empty;

   static {
      long[] metadata = SlotTables.empty;
      int size = SlotTables.sizeFor(0);
      int capacity;
      if(size > 0) {
         capacity = Math.max(7, SlotTables.capacityFor(size));
      } else {
         capacity = 0;
      }

      if(capacity != 0) {
         // This rounds capacity plus 8 bytes up to whole longs, so a capacity of 7 gives (22 & -8)
         // >> 3 = 2 words.
         int length = (capacity + 15 & -8) >> 3;
         metadata = new long[length];
         Arrays.fill(metadata, 0, length, -9187201950435737472L);
      }

      // Writes the end-of-table sentinel byte
      int index = capacity >> 3;
      // The word index is capacity / 8 and the byte within it is capacity % 8, so a capacity of 7
      // targets byte 7 of word 0 with a shift of 56.
      int shift = (capacity & 7) << 3;
      long word = metadata[index];
      long mask = 255L << shift;
      metadata[index] = word & ~mask | mask;
      float[] values = new float[capacity];
      empty = new float[0];
   }
}
