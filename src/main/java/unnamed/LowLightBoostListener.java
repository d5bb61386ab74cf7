/*
 * On each capture result, reads the low-light boost state and hands it to a
 * LowLightBoostController. Nothing happens below API level 35, when the controller has no session,
 * when it is unsupported, or when the result does not carry the key.
 */
package unnamed;

import android.hardware.camera2.CaptureResult;
import android.os.Build;

public final class LowLightBoostListener implements CaptureCallback {
    public final LowLightBoostController controller;

    public LowLightBoostListener(LowLightBoostController lowLightBoostController) {
        this.controller = lowLightBoostController;
    }

    @Override // unnamed.CaptureCallback
    public final void onCaptureResult(CameraSession cameraSession, long j, CaptureResultEnvelope captureResultEnvelope) {
        if (Build.VERSION.SDK_INT >= 35) {
            LowLightBoostController lowLightBoostController = this.controller;
            // Both conditions are checked before the metadata is touched, so an idle or
            // unsupported controller costs no lookup.
            if (lowLightBoostController.session == null || !lowLightBoostController.supported) {
                return;
            }
            CaptureResultWrapper captureResultMetadata = captureResultEnvelope.metadata;
            CaptureResult.Key<Integer> CONTROL_LOW_LIGHT_BOOST_STATE = CaptureResult.CONTROL_LOW_LIGHT_BOOST_STATE;
            CONTROL_LOW_LIGHT_BOOST_STATE.getClass();
            captureResultMetadata.getClass();
            Integer num = (Integer) captureResultMetadata.captureResult.get(CONTROL_LOW_LIGHT_BOOST_STATE);
            if (num != null) {
                int iIntValue = num.intValue();
                // A reported state of 1 is applied as 1, and any other state as 0, under the
                // controller's current boostId.
                lowLightBoostController.applyBoost(lowLightBoostController.boostId, iIntValue != 1 ? 0 : 1);
            }
        }
    }
}
