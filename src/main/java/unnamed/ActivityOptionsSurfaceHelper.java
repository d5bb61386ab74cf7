/*
 * Static helpers that pass fixed integer modes to
 * ActivityOptions.setPendingIntentBackgroundActivityStartMode and SurfaceView.setSurfaceLifecycle.
 */
package unnamed;

import android.app.ActivityOptions;
import android.view.SurfaceView;

public abstract class ActivityOptionsSurfaceHelper {
    /**
     * Returns the setter's result for chaining; the method below makes the same call and drops the
     * result.
     */
    public static ActivityOptions withBackgroundActivityStart(ActivityOptions activityOptions) {
        return activityOptions.setPendingIntentBackgroundActivityStartMode(1);
    }

    public static void allowBackgroundActivityStart(ActivityOptions activityOptions) {
        activityOptions.setPendingIntentBackgroundActivityStartMode(1);
    }

    public static void setForegroundSurfaceLifecycle(SurfaceView surfaceView) {
        surfaceView.setSurfaceLifecycle(2);
    }
}
