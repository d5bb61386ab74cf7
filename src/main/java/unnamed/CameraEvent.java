/*
 * Base type for camera UI events; each subclass must supply its own toString.
 */
package unnamed;

public abstract class CameraEvent implements UiEvent {
    @Override
    public abstract String toString();
}
