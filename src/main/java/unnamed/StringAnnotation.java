/*
 * Wraps one string as a Binding whose equality and hash follow that string, so two instances
 * holding equal strings behave as the same key in hashed collections.
 */
package unnamed;

/** Annotation holding a single string value. */
public final class StringAnnotation implements Binding {
    public final String value;

    public StringAnnotation(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof StringAnnotation) {
            return value.equals(((StringAnnotation) obj).value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final String toString() {
        return "StringAnnotation(value=" + value + ")";
    }
}
