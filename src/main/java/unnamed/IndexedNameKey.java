/*
 * A value key that pairs an int index with a name and is equal to another key only when both parts
 * match.
 */
package unnamed;

public final class IndexedNameKey {
   public final int index;
   public final String name;

   public IndexedNameKey(int index, String name) {
      this.index = index;
      this.name = name;
   }

   @Override
   public final boolean equals(Object other) {
      if(this != other) {
         if(other instanceof IndexedNameKey) {
            IndexedNameKey key = (IndexedNameKey)other;
            if(this.index != key.index || !MediaHelpers.objectsEqual(this.name, key.name)) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      int index = this.index;
      String name = this.name;
      int nameHash;
      if(name != null) {
         nameHash = name.hashCode();
      } else {
         nameHash = 0;
      }

      // The hash is (nameHash + index * 31) * 31 plus Boolean.hashCode(false), and a null name
      // counts as 0. For example, index 1 with a null name gives 961 + 1237 = 2198.
      return (nameHash + Integer.hashCode(index) * 31) * 31 + Boolean.hashCode(false);
   }
}
