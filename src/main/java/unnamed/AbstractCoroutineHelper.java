/*
 * Declares an abstract subtype of CoroutineHelperBase that adds no members of its own.
 */
package unnamed;

public abstract class AbstractCoroutineHelper extends CoroutineHelperBase {}
