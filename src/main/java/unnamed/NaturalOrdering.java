/*
 * Orders objects by their own compareTo: kind 0 sorts ascending and kind 1 sorts descending. The
 * two shared instances return each other from reverse.
 */
package unnamed;

import java.io.Serializable;

public final class NaturalOrdering extends Ordering implements Serializable {
    public static final NaturalOrdering NATURAL = new NaturalOrdering(0);
    public static final NaturalOrdering REVERSE = new NaturalOrdering(1);
    public final int kind;

    public NaturalOrdering(int i) {
        super(0);
        this.kind = i;
    }

    public final Ordering reverse() {
        switch (this.kind) {
            case 0:
                return REVERSE;
            default:
                return NATURAL;
        }
    }

    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Comparable comparable = (Comparable) obj;
                Comparable comparable2 = (Comparable) obj2;
                // The getClass calls throw NullPointerException for a null argument before any
                // comparison.
                comparable.getClass();
                comparable2.getClass();
                return comparable.compareTo(comparable2);
            default:
                Comparable comparable3 = (Comparable) obj;
                Comparable comparable4 = (Comparable) obj2;
                // Only the first argument is null-checked here. Identical references return 0
                // without calling compareTo, and otherwise the arguments are swapped; for example
                // compare(1, 2) evaluates 2.compareTo(1), a positive result.
                comparable3.getClass();
                if (comparable3 == comparable4) {
                    return 0;
                }
                return comparable4.compareTo(comparable3);
        }
    }

    public final String toString() {
        switch (this.kind) {
            case 0:
                return "Ordering.natural()";
            default:
                return "Ordering.natural().reverse()";
        }
    }
}
