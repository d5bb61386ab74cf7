/*
 * Callback contract for the end of a stream and for a camera timeout error.
 */
package unnamed;

public interface StreamListener {
    public void onEndOfStream();
    public void onError(CameraTimeoutException exception);
}
