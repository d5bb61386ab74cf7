/*
 * Final subclass of BaseState that adds no fields or behavior.
 */
package unnamed;

public final class StatefulHolder extends BaseState {}
