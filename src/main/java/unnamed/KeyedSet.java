/*
 * Pairs a set of elements with an optional owner, and equality and hashing use both. The shared
 * EMPTY instance has no elements and a null owner.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Set;

public final class KeyedSet {

    public static final KeyedSet EMPTY;

    public final Set elements;
    public final PipelineBuilder owner;

    static {
        ArrayList list = new ArrayList<>();
        EMPTY = new KeyedSet(CollectionUtils.toSet(list), null);
    }

    public KeyedSet(Set elements, PipelineBuilder owner) {
        this.elements = elements;
        this.owner = owner;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof KeyedSet) {
            KeyedSet other = (KeyedSet) o;
            return other.elements.equals(elements) && MediaHelpers.objectsEqual(other.owner, owner);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // With an element hash of 0 and a null owner this gives (0 + 1517) * 41 = 62197.
        int result = (elements.hashCode() + 1517) * 41;
        int ownerHash = owner != null ? owner.hashCode() : 0;
        return result + ownerHash;
    }
}
