package com.garlerix.screen.record.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dream.era.common.SharePrefHelper;
import com.garlerix.screen.record.MainActivity;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.stub.RecorderServerStandIn;
import com.garlerix.screen.record.ui.dialog.PrivacyDialog;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/**
 * The app's start: the privacy consent on the first start, then the main screen with its three
 * tabs; the deep link's way in.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // The next test has its own app data: drop the prefs wrapper this one's app made.
        SharePrefHelper.instances.clear();
    }

    private Intent started() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void consentOnFirstStartThenMainWithThreeTabs() throws Exception {
        RecorderServerStandIn.start(); // what agreeing starts asks the server stand-in
        // Disagreeing ends the start: nothing stored, no module started, no main screen.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent instanceof PrivacyDialog && consent.isShowing());
        consent.findViewById(R.id.tv_cancel).performClick();
        assertNull(started());
        assertTrue(splash.isFinishing());
        assertEquals(app.getString(R.string.privacy_disagree_tip), ShadowToast.getTextOfLatestToast());
        assertFalse(SharePrefHelper.getInstance2().getBoolean("key_privacy_agree", false));
        assertNull("ads not set up", com.dream.era.ad.api.manager.DependManager.channel);

        // The next start asks again; agreeing stores it, starts the modules and opens the main screen.
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        consent = ShadowDialog.getLatestDialog();
        assertTrue(consent instanceof PrivacyDialog && consent.isShowing());
        consent.findViewById(R.id.tv_ok).performClick();
        Intent main = started();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertTrue(SharePrefHelper.getInstance2().getBoolean("key_privacy_agree", false));
        assertEquals("official", com.dream.era.ad.api.manager.DependManager.channel);

        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        TabLayout tabs = mainActivity.findViewById(R.id.tab_layout);
        ViewPager pager = mainActivity.findViewById(R.id.view_pager);
        String[] titles = {"视频", "工具", "设置"};
        assertEquals(3, tabs.getTabCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
            tabs.getTabAt(i).select();
            assertEquals(i, pager.getCurrentItem());
        }
        List<Fragment> pages = mainActivity.getSupportFragmentManager().getFragments();
        assertEquals(3, pages.size());
        for (Fragment page : pages) assertNotNull(page.getView());

        // A later start goes straight on.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertSame(consent, ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void deepLinkGoesThroughTheSplashUntilConsent() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("garlerix://record"));
        DeepLinkActivity deepLink = Robolectric.buildActivity(DeepLinkActivity.class, link).setup().get();
        assertEquals(SplashActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(deepLink.isFinishing());

        SharePrefHelper.getInstance2().putBoolean("key_privacy_agree", true);
        Robolectric.buildActivity(DeepLinkActivity.class, link).setup();
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
    }
}
