package com.garlerix.screen.record.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dream.era.ad.api.model.RewardItem;
import com.dream.era.common.SharePrefHelper;
import com.dream.era.global.api.GlobalSDK;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.app.ContextManager;
import com.garlerix.screen.record.recorder.helper.FloatViewEnum;
import com.garlerix.screen.record.recorder.helper.XBFloatViewManager;
import com.garlerix.screen.record.recorder.service.XBMediaService;
import com.garlerix.screen.record.stub.RecorderServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Removing the watermark by a reward ad: shut while no ad fills, open once the reward arrives. */
@RunWith(RobolectricTestRunner.class)
public class WatermarkRemoveAdTest {

    private static WatermarkSettingDialog openSettingsFromOverlay() {
        View overlay = XBFloatViewManager.getInstance().watermarkFloatView.rootView;
        long t = SystemClock.uptimeMillis();
        overlay.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        overlay.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WatermarkSettingDialog.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(WatermarkSettingDialog.class, started).setup().get();
    }

    private static boolean watermarkShown() {
        return XBFloatViewManager.getInstance().isFloatViewVisible(FloatViewEnum.WATERMARK_FLOAT_VIEW);
    }

    @Test
    public void removalStaysShutWithoutFillAndOpensOnReward() throws Exception {
        RecorderServerStandIn.start().setConfig("ad_config", "{\"enable_ad_watermark_remove\":true}");
        SharePrefHelper.getInstance2().putBoolean("key_privacy_agree", true);
        ContextManager.init2(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 200 && GlobalSDK.getConfigValue("ad_config").isEmpty(); i++) {
            Thread.sleep(25);
        }
        Robolectric.buildService(XBMediaService.class).create();
        // The watermark is added from its settings dialog.
        Robolectric.buildActivity(WatermarkSettingDialog.class).setup().get().confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(watermarkShown());

        WatermarkSettingDialog dialog = openSettingsFromOverlay();
        assertEquals("看广告去除水印", dialog.confirmButton.getText().toString());
        dialog.confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("no fill: the watermark stays", watermarkShown());
        assertEquals("广告加载失败", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.loadingDialog.isShowing());

        // The ad's reward arrives (the test's own call), through the listener the button hands the ad.
        WatermarkSettingDialogRewardAdListener listener = new WatermarkSettingDialogRewardAdListener((WatermarkSettingDialogToggleClickListener) shadowOf(dialog.confirmButton).getOnClickListener());
        listener.onRewardArrived(new RewardItem() {
            public float getAmount() { return 100F; }
            public String getRewardName() { return ""; }
            public boolean rewardVerify() { return true; }
            public Map<?, ?> getCustomData() { return null; }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(watermarkShown());
        assertFalse(SharePrefHelper.getInstance2().getBoolean("key_watermark_show_watermark", true));
        assertEquals("奖励已发放，水印已去除", ShadowToast.getTextOfLatestToast());
    }
}
