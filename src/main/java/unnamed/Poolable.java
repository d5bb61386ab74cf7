package unnamed;

/**
 * Listener with one required error callback and a required release; the size, frame and rate
 * callbacks and dispose default to doing nothing.
 */
public interface Poolable {
    void onError(CameraTimeoutException exception);

    default void onOutputSizeChanged(int width, int height) {}

    default void onOutputFrameAvailableForRendering(long a, boolean b) {}

    default void onOutputFrameRateChanged(float a) {}

    default void dispose() {}

    void release();
}
