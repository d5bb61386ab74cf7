package com.garlerix.screen.record.recorder.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dream.era.common.SharePrefHelper;
import com.dream.era.global.api.GlobalSDK;
import com.garlerix.screen.record.MainActivity;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.app.ContextManager;
import com.garlerix.screen.record.recorder.RecordingRig;
import com.garlerix.screen.record.stub.RecorderServerStandIn;
import com.garlerix.screen.record.ui.WatermarkSettingActivity;
import com.garlerix.screen.record.ui.WatermarkSettingDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

/**
 * The watermark as the user customises it: the remote settings turn the watermark on, so it shows over other
 * apps; a tap on it opens the watermark dialog, "customise" opens the watermark settings, where the user types
 * a text and picks red; saving it restyles the watermark on screen and keeps the text. Hiding it from the dialog
 * removes it.
 */
@RunWith(RobolectricTestRunner.class)
public class WatermarkFloatViewTest {

    @Test
    public void customWatermarkIsSavedAndShown() throws Exception {
        RecordingRig rig = new RecordingRig();
        RecorderServerStandIn.start().setConfig("safe_params", "{\"watermark_default_show_enable\":true}");
        SharePrefHelper.getInstance2().putBoolean("key_privacy_agree", true);
        ContextManager.init2(rig.app);
        ShadowSettings.setCanDrawOverlays(true);
        RecordingRig.waitFor(5, () -> !GlobalSDK.getConfigValue("safe_params").isEmpty());
        rig.main = Robolectric.buildActivity(MainActivity.class).setup().get();
        rig.pump();

        View watermark = FloatTools.overlay(R.id.tv_watermark);
        assertNotNull("the watermark is shown by default", watermark);
        TextView text = watermark.findViewById(R.id.tv_watermark);
        assertEquals(WatermarkSettingActivity.DEFAULT_WATERMARK_TEXT, text.getText().toString());

        FloatTools.tap(watermark);
        Intent dialogIntent = FloatTools.waitForActivity(WatermarkSettingDialog.class);
        WatermarkSettingDialog dialog = Robolectric.buildActivity(WatermarkSettingDialog.class, dialogIntent).setup().get();
        dialog.settingsButton.performClick();
        Intent settingIntent = FloatTools.waitForActivity(WatermarkSettingActivity.class);
        WatermarkSettingActivity setting = Robolectric.buildActivity(WatermarkSettingActivity.class, settingIntent).setup().get();
        setting.binding.etWatermarkText.setText("我的水印");
        setting.binding.colorSelector.container.getChildAt(2).performClick();
        setting.binding.tvSave.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("我的水印", text.getText().toString());
        assertEquals(Color.RED, text.getCurrentTextColor());
        assertEquals("我的水印", SharePrefHelper.getInstance().getString("key_watermark_text", ""));

        // Hiding it from its dialog (no reward ad while the remote ad switch is off) is remembered.
        FloatTools.tap(watermark);
        dialog = Robolectric.buildActivity(WatermarkSettingDialog.class, FloatTools.waitForActivity(WatermarkSettingDialog.class)).setup().get();
        dialog.confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("the watermark is hidden", FloatTools.overlay(R.id.tv_watermark));
        assertFalse(SharePrefHelper.getInstance2().getBoolean("key_watermark_show_watermark", true));
    }
}
