/*
 * Activity callbacks that keep the shared LifecycleDispatcher's counters current. Pauses and stops
 * decrement the counters. When the started count falls to zero, ON_STOP is sent and stopSent is
 * set, so ResumedCallbacks can later send ON_START. Each pre-create registers a ResumedCallbacks
 * for that activity, and it handles the incrementing side.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

public final class LifecycleDispatchCallbacks extends ActivityLifecycleCallbacks {
    final LifecycleDispatcher dispatcher;

    public LifecycleDispatchCallbacks(LifecycleDispatcher lifecycleDispatcher) {
        this.dispatcher = lifecycleDispatcher;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        activity.getClass();
        // From SDK 29 on the method returns at once. Below that, the report fragment found by tag
        // must already exist, or getClass throws NullPointerException.
        if (Build.VERSION.SDK_INT >= 29) {
            return;
        }
        int i = ReportFragment.DEFAULT_VALUE;
        Fragment fragment = activity.getFragmentManager().findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag");
        fragment.getClass();
        ((ReportFragment) fragment).lifecycleCallbacks = this.dispatcher.callbacks;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        activity.getClass();
        LifecycleDispatcher lifecycleDispatcher = this.dispatcher;
        int i = lifecycleDispatcher.resumedCounter - 1;
        lifecycleDispatcher.resumedCounter = i;
        // Only the last resumed activity to pause posts the dispatcher's runnable, delayed 700 ms.
        if (i == 0) {
            Handler handler = lifecycleDispatcher.handler;
            handler.getClass();
            handler.postDelayed(lifecycleDispatcher.runnable, 700L);
        }
    }

    @Override
    public void onActivityPreCreated(Activity activity, Bundle bundle) {
        activity.getClass();
        LifecycleRegistrar.register(activity, new ResumedCallbacks(this.dispatcher));
    }

    @Override
    public void onActivityStopped(Activity activity) {
        activity.getClass();
        LifecycleDispatcher lifecycleDispatcher = this.dispatcher;
        int i = lifecycleDispatcher.startedCounter - 1;
        lifecycleDispatcher.startedCounter = i;
        // ON_STOP is sent only when the count reaches exactly zero and isDispatchNeeded is set.
        if (i == 0 && lifecycleDispatcher.isDispatchNeeded) {
            lifecycleDispatcher.lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_STOP);
            lifecycleDispatcher.stopSent = true;
        }
    }
}
