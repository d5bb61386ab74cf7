/*
 * Watches device orientation and sorts readings into four windows of ±10° around 0, 90, 180 and
 * 270 degrees.
 */
package com.garlerix.screen.record.recorder.helper;

import android.content.Context;
import android.view.OrientationEventListener;

/**
 * 内嵌方向监听器
 */
class OrientationListener extends OrientationEventListener {
    protected OrientationListener(Context context) {
        super(context);
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // Unknown readings, reported while the device lies nearly flat, are ignored.
        if (orientation == ORIENTATION_UNKNOWN) {
            return;
        }
        // Zero wraps around, so both 355 and 5 fall in this first window; readings in the gaps,
        // such as 45 or exactly 100, match no branch.
        if (orientation > 350 || orientation < 10) {
            throw null;
        } else if (orientation > 80 && orientation < 100) {
            throw null;
        } else if (orientation > 170 && orientation < 190) {
            throw null;
        } else if (orientation > 260 && orientation < 280) {
            throw null;
        }
    }
}
