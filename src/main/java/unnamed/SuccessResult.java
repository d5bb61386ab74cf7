/*
 * Camera result that wraps a bound CameraBinder.
 */
package unnamed;

public final class SuccessResult implements CameraRecord {
    public final CameraBinder activeCamera;

    public SuccessResult(CameraBinder cameraBinder) {
        this.activeCamera = cameraBinder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuccessResult)) {
            return false;
        }
        // Equality uses the identity of activeCamera rather than its equals. hashCode uses the
        // binder's own hashCode, which identical objects always share.
        return this.activeCamera == ((SuccessResult) obj).activeCamera;
    }

    @Override
    public final int hashCode() {
        return this.activeCamera.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(activeCamera=" + this.activeCamera + ')';
    }
}
