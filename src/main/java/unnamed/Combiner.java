/*
 * Combines four arbitrary values into one result, as a kind of composable state.
 */
package unnamed;

public interface Combiner extends ComposableState {

    Object combine(Object first, Object second, Object third, Object fourth);
}
