package com.garlerix.screen.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;

import androidx.viewpager.widget.ViewPager;

import com.dream.era.common.base.ConfirmDialog;
import com.garlerix.screen.record.utils.ScrUtils;
import com.garlerix.screen.record.utils.TestVideos;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

/**
 * The main screen's extras: key_tab_position opens a tab, close=1 asks, then closes the app. One
 * method, as the app's activity tracking (which closing uses) is set up once per process.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void extrasSelectTheTabAndCloseTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestVideos.consent();
        Intent tools = new Intent(app, MainActivity.class).putExtra("key_tab_position", "TAB_TOOLS");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, tools).setup();
        ViewPager pager = main.get().findViewById(R.id.view_pager);
        TabLayout tabs = main.get().tabLayout;
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, tabs.getSelectedTabPosition());

        // The settings' way back to the main screen comes in as a new intent.
        ScrUtils.openSettings(main.get());
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), settings.getComponent().getClassName());
        main.newIntent(settings);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(2, tabs.getSelectedTabPosition());

        // close=1 (the notification's close button) asks first; cancelling keeps the app.
        Intent close = new Intent(app, MainActivity.class).putExtra("close", "1");
        main.newIntent(close);
        ConfirmDialog ask = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertEquals(app.getString(R.string.is_close_notification_tips), ask.titleView.getText().toString());
        ask.cancelButton.performClick();
        assertFalse(main.get().isFinishing());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        main.newIntent(close);
        ConfirmDialog again = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertNotSame(ask, again);
        shadowOf(Looper.getMainLooper()).idle();
        again.confirmButton.performClick();
        assertTrue(main.get().isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
