/*
 * Abstract NetworkException subtype that adds no fields or methods.
 */
package unnamed;

public abstract class AbstractStateHolder extends NetworkException {}
