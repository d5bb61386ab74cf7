/*
 * Chains comparators so that each later one only breaks ties left by the earlier ones. The
 * constructor fixes the chain at two key comparators. Equality, hashing and the text form all
 * follow the array's contents in order.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Comparator;

public final class CompoundComparator extends Ordering implements Serializable {
    public final Comparator[] comparators;

    public CompoundComparator(KeyComparator keyComparator, KeyComparator keyComparator2) {
        super(0);
        // Array order is priority order: the first comparator decides unless it returns 0.
        this.comparators = new Comparator[]{keyComparator, keyComparator2};
    }

    @Override
    public final int compare(Object left, Object right) {
        // Tries each comparator in turn and returns the first nonzero result, or 0 when every
        // comparator reports a tie. For example, if the first returns 0 and the second returns -3,
        // the result is -3.
        int i = 0;
        while (true) {
            Comparator[] comparatorArr = this.comparators;
            if (i < comparatorArr.length) {
                int compare = comparatorArr[i].compare(left, right);
                if (compare == 0) {
                    i++;
                } else {
                    return compare;
                }
            } else {
                return 0;
            }
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof CompoundComparator) {
            // Two chains are equal only when they hold equal comparators in the same positions.
            return Arrays.equals(this.comparators, ((CompoundComparator) object).comparators);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.comparators);
    }

    @Override
    public final String toString() {
        return MessageBuilder.appendAndClose(new StringBuilder("Ordering.compound("), Arrays.toString(this.comparators), ")");
    }
}
