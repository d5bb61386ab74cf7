/*
 * Value wrapper around an int. Equality and hash depend only on value, and toString delegates to
 * the static format, which builds the text through Hash.concat from the MirrorMode(value= prefix,
 * the number and a closing parenthesis.
 */
package unnamed;

public final class MirrorMode {
    public final int value;

    public MirrorMode(int value) {
        this.value = value;
    }

    public static String format(int value) {
        return Hash.concat("MirrorMode(value=", value, ')');
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof MirrorMode ? this.value == ((MirrorMode) other).value : false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return MirrorMode.format(this.value);
    }

}
