/*
 * Applies a stored requested orientation to an Activity when a() runs.
 */
package unnamed;

import android.app.Activity;

public final class OrientationLockAction implements zd1 {
    public final Activity activity;
    public final int requestedOrientation;

    public OrientationLockAction(Activity activity, int requestedOrientation) {
        this.activity = activity;
        this.requestedOrientation = requestedOrientation;
    }

    @Override
    public final void a() {
        Activity activity = this.activity;
        // Leave the orientation alone while the activity is only being recreated.
        if (!activity.isChangingConfigurations()) {
            // The value goes straight to Activity.setRequestedOrientation, so it must be one of
            // the ActivityInfo SCREEN_ORIENTATION constants.
            activity.setRequestedOrientation(this.requestedOrientation);
        }

    }
}
