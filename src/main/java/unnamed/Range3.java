/*
 * Range of comparable values bounded by two cuts and used as a predicate. The constructor rejects
 * bounds that compare out of order, a lower cut of ABOVE_ALL or an upper cut of BELOW_ALL, and
 * describes the bad range in the same text form toString builds. of wraps the lower Long in a
 * CutImpl with code 2 and the upper in a CutValueImpl.
 */
package unnamed;

import java.io.Serializable;

public final class Range3 implements Predicate, Serializable {

    public static final int version = 0;

    static {
        // Built once at class load; the constructor validates the bounds.
        new Range3(CutImpl.BELOW_ALL, CutImpl.ABOVE_ALL);
    }

    public final Cut lowerBound;

    public final Cut upperBound;

    public Range3(Cut lower, Cut upper) {
        this.lowerBound = lower;
        this.upperBound = upper;
        // Cuts that compare equal pass this check.
        if (lower.compareTo(upper) > 0
                || lower == CutImpl.ABOVE_ALL
                || upper == CutImpl.BELOW_ALL) {
            StringBuilder sb = new StringBuilder(16);
            lower.describeAsLowerBound(sb);
            sb.append("..");
            upper.describeAsUpperBound(sb);
            ErrorReporter.throwInvalidArgument("Invalid range: ".concat(sb.toString()));
            throw null;
        }
    }

    public static Range3 of(Long l, Long u) {
        CutImpl lower = new CutImpl(l, 2);
        CutValueImpl upper =
                new CutValueImpl(u);
        return new Range3(lower, upper);
    }

    @Override
    public boolean apply(Object input) {
        ((Comparable) input).getClass();
        // A null input fails with NullPointerException, and a non-Comparable one with
        // ClassCastException, before either cut is asked. A match needs the lower cut's isLessThan
        // to hold for the input and the upper cut's not to hold.
        if (lowerBound.isLessThan(((Comparable) input))) {
            if (!upperBound.isLessThan(((Comparable) input))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean equals(Object object) {
        if (object instanceof Range3) {
            Range3 other = (Range3) object;
            return lowerBound.equals(other.lowerBound)
                    && upperBound.equals(other.upperBound);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = lowerBound.hashCode();
        // Combines both bounds with the usual 31 multiplier, so ranges with equal bounds also
        // share a hash.
        result = 31 * result + upperBound.hashCode();
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(16);
        lowerBound.describeAsLowerBound(sb);
        sb.append("..");
        upperBound.describeAsUpperBound(sb);
        String s = sb.toString();
        return s;
    }

}
