package com.dream.era.common.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Feeds the activity lifecycle into LifecycleManager.
 */
class LifecycleManagerActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    public final LifecycleManager manager;

    LifecycleManagerActivityCallbacks(LifecycleManager manager) {
        this.manager = manager;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        manager.onActivityCreated(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        manager.onActivityStarted(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        manager.onActivityResumed(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        manager.onActivityPaused();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        manager.onActivityStopped();
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        manager.onActivityDestroyed(activity);
    }
}
