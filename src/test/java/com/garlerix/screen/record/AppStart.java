package com.garlerix.screen.record;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dream.era.global.cn.network.RetrofitClient;
import com.garlerix.screen.record.stub.RecorderServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app under Robolectric as Android does: the Application and the launcher activity from the
 * manifest, then every activity the app starts in turn. Prints what the screen shows (the visible texts of
 * the top activity and of the dialogs over it). -Dstart.click="text1,text2" taps the views with those texts
 * one after another, printing the screen after each. The app's server is the stand-in (RecorderServerStandIn)
 * unless -Drecorder.service.url names one. Not a test: run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    private Activity top;

    @Test
    public void start() throws Exception {
        if (System.getProperty(RetrofitClient.BASE_URL_PROPERTY) == null) RecorderServerStandIn.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("== application " + app.getClass().getName() + ", launcher " + launch.getComponent().getClassName());
        open(launch);
        print();
        String clicks = System.getProperty("start.click", "");
        for (String text : clicks.split(",")) {
            if (text.isEmpty()) continue;
            View v = find(text);
            System.out.println("== tap \"" + text + "\"" + (v == null ? ": not on the screen" : ""));
            if (v == null) break;
            while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent(); // a touch lands on the clickable view under the text
            v.performClick();
            settle();
            print();
        }
    }

    private void open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
        top = c.get();
        settle();
    }

    /** Runs what is due on the main thread (a few seconds of delayed work) and follows started activities. */
    private void settle() throws Exception {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null || next.getComponent() == null) return;
            System.out.println("== started " + next.getComponent().getClassName());
            open(next);
            return;
        }
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        if (top != null) roots.add(top.getWindow().getDecorView());
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getWindow() != null) roots.add(d.getWindow().getDecorView());
        }
        return roots;
    }

    private void print() {
        System.out.println("== screen: " + (top == null ? "-" : top.getClass().getName()));
        for (View root : roots()) {
            StringBuilder sb = new StringBuilder();
            texts(root, sb);
            System.out.print(sb);
        }
        if (ShadowToast.getTextOfLatestToast() != null) System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
    }

    private void texts(View v, StringBuilder sb) {
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) sb.append("  ").append(t.toString().trim().replace('\n', ' ')).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), sb);
        }
    }

    private View find(String text) {
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = find(roots.get(i), text);
            if (v != null) return v;
        }
        return null;
    }

    private View find(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText().toString().trim())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
