/*
 * Declares no members of its own beyond those it inherits from TagIterator.
 */
package unnamed;

public final class ViewWrapper extends TagIterator {
}
