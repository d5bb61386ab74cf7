/*
 * Value object holding two flags, back and front, compared and hashed by both.
 */
package unnamed;

public final class ValidationCriteria {
    public final boolean checkBack;
    public final boolean checkFront;

    public ValidationCriteria(boolean checkBack, boolean checkFront) {
        this.checkBack = checkBack;
        this.checkFront = checkFront;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ValidationCriteria)) {
            return false;
        }
        ValidationCriteria other = (ValidationCriteria) obj;
        // Flags are compared by position, so (true, false) and (false, true) are not equal.
        return this.checkBack == other.checkBack && this.checkFront == other.checkFront;
    }

    public final int hashCode() {
        // Example: both flags true give 1231 * 31 + 1231 = 39392.
        return Boolean.hashCode(this.checkFront) + (Boolean.hashCode(this.checkBack) * 31);
    }

    public final String toString() {
        return "ValidationCriteria(checkBack=" + this.checkBack + ", checkFront=" + this.checkFront + ")";
    }
}
