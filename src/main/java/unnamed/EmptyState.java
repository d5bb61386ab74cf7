/*
 * Adds no members; a concrete StateBase with nothing of its own.
 */
package unnamed;

public final class EmptyState extends StateBase {
}
