/*
 * Feeds activity events into a lifecycle and installs the lifecycle report fragment on an
 * activity.
 */
package unnamed;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Build;

public abstract class LifecycleHelper {
    /**
     * Passes activityEvent on only when the activity is a Session whose lifecycle is a
     * LifecycleRegistrar; any other activity is ignored.
     */
    public static void registerListener(Activity activity, Event2 activityEvent) {
        if (activity instanceof Session) {
            LifecycleRegistrar lifecycle = ((Session) activity).getLifecycle();
            if (lifecycle instanceof LifecycleRegistrar) {
                lifecycle.handleEvent(activityEvent);
            }
        }
    }

    public static void initLifecycleDispatcher(Activity activity) {
        LifecycleReportFragment fragment;
        // From API 29 on, callbacks are also registered on the activity itself; the fragment below
        // is added on every API level.
        if (Build.VERSION.SDK_INT >= 29) {
            LifecycleReportFragment.LifecycleCallbacks.Companion.getClass();
            activity.registerActivityLifecycleCallbacks(new LifecycleReportFragment.LifecycleCallbacks());
        }
        FragmentManager fm = activity.getFragmentManager();
        // The report fragment is added only once per activity.
        if (fm.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
            fragment = new LifecycleReportFragment();
            fm.beginTransaction().add(fragment, "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag").commit();
            // Runs the commit at once, so a later call finds the tag and does not add a second
            // fragment.
            fm.executePendingTransactions();
        }
    }
}
