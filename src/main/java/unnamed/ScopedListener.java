/*
 * Subscriber subtype that adds no members, usable as a distinct listener type.
 */
package unnamed;

public interface ScopedListener extends Subscriber {
}
