package com.garlerix.screen.record.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.dream.era.common.SharePrefHelper;
import com.dream.era.global.cn.network.SettingsManager;
import com.garlerix.screen.record.MainActivity;
import com.garlerix.screen.record.app.ContextManager;
import com.garlerix.screen.record.stub.RecorderServerStandIn;
import com.garlerix.screen.record.ui.fragment.MyVideoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The rating prompt after a recording: when the server's campaign asks for it, and where it sends
 * the user.
 */
@RunWith(RobolectricTestRunner.class)
public class PraiseDialogTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void praiseAfterAPreviewLeadsToTheAppStore() throws Exception {
        RecorderServerStandIn server = RecorderServerStandIn.start();
        long tomorrow = System.currentTimeMillis() + 24 * 3600 * 1000L;
        server.setConfig("praise_dialog_config", "{\"finish_count\":1,\"expired_time_ms\":" + tomorrow
                + ",\"retry_interval\":0,\"next_interval\":30,\"canceled_outside\":false}");
        SharePrefHelper.getInstance2().putBoolean("key_privacy_agree", true);
        // One recording has been finished.
        SharePrefHelper.getInstance2().putInt(1, "xb_cur_finish_count");
        ContextManager.init2(app);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 200 && SettingsManager.getInstance().settings == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the start opened besides the main screen
        }
        MyVideoFragment videos = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyVideoFragment) videos = (MyVideoFragment) f;
        }
        // The preview closes after the user saved the video.
        videos.getResultLauncher().launch(new Intent(main, PreviewVideoDialog.class));
        shadowOf(main).receiveResult(shadowOf(app).getNextStartedActivity(), Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();

        PraiseDialog praise = (PraiseDialog) ShadowDialog.getLatestDialog();
        assertTrue(praise.isShowing());
        praise.commentButton.performClick();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertNotNull(store);
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
        assertEquals(0, SharePrefHelper.getInstance2().getInt(-1, "xb_cur_finish_count"));
        assertTrue(SharePrefHelper.getInstance2().getLong(0L, "xb_done_time_ms") > 0);

        // Done: the next preview brings no prompt for the next 30 days.
        videos.getResultLauncher().launch(new Intent(main, PreviewVideoDialog.class));
        shadowOf(main).receiveResult(shadowOf(app).getNextStartedActivity(), Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof PraiseDialog) || !ShadowDialog.getLatestDialog().isShowing());
    }
}
