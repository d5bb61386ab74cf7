/*
 * Key that pairs another key with an int index; it equals another pair only when both parts match.
 */
package unnamed;

public final class KeyIndexPair extends BaseKey {
    public final BaseKey inner;
    public final int index;

    public KeyIndexPair(BaseKey baseKey, int i) {
        this.inner = baseKey;
        this.index = i;
    }

    @Override
    public final boolean equals(Object other) {
        // A null argument fails the instanceof check, so equals returns false.
        if (other instanceof KeyIndexPair) {
            KeyIndexPair pair = (KeyIndexPair) other;
            if (pair.inner.equals(this.inner) && pair.index == this.index) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For example, an inner hash of 7 and an index of 2 give 7 + 2 * 31 = 69.
        return this.inner.hashCode() + this.index * 31;
    }
}
