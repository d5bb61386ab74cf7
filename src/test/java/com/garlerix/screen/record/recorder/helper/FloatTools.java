package com.garlerix.screen.record.recorder.helper;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.garlerix.screen.record.recorder.RecordingRig;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * The float tools' side of the user and the device (the rest is the recording part's RecordingRig): the overlay
 * windows looked up in the window manager, a finger's tap on them, and the screens the app starts.
 */
final class FloatTools {

    /** The overlay windows now added through the window manager. */
    static List<View> overlays() {
        ShadowWindowManagerImpl wm = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(WindowManager.class));
        return wm.getViews();
    }

    /** The overlay window holding a view with this id, or null. */
    static View overlay(int id) {
        for (View root : overlays()) {
            if (root.findViewById(id) != null) return root;
        }
        return null;
    }

    /** The overlay window showing this text, or null. */
    static View overlayWithText(String text) {
        for (View root : overlays()) {
            ArrayList<View> found = new ArrayList<>();
            root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) return root;
        }
        return null;
    }

    /** A finger's tap (down and up at one point) on a float view. */
    static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /** Waits (at most five seconds) for the app to start an activity of this class; others started meanwhile are passed over. */
    static Intent waitForActivity(Class<?> cls) throws InterruptedException {
        Intent[] found = new Intent[1];
        RecordingRig.waitFor(5, () -> {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && cls.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }
}
