/*
 * Holds one final Holder2 value fixed at construction.
 */
package unnamed;

public final class ResultHolder {
    public final Holder2 value;

    public ResultHolder(Holder2 value) {
        this.value = value;
    }
}
