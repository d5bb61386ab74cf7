/*
 * Supplies a ComposableState when get is called.
 */
package unnamed;

public interface ValueSupplier {
    ComposableState get();
}
