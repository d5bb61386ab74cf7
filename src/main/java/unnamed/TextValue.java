/*
 * Wraps a string and returns it unchanged from toString; EMPTY comes from Values.of(0).
 */
package unnamed;

public final class TextValue {
    public static final ValueHolder EMPTY = Values.of(0);
    public final String value;
    public TextValue(String value) {
        this.value = value;
    }
    @Override
    public final String toString() {
        return value;
    }
}
