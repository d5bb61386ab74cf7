/*
 * Abstract base that holds one Function2 given at construction.
 */
package unnamed;

public abstract class BaseHolder {
    public final Function2 value;

    public BaseHolder(Function2 value) {
        this.value = value;
    }
}
