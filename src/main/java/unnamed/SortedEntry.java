/*
 * Mutable map entry that belongs to a MapOwner, is ordered by its Comparable key, and follows the
 * Map.Entry rules for equals, hashCode and toString. setValue asks the owner to check mutability
 * before it replaces the value.
 */
package unnamed;

import java.util.Map;

public final class SortedEntry implements Map.Entry, Comparable {
  public final MapOwner owner;

  public final Comparable key;

  public Object value;

  public SortedEntry(MapOwner mapOwner, Comparable comparable, Object obj) {
    this.owner = mapOwner;
    this.key = comparable;
    this.value = obj;
  }

  @Override
  public final int compareTo(Object obj) {
    SortedEntry mapLikeNode = (SortedEntry) obj;
    // A null key throws NullPointerException here, while equals and hashCode accept null keys. Any
    // argument that is not a SortedEntry fails the cast.
    return key.compareTo(mapLikeNode.key);
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj != this) {
      if (obj instanceof Map.Entry) {
        Map.Entry entry = (Map.Entry) obj;
        Object key = entry.getKey();
        if (this.key == null ? key == null : this.key.equals(key)) {
          Object value = this.value;
          Object value2 = entry.getValue();
          return value == null ? value2 == null : value.equals(value2);
        }
      }
      return false;
    }

    return true;
  }

  @Override
  public final Object getKey() {
    return key;
  }

  @Override
  public final Object getValue() {
    return value;
  }

  @Override
  public final int hashCode() {
    Comparable comparable = this.key;
    int i = 0;
    int hashCode = comparable == null ? 0 : comparable.hashCode();
    Object obj = this.value;
    if (obj != null) {
      i = obj.hashCode();
    }
    // XOR of the key and value hashes, with null counting as 0. This makes the hash match any
    // equal Map.Entry, as the equals above requires.
    return hashCode ^ i;
  }

  @Override
  public final Object setValue(Object obj) {
    // The check runs before the write, so if checkMutable throws, the old value stays in place.
    owner.checkMutable();
    Object obj2 = this.value;
    this.value = obj;
    return obj2;
  }

  @Override
  public final String toString() {
    return key + "=" + value;
  }
}
