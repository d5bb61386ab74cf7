/*
 * Supplies an int value on demand through a single getter.
 */
package unnamed;

public interface ValueProvider {
    int getValue();
}
