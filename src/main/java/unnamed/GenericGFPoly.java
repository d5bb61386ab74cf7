/*
 * Holds a polynomial over a finite field as coefficients ordered from the highest degree down, and
 * supports addition and text display. The constructor strips leading zero coefficients, so
 * coefficients[0] is nonzero except for the zero polynomial, which is stored as the single element
 * 0. isZero and getDegree rely on that normalized form.
 */
package unnamed;

public final class GenericGFPoly {
    public final GaloisField field;
    public final int[] coefficients;

    /**
     * Coefficients are combined with XOR, so this one method serves as both addition and
     * subtraction. Operands must share a field; otherwise the failure is reported and null is
     * returned.
     */
    public final GenericGFPoly addOrSubtract(GenericGFPoly other) {
        GaloisField field = other.field;
        GaloisField field2 = this.field;
        if (!field2.equals(field)) {
            ErrorReporter.fail("GenericGFPolys do not have same GenericGF field");
            return null;
        }
        // A zero operand returns the other polynomial itself, with no new object.
        if (isZero()) {
            return other;
        }
        if (other.isZero()) {
            return this;
        }
        // Picks the longer array so the shorter one can be aligned to its low-degree end.
        int[] larger = other.coefficients;
        int[] smaller = this.coefficients;
        if (smaller.length > larger.length) {
            int[] temp = larger;
            larger = smaller;
            smaller = temp;
        }
        // Example: [1,0,3] plus [5,2] gives lengthDiff 1. The leading 1 is copied, then 0^5=5 and
        // 3^2=1, so the result is [1,5,1]. If the leading terms cancel, as with [3,2] plus [3,7],
        // the constructor trims [0,5] to [5].
        int[] sumDiff = new int[larger.length];
        int lengthDiff = larger.length - smaller.length;
        System.arraycopy(larger, 0, sumDiff, 0, lengthDiff);
        for (int i = lengthDiff; i < larger.length; i++) {
            sumDiff[i] = smaller[i - lengthDiff] ^ larger[i];
        }
        return new GenericGFPoly(field2, sumDiff);
    }

    public final int getDegree() {
        return this.coefficients.length - 1;
    }

    public final boolean isZero() {
        // Checking only the first coefficient is enough because the constructor never leaves a
        // leading zero except in the single-element zero polynomial.
        return this.coefficients[0] == 0;
    }

    @Override
    public final String toString() {
        if (isZero()) {
            return "0";
        }
        StringBuilder sb = new StringBuilder(getDegree() * 8);
        for (int degree = getDegree(); degree >= 0; degree--) {
            int[] coefficients = this.coefficients;
            int i = coefficients[(coefficients.length - 1) - degree];
            if (i != 0) {
                if (i < 0) {
                    if (degree == getDegree()) {
                        sb.append("-");
                    } else {
                        sb.append(" - ");
                    }
                    i = -i;
                } else if (sb.length() > 0) {
                    sb.append(" + ");
                }
                // A coefficient of 1 is omitted on every term except the constant, so such a term
                // prints as just x or x^n.
                if (degree == 0 || i != 1) {
                    GaloisField field = this.field;
                    if (i == 0) {
                        field.getClass();
                        ThrowHelpers.throwIllegalArgument();
                        return null;
                    }
                    int logValue = field.logTable[i];
                    if (logValue == 0) {
                        sb.append('1');
                    } else if (logValue == 1) {
                        sb.append('a');
                    } else {
                        sb.append("a^");
                        sb.append(logValue);
                    }
                }
                if (degree != 0) {
                    if (degree == 1) {
                        sb.append('x');
                    } else {
                        sb.append("x^");
                        sb.append(degree);
                    }
                }
            }
        }
        return sb.toString();
    }

    /**
     * An empty array is rejected. Leading zeros are dropped, for example [0,0,4,1] becomes [4,1],
     * and an all-zero array becomes [0].
     */
    public GenericGFPoly(GaloisField field, int[] coefficients) {
        if (coefficients.length == 0) {
            ThrowHelpers.throwIllegalArgument();
            throw null;
        }
        this.field = field;
        int length = coefficients.length;
        if (length > 1 && coefficients[0] == 0) {
            int i = 1;
            while (i < length && coefficients[i] == 0) {
                i++;
            }
            if (i == length) {
                this.coefficients = new int[]{0};
                return;
            }
            int trimmedLength = length - i;
            int[] trimmed = new int[trimmedLength];
            this.coefficients = trimmed;
            System.arraycopy(coefficients, i, trimmed, 0, trimmedLength);
            return;
        }
        // Without leading zeros, the caller's array is kept as is, not copied.
        this.coefficients = coefficients;
    }
}
