package com.dream.era.ad.api.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dream.era.ad.gm.keep.GMAdSDKImpl;
import com.dream.era.ad.hw.impl.SplashAd;
import com.dream.era.ad.hw.keep.HWAdSDKImpl;
import com.dream.era.common.SharePrefHelper;
import com.garlerix.screen.record.MainActivity;
import com.garlerix.screen.record.app.ContextManager;
import com.garlerix.screen.record.stub.RecorderServerStandIn;
import com.garlerix.screen.record.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ad backend follows the channel: Huawei's store gets the HMS ads, every other channel Pangle. */
@RunWith(RobolectricTestRunner.class)
public class DependManagerTest {

    @Test
    public void channelPicksTheBackendOnce() {
        DependManager.sdkImpl = null;
        DependManager.channel = "update_huawei";
        assertTrue(DependManager.getSdkImpl() instanceof HWAdSDKImpl);

        DependManager.sdkImpl = null;
        DependManager.channel = "official";
        Object gm = DependManager.getSdkImpl();
        assertTrue(gm instanceof GMAdSDKImpl);
        DependManager.channel = "update_huawei";
        assertSame("created once, then reused", gm, DependManager.getSdkImpl());
    }

    @Test
    public void huaweiSplashWithoutFillGoesOnToMainScreen() throws Exception {
        DependManager.sdkImpl = new HWAdSDKImpl();
        RecorderServerStandIn.start();
        SharePrefHelper.getInstance2().putBoolean("key_privacy_agree", true);
        ContextManager.init2(RuntimeEnvironment.getApplication());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(splash.splashAd instanceof SplashAd);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
