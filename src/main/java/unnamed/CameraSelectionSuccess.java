/*
 * Value type pairing the bound camera with a pm3 token; equality and hashing both use the two
 * fields.
 */
package unnamed;

/**
 * Successful camera selection result.
 */
public final class CameraSelectionSuccess implements kf4 {

    public final CameraBinder activeCamera;

    public final pm3 token;

    public CameraSelectionSuccess(CameraBinder activeCamera, pm3 token) {
        this.activeCamera = activeCamera;
        this.token = token;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CameraSelectionSuccess)) return false;
        CameraSelectionSuccess that = (CameraSelectionSuccess) other;
        // Both fields compare by reference, not by equals, so two instances are equal only when
        // they hold the very same camera and token objects.
        if (this.activeCamera != that.activeCamera) return false;
        return this.token == that.token;
    }

    @Override
    public final int hashCode() {
        int result = this.activeCamera.hashCode();
        result = 31 * result + this.token.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "Success(activeCamera=" + this.activeCamera + ", token=" + this.token + ")";
    }
}
