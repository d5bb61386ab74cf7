/*
 * Keeps entries in a ScatterMap; each sweep flags every stored entry expired and evicts those
 * whose refCount is zero or below, releasing their resource through evict.
 */
package unnamed;

public final class ExpiringCache extends CacheSweeper {
   public final ScatterMap entries;

   public ExpiringCache() {
      long[] emptyGroup = ScatterMapDefaults.EMPTY_GROUP;
      this.entries = new ScatterMap();
   }

   // Marks every entry as expired and evicts those that are no longer referenced.
   @Override
   public final void sweep() {
      ScatterMap current = this.entries;
      ScatterMap snapshot;
      if (current.isEmpty()) {
         snapshot = ScatterMapDefaults.EMPTY_MAP;
         snapshot.getClass();
      } else {
         // Scanning a copy lets evict remove keys from entries without altering the table being
         // walked; an empty map uses the shared empty instance instead.
         snapshot = new ScatterMap(current.size);
         snapshot.putAll(current);
      }

      Object[] slots = snapshot.slots;
      long[] metadata = snapshot.metadata;
      int lastGroup = metadata.length - 2;
      if (lastGroup >= 0) {
         int group = 0;
         while (true) {
            long control = metadata[group];
            // Skip groups whose eight slots are all empty or deleted.
            if ((~control << 7 & control & 0x8080808080808080L) != -9187201950435737472L) {
               // Gives 8 for every group before the last; for the last group, group - lastGroup is
               // 0, ~0 >>> 31 is 1, so only 7 slots are scanned.
               int slotCount = 8 - (~(group - lastGroup) >>> 31);

               for(int slot = 0; slot < slotCount; ++slot) {
                  // A low control byte below 128 marks an occupied slot; shifting control right by
                  // 8 brings the next slot's byte into the low position.
                  if ((0xffL & control) < 128L) {
                     ExpiringEntry entry = (ExpiringEntry)slots[(group << 3) + slot];
                     entry.expired = true;
                     if (entry.refCount <= 0) {
                        this.evict(entry.key);
                     }
                  }

                  control >>= 8;
               }

               // Only the last group yields a count other than 8, so the sweep ends after it.
               if (slotCount != 8) {
                  return;
               }
            }

            if (group == lastGroup) {
               return;
            }

            ++group;
         }
      }

   }

   /**
    * Removes the entry from the map and releases its resource.
    */
   public final void evict(Object key) {
      ExpiringEntry entry = (ExpiringEntry)this.entries.remove(key);
      if (entry != null) {
         entry.resource.release();
      }

   }
}
