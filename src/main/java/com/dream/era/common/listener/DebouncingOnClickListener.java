package com.dream.era.common.listener;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * A click listener that ignores further clicks until the current one has been handled, so a fast
 * double tap fires doClick once.
 */
public abstract class DebouncingOnClickListener implements View.OnClickListener {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Runnable ENABLE_AGAIN = () -> enabled = true;
    static boolean enabled = true;

    @Override
    public final void onClick(View v) {
        if (enabled) {
            enabled = false;
            MAIN.post(ENABLE_AGAIN);
            doClick(v);
        }
    }

    public abstract void doClick(View v);
}
