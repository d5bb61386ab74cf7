/*
 * Reacts to a media projection being stopped. Kind 0 stops a ScreenCaptureSession with the reason
 * media_projection. Any other kind logs the event and fails a ScreenshotSession with
 * PROJECTION_UNAVAILABLE and an IllegalStateException. The target must match the kind, or onStop
 * throws a ClassCastException.
 */
package unnamed;

import android.media.projection.MediaProjection;

public final class ProjectionStopCallback extends MediaProjection.Callback {
    public final int kind;
    public final Object target;

    public ProjectionStopCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onStop() {
        int i = this.kind;
        Object target = this.target;
        switch (i) {
            case 0:
                ((ScreenCaptureSession) target).stop("media_projection");
                return;
            default:
                AppLog.log("ScreenshotSession", "projectionCallback: stopped by system");
                ScreenshotSession my = (ScreenshotSession) target;
                IllegalStateException e = new IllegalStateException("The screen capture session was stopped by the system.");
                my.fail(ScreenshotFailure.PROJECTION_UNAVAILABLE, e);
                return;
        }
    }
}
