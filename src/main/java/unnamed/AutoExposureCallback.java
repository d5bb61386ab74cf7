/*
 * Listens for completed camera captures and completes the deferred result with 0 once a frame
 * reports its auto-exposure state as converged, locked or flash-required (CONTROL_AE_STATE 2, 3 or
 * 4) and its exposure compensation as 0.
 */
package unnamed;

import android.hardware.camera2.CaptureResult;

public final class AutoExposureCallback implements CaptureListener {
    public final DeferredResult exposureListener;

    public AutoExposureCallback(DeferredResult exposureListener) {
        this.exposureListener = exposureListener;
    }

    @Override
    public final void onCaptureCompleted(CameraSession cameraSession, long number, FrameInfo frameInfo) {
        CaptureResult.Key key = CaptureResult.CONTROL_AE_STATE;
        FrameMetadata frameMetadata = frameInfo.metadata;
        Integer num = (Integer) frameMetadata.captureResult.get(key);
        Integer num2 = (Integer) frameMetadata.captureResult.get(CaptureResult.CONTROL_AE_EXPOSURE_COMPENSATION);
        CancellableJob cancellableJob = this.exposureListener;
        // When the frame carries no auto-exposure state, a compensation of 0 is enough on its own
        // to complete; a frame with no compensation value never completes.
        if (num != null && num2 != null) {
            int intValue = num.intValue();
            if ((intValue == 2 || intValue == 3 || intValue == 4) && num2.intValue() == 0) {
                cancellableJob.complete(0);
            }
        } else if (num2 != null && num2.intValue() == 0) {
            cancellableJob.complete(0);
        }
    }
}
