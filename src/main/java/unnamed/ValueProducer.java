/*
 * A composable state source with one invoke method that takes no arguments and returns an Object.
 */
package unnamed;

public interface ValueProducer extends ComposableState {
   Object invoke();
}
