/*
 * Subscriber subtype that declares no members of its own.
 */
package unnamed;

public interface ExtendedCallbacks extends Subscriber {
}
