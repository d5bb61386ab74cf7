/*
 * Immutable UI-state value that wraps the last camera error. Equality compares the wrapped error
 * with MediaHelpers.objectsEqual, and the hash is taken from that error's code field.
 */
package unnamed;

public final class CameraError implements CameraUiState {
    public final CameraErrorInfo lastCameraError;

    public CameraError(CameraErrorInfo lastCameraError) {
        super();
        this.lastCameraError = lastCameraError;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof CameraError))
            return false;
        CameraError that = (CameraError) other;
        if (!MediaHelpers.objectsEqual(lastCameraError, that.lastCameraError)) return false;
        return ((false || true));
    }

    @Override
    public final int hashCode() {
        CameraErrorInfo local;
        int result = 0;
        local = lastCameraError;
        // A null error hashes to 0. Otherwise only the error's code field feeds the hash, so
        // errors that differ in nothing but other fields hash alike.
        if (local == null) result = 0;
        else result = Integer.hashCode(local.code);
        return result;
    }

    @Override
    public final String toString() {
        CameraErrorInfo cameraError = this.lastCameraError;
        return "Error(lastCameraError=" + cameraError + ")";
    }
}
