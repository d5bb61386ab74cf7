/*
 * Event carrying a camera identifier string; toString shows the identifier formatted through
 * CameraId.withPrefix.
 */
package unnamed;

/** Indicates a camera has become available. */
public final class CameraAvailable extends CameraEvent {

  public final String camera;

  public CameraAvailable(String camera) {
    this.camera = camera;
  }

  @Override
  public final String toString() {
    return "CameraAvailable(camera=" + CameraId.withPrefix(camera) + ")";
  }
}
