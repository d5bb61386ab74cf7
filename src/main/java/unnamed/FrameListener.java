/*
 * Callback contract for per-frame work in which only onFrame must be implemented; priority,
 * per-index delay, attach and tick hooks default to 0 or do nothing.
 */
package unnamed;

public interface FrameListener {
    default int getPriority() {
        return 0;
    }

    default long getDelay(int index) {
        return 0L;
    }

    void onFrame();

    default void onAttach(TaggedFunction tag) {
    }

    default void onTick(int index, long time) {
    }
}
