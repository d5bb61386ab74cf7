/*
 * Video rendering callbacks, all no-ops by default, so implementers override only the ones they
 * need.
 */
package unnamed;

public interface rj6 {
    public static final qj6 a = new qj6();

    default void onError(tj6 error) {
    }

    default void onFirstFrameRendered() {
    }

    default void onFrameAvailableForRendering() {
    }

    default void onFrameDropped() {
    }

    default void onVideoSizeChanged(vj6 videoSize) {
    }
}
