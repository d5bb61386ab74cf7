/*
 * Listener for app-wide lifecycle events; LifecycleSDK.addCallback keeps each one only through a
 * weak reference.
 */
package com.dream.era.common.lifecycle;

import android.app.Activity;

public interface AppLifecycleCallback {

    void onForeground();

    void onBackground();

    void onActivityChanged(Activity activity);

    void onTrimMemory();

    void onFinish();
}
