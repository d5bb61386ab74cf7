package com.garlerix.screen.record.feature.opt;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dream.era.common.SharePrefHelper;
import com.dream.era.common.base.ProgressDialog;
import com.garlerix.screen.record.MainActivity;
import com.garlerix.screen.record.app.ContextManager;
import com.garlerix.screen.record.stub.RecorderServerStandIn;
import com.garlerix.screen.record.ui.AboutUsActivity;
import com.garlerix.screen.record.ui.dialog.FloatPermissionGuideDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The cold-start ad: shown behind a progress dialog when the user comes back to the main screen
 * from the background, closed when no ad fills. One method, as the app's lifecycle tracking is
 * set up once per process.
 */
@RunWith(RobolectricTestRunner.class)
public class ColdStartManagerTest {
    private ActivityController<MainActivity> main;

    private void leaveAndReturn() {
        main.pause().stop();
        main.restart().resume();
    }

    @Test
    public void coldStartAdOnlyAfterATripToTheBackground() throws Exception {
        RecorderServerStandIn.start();
        SharePrefHelper.getInstance2().putBoolean("key_privacy_agree", true);
        ContextManager.init2(RuntimeEnvironment.getApplication());
        main = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("no ad on the first start", ColdStartManager.progressDialog);

        leaveAndReturn();
        ProgressDialog loading = ColdStartManager.progressDialog;
        assertNotNull(loading);
        assertTrue(loading.isShowing());
        assertNotNull("the ad is requested", ColdStartManager.rewardAdApi);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("no fill closes the dialog", loading.isShowing());

        // The float-permission guide sends the user to the settings: coming back is no cold start.
        FloatPermissionGuideDialog guide = new FloatPermissionGuideDialog(main.get(), null);
        guide.show();
        guide.tvConfirm.performClick();
        leaveAndReturn();
        assertSame(loading, ColdStartManager.progressDialog);

        // Once the put-off is over (as three minutes later), coming back on another screen first drops the ad.
        ColdStartManager.lastStartTime = -1L;
        main.pause().stop();
        Robolectric.buildActivity(AboutUsActivity.class).setup();
        main.restart().resume();
        assertSame(loading, ColdStartManager.progressDialog);
    }
}
