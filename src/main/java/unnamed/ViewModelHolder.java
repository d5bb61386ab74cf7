/*
 * Holds one mutable StoredValue reference in a public state field.
 */
package unnamed;

public final class ViewModelHolder {
    public StoredValue state;
}
