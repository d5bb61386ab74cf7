/*
 * No-op base for AppLifecycleCallback. onForeground, onBackground and onFinish are final and stay
 * empty, so subclasses can only react to activity changes and memory trimming.
 */
package com.dream.era.common.lifecycle;

import android.app.Activity;

public abstract class EmptyLifecycleCallback implements AppLifecycleCallback {

    @Override
    public final void onForeground() {
        // empty
    }

    @Override
    public final void onBackground() {
        // empty
    }

    @Override
    public void onActivityChanged(Activity activity) {
        // empty
    }

    @Override
    public void onTrimMemory() {
        // empty
    }

    @Override
    public final void onFinish() {
        // empty
    }
}
