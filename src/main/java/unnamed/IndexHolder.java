/*
 * Immutable holder for a single int index that is set once in the constructor.
 */
package unnamed;

public final class IndexHolder {
    public final int index;

    public IndexHolder(int index) {
        this.index = index;
    }
}
