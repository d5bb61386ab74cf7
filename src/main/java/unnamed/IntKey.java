/*
 * Wraps an int as a key whose equality and hash are the int itself, so equal values share a hash.
 */
package unnamed;

public final class IntKey {
    public final int value;

    public IntKey(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof IntKey)) {
            return false;
        }
        int other = ((IntKey) o).value;
        return this.value == other;
    }

    @Override
    public final int hashCode() {
        return value;
    }
}
