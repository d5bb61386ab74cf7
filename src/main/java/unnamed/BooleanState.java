/*
 * Holds one fixed boolean and returns it boxed as an Object from getValue.
 */
package unnamed;

public final class BooleanState implements ValueHolder {
    public final boolean value;

    public BooleanState(boolean value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return Boolean.valueOf(this.value);
    }
}
