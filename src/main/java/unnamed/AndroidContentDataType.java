/*
 * Wraps one int autofill type as a value object. Two instances are equal exactly when their ints
 * match, and hashCode is Integer.hashCode of that int, so two instances built from 3 compare equal
 * and hash alike. toString hands a prefix, the int and a closing parenthesis to Hash.concatInt.
 */
package unnamed;

public final class AndroidContentDataType {
    public final int androidAutofillType;

    public AndroidContentDataType(final int androidAutofillType) {
        this.androidAutofillType = androidAutofillType;
    }

    @Override
    public boolean equals(final Object o) {
        if (o instanceof AndroidContentDataType) {
            return this.androidAutofillType == ((AndroidContentDataType)o).androidAutofillType;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.androidAutofillType);
    }

    @Override
    public String toString() {
        return Hash.concatInt("AndroidContentDataType(androidAutofillType=", this.androidAutofillType, ')');
    }
}
