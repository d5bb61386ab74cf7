/*
 * Wraps a Comparator in a Serializable type and delegates compare, equals, hashCode and toString
 * to it. Two wrappers are equal when their comparators are equal.
 */
package unnamed;

import java.io.Serializable;
import java.util.Comparator;

public final class SerializableComparator extends ArityBase implements Serializable {
    public final Comparator comparator;

    public SerializableComparator(Comparator comparator) {
        super(0);
        // A null comparator throws here, so every method can delegate without a null check.
        comparator.getClass();
        this.comparator = comparator;
    }

    @Override
    public final int compare(Object left, Object right) {
        return this.comparator.compare(left, right);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof SerializableComparator) {
            return this.comparator.equals(((SerializableComparator) other).comparator);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.comparator.hashCode();
    }

    @Override
    public final String toString() {
        return this.comparator.toString();
    }
}
