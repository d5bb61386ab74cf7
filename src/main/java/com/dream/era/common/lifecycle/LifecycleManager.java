package com.dream.era.common.lifecycle;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The state LifecycleSDK reports: the live activities (the last one on top), whether the app is
 * in the foreground (an activity started) and visible (an activity resumed), and the listeners.
 */
public final class LifecycleManager {

    public boolean initialized;
    public boolean foreground;
    public boolean visible;
    public int startedCount;
    public int resumedCount;
    public final LinkedList<Activity> activities = new LinkedList<>();
    public final CopyOnWriteArraySet<WeakReference<AppLifecycleCallback>> callbacks = new CopyOnWriteArraySet<>();

    public static final class Singleton {
        public static final LifecycleManager INSTANCE = new LifecycleManager();
    }

    void onActivityCreated(Activity activity) {
        activities.remove(activity);
        activities.add(activity);
    }

    /**
     * The first started activity brings the app to the foreground: onForeground, then
     * onActivityChanged with the activity it came back on.
     */
    void onActivityStarted(Activity activity) {
        startedCount++;
        if (!foreground) {
            foreground = true;
            for (WeakReference<AppLifecycleCallback> reference : callbacks) {
                AppLifecycleCallback callback = reference.get();
                if (callback != null) {
                    callback.onForeground();
                    callback.onActivityChanged(activity);
                }
            }
        }
    }

    void onActivityResumed(Activity activity) {
        resumedCount++;
        visible = true;
        // A resumed activity is the top one.
        activities.remove(activity);
        activities.add(activity);
    }

    void onActivityPaused() {
        resumedCount = Math.max(0, resumedCount - 1);
        visible = resumedCount > 0;
    }

    /**
     * The last stopped activity sends the app to the background: onBackground, then onTrimMemory.
     */
    void onActivityStopped() {
        startedCount = Math.max(0, startedCount - 1);
        if (startedCount == 0 && foreground) {
            foreground = false;
            for (WeakReference<AppLifecycleCallback> reference : callbacks) {
                AppLifecycleCallback callback = reference.get();
                if (callback != null) {
                    callback.onBackground();
                    callback.onTrimMemory();
                }
            }
        }
    }

    void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
        if (activities.isEmpty()) {
            for (WeakReference<AppLifecycleCallback> reference : callbacks) {
                AppLifecycleCallback callback = reference.get();
                if (callback != null) {
                    callback.onFinish();
                }
            }
        }
    }
}
