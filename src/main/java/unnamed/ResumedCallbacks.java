/*
 * Per-activity callbacks that pass resume events to the shared LifecycleDispatcher and count
 * started activities.
 */
package unnamed;

import android.app.Activity;

public final class ResumedCallbacks extends ActivityLifecycleCallbacks {
    final LifecycleDispatcher dispatcher;

    public ResumedCallbacks(LifecycleDispatcher lifecycleDispatcher) {
        this.dispatcher = lifecycleDispatcher;
    }

    @Override
    public void onActivityPostResumed(Activity activity) {
        activity.getClass();
        this.dispatcher.onResumed();
    }

    @Override
    public void onActivityPostStarted(Activity activity) {
        activity.getClass();
        LifecycleDispatcher lifecycleDispatcher = this.dispatcher;
        int i = lifecycleDispatcher.startedCounter + 1;
        lifecycleDispatcher.startedCounter = i;
        // ON_START is sent only for the first started activity, and only if an ON_STOP was
        // recorded earlier, so repeated starts do not send it again.
        if (i == 1 && lifecycleDispatcher.stopSent) {
            lifecycleDispatcher.lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_START);
            lifecycleDispatcher.stopSent = false;
        }
    }
}
