/*
 * Listener whose event and progress callbacks default to no-ops, so implementers override only
 * what they need.
 */
package unnamed;

public interface ProgressListener2 {
    default void onEvent() {
    }

    default void onProgress(ProgressEvent p1, long p2) {
    }
}
