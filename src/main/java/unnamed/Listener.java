/*
 * Both callbacks default to doing nothing, so implementers override only what they need.
 */
package unnamed;

public interface Listener {
    default void onStart() {
    }

    default void onStop() {
    }
}
