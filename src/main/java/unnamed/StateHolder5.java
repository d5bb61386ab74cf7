/*
 * Holder exposing one ObservableState created per instance.
 */
package unnamed;

public final class StateHolder5 {
    public final ObservableState state = new ObservableState();
}
