/*
 * Joins CallbackContract and CameraStream into one type that adds no members.
 */
package unnamed;

public interface CaptureCallbacks extends CallbackContract, CameraStream {
}
