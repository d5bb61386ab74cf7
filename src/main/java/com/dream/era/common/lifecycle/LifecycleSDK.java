/*
 * Static facade over the shared LifecycleManager singleton. init registers a
 * LifecycleManagerActivityCallbacks for that manager once, and the getters read the manager's
 * foreground, visible and activities fields. Callbacks live as weak references in a copy-on-write
 * set, so iterating it tolerates concurrent adds.
 */
package com.dream.era.common.lifecycle;

import android.app.Activity;
import android.app.Application;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.concurrent.CopyOnWriteArraySet;

public class LifecycleSDK {

    public static void init(Application application) {
        LifecycleManager manager = LifecycleManager.Singleton.INSTANCE;
        // register only once
        if (!manager.initialized) {
            manager.initialized = true;
            application.registerActivityLifecycleCallbacks(new LifecycleManagerActivityCallbacks(manager));
        }
    }

    public static boolean isForeground() {
        return LifecycleManager.Singleton.INSTANCE.foreground;
    }

    public static boolean isVisible() {
        return LifecycleManager.Singleton.INSTANCE.visible;
    }

    public static Activity getTopActivity() {
        LinkedList<Activity> activities = LifecycleManager.Singleton.INSTANCE.activities;
        // The last entry of the list is treated as the top; a null or empty list yields null.
        return activities != null && !activities.isEmpty() ? activities.getLast() : null;
    }

    public static void addCallback(AppLifecycleCallback callback) {
        LifecycleManager manager = LifecycleManager.Singleton.INSTANCE;
        if (callback == null) {
            return;
        }
        CopyOnWriteArraySet<WeakReference<AppLifecycleCallback>> callbacks = manager.callbacks;
        // skip callbacks that are already registered
        for (WeakReference<AppLifecycleCallback> reference : callbacks) {
            // Duplicates are judged by equals on live referents; cleared references are skipped,
            // not removed.
            if (reference != null && callback.equals(reference.get())) {
                return;
            }
        }
        callbacks.add(new WeakReference<>(callback));
    }
}
