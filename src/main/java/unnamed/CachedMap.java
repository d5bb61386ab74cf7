/*
 * Holds a TableStorage and a write count through MapBase; asMap and toIndex both hand back that
 * same backing storage object.
 */
package unnamed;

import java.util.Map;

public final class CachedMap extends MapBase {
   public static final CachedMap DEFAULT = new CachedMap(TableStorage.EMPTY, 0);

   public CachedMap(TableStorage backing, int writeCount) {
      super(backing, writeCount);
   }

   @Override
   public final Map asMap() {
      return backing;
   }

   @Override
   public final ImmutableMapBase toIndex() {
      return backing;
   }
}
