/*
 * Exposes a camera capture result, tagged with its camera id, through a class-keyed lookup, and
 * prints the camera and the frame number.
 */
package unnamed;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

public final class FrameMetadata implements ValueResolver, Unwrappable {

    public final CaptureResult captureResult;
    public final String cameraId;

    public FrameMetadata(CaptureResult captureResult, String cameraId) {
        // getClass() makes a null argument fail here with NullPointerException.
        captureResult.getClass();
        cameraId.getClass();
        this.captureResult = captureResult;
        this.cameraId = cameraId;
    }

    @Override
    public final Object getValue(KClassRef kClassRef) {
        if (kClassRef.equals(ClassKeys.of(CaptureResult.class))) {
            CaptureResult captureResult = this.captureResult;
            captureResult.getClass();
            return captureResult;
        } else if (kClassRef.equals(ClassKeys.of(TotalCaptureResult.class))) {
            CaptureResult captureResult2 = this.captureResult;
            if (captureResult2 instanceof TotalCaptureResult) {
                return captureResult2;
            }
            return null;
        } else {
            return null;
        }
    }

    public final String toString() {
        // The camera id goes through CameraId.withPrefix before printing.
        String cameraId = CameraId.withPrefix(this.cameraId);
        long frameNumber = this.captureResult.getFrameNumber();
        StringBuilder sb = new StringBuilder("FrameMetadata(camera: ");
        sb.append(cameraId);
        sb.append(", frameNumber: ");
        sb.append(frameNumber);
        sb.append(")");
        return sb.toString();
    }
}
