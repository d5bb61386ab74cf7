/*
 * Holds one shared value holder, created from zero, for use as a default.
 */
package unnamed;

public abstract class SharedDefaults2 {
  public static final ValueHolder DEFAULT_VALUE = ValueHolders.create(0);
}
