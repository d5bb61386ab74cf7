package com.garlerix.screen.record.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dream.era.common.SharePrefHelper;
import com.dream.era.common.language.MultiLanguages;
import com.dream.era.global.cn.network.SettingsManager;
import com.garlerix.screen.codec.config.AudioEncodeConfig;
import com.garlerix.screen.codec.config.VideoEncodeConfig;
import com.garlerix.screen.record.MainActivity;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.app.ContextManager;
import com.garlerix.screen.record.control.AutoStopManager;
import com.garlerix.screen.record.recorder.helper.XBCodecHelper;
import com.garlerix.screen.record.recorder.manager.ScrSettingDataUtils;
import com.garlerix.screen.record.stub.RecorderServerStandIn;
import com.garlerix.screen.record.ui.AboutUsActivity2;
import com.garlerix.screen.record.ui.AudioQualityActivity;
import com.garlerix.screen.record.ui.DeveloperActivity;
import com.garlerix.screen.record.ui.SplashActivity;
import com.garlerix.screen.record.ui.dialog.AutoStopSettingDialog;
import com.garlerix.screen.record.ui.dialog.FloatPermissionGuideDialog;
import com.garlerix.screen.record.ui.dialog.GuideFloatPermissionTopDialog;
import com.garlerix.screen.record.utils.GuestInfoHelper;
import com.garlerix.screen.record.webview.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;
import java.util.Locale;

/**
 * The settings tab: a row tapped, a choice made in its dialog, and where the choice ends up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN-w360dp-h780dp-xxhdpi")
public class SettingFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private RecorderServerStandIn server;
    private ActivityController<MainActivity> main;
    private SettingFragment tab;

    @Before
    public void openSettingsTab() throws Exception {
        // The phone's H.264 and AAC encoders, which the recorder looks up when the main screen starts.
        MediaFormat avc = new MediaFormat();
        avc.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_VIDEO_AVC);
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("c2.android.avc.encoder").setIsEncoder(true)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(avc).setIsEncoder(true)
                        .setColorFormats(new int[]{MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface}).build())
                .build());
        MediaFormat aac = new MediaFormat();
        aac.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_AAC);
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("c2.android.aac.encoder").setIsEncoder(true)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(aac).setIsEncoder(true).build())
                .build());
        server = RecorderServerStandIn.start();
        // The remote VIP settings: turning the preview off is a member's choice.
        server.setConfig("vip_config", "{\"enable_hide_pre_video_dialog_vip\":true}");
        SharePrefHelper.getInstance2().putBoolean("key_privacy_agree", true);
        ContextManager.init2(app);
        Intent intent = new Intent(app, MainActivity.class).putExtra("key_tab_position", "TAB_SETTINGS");
        main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle();
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof SettingFragment) tab = (SettingFragment) f;
        }
        assertNotNull(tab);
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the start opened besides the main screen
        }
    }

    @Test
    public void definitionChosenOnTheTabIsWhatTheEncoderUses() {
        tap(tab.rlDefinition);
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(row(dialog, "高清"));
        tap(dialog.findViewById(R.id.tv_confirm_button));

        assertEquals("高清", tab.tvDefinition.getText().toString());
        assertEquals(1, SharePrefHelper.getInstance().getInt(100, "rec_definition"));
        // The capture consent hands the recorder the screen size.
        XBCodecHelper recorder = XBCodecHelper.getInstance();
        recorder.screenWidth = 1080;
        recorder.screenHeight = 2340;
        VideoEncodeConfig config = recorder.createVideoConfig();
        assertEquals(720, config.recordWidth);
        assertEquals(1560, config.recordHeight);
        assertEquals(30, config.frameRate);
        assertEquals(4 * 1024 * 1024, config.bitrate);

        // 自定义参数: 帧率 and 码率 each set their own value.
        tap(tab.rlDefinition);
        dialog = ShadowDialog.getLatestDialog();
        tap(row(dialog, "自定义").findViewById(R.id.setting_more_btn));
        Dialog custom = ShadowDialog.getLatestDialog();
        ((SeekBar) custom.findViewById(R.id.sb_frame_rate)).setProgress(8);
        ((SeekBar) custom.findViewById(R.id.sb_bitrate)).setProgress(6);
        assertNotNull(find(custom.getWindow().getDecorView(), "120FPS"));
        assertNotNull(find(custom.getWindow().getDecorView(), "12Mbps"));
        tap(custom.findViewById(R.id.tv_confirm_button));
        assertEquals("1080#120#12", SharePrefHelper.getInstance2().getString("key_definition_custom", ""));
        tap(row(dialog, "自定义"));
        tap(dialog.findViewById(R.id.tv_confirm_button));
        config = recorder.createVideoConfig();
        assertEquals(120, config.frameRate);
        assertEquals(12 * 1024 * 1024, config.bitrate);
    }

    @Test
    public void audioQualityChoicesReachTheAudioEncoder() {
        tap(tab.rlMoreSettings);
        ActivityController<AudioQualityActivity> quality = Robolectric.buildActivity(AudioQualityActivity.class, next(AudioQualityActivity.class)).setup();
        tap(quality.get().getStereoToggle());
        AudioEncodeConfig config = XBCodecHelper.getInstance().createAudioConfig2();
        assertEquals(1, config.channelCount);
        assertEquals(44100, config.sampleRate);

        tap(row(quality.get().getWindow().getDecorView(), "静音"));
        assertNull(XBCodecHelper.getInstance().createAudioConfig2());
        quality.pause().stop().destroy();
        main.pause();
        main.resume();
        idle();
        assertEquals("静音", tab.tvAudioType.getText().toString());
        assertEquals("单声道 44100Hz 705kbps", tab.tvAudioDesc.getText().toString());
    }

    @Test
    public void oneDbStepOnTheVolumeBarsRaisesTheMicAndLowersTheInternalAudio() {
        tap(tab.rlMoreSettings);
        AudioQualityActivity quality = Robolectric.buildActivity(AudioQualityActivity.class, next(AudioQualityActivity.class)).setup().get();
        tap(row(quality.getWindow().getDecorView(), "麦克风"));
        SeekBar mic = quality.findViewById(R.id.seekbar_mic_volume);
        mic.setProgress(mic.getProgress() + 1);
        SeekBar internal = quality.findViewById(R.id.seekbar_internal_volume);
        internal.setProgress(internal.getProgress() - 1);

        AudioEncodeConfig config = XBCodecHelper.getInstance().createAudioConfig2();
        assertTrue("mic +1 dB: " + config.getMicVolumePercent() + "%", config.getMicVolumePercent() > 100);
        assertTrue("internal -1 dB: " + config.getInternalVolumePercent() + "%", config.getInternalVolumePercent() < 100);
    }

    @Test
    public void languageSwitchStoresTheLocaleAndRestartsTheApp() {
        tap(tab.rlLanguage);
        tap(row(ShadowDialog.getLatestDialog(), "English"));

        assertEquals("English", tab.tvLanguage.getText().toString());
        assertEquals(10, SharePrefHelper.getInstance().getInt(0, "key_language"));
        assertEquals("en", app.getSharedPreferences("language_setting", 0).getString("key_language", null));
        assertEquals("en", MultiLanguages.getLocale().getLanguage());
        // The restart waits for the toast to be read.
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void followingTheSystemTheAppTakesTheSystemsNewLanguage() {
        RuntimeEnvironment.setQualifiers("en-rUS-w360dp-h780dp-xxhdpi");
        // Android hands the application the system's new configuration.
        app.onConfigurationChanged(new Configuration(Resources.getSystem().getConfiguration()));

        assertEquals(Locale.US, app.getResources().getConfiguration().getLocales().get(0));
    }

    @Test
    public void countdownPickedInItsDialogIsStoredAndShownOnItsRow() {
        ShadowSettings.setCanDrawOverlays(true);
        tap(tab.rlCountDown);
        tap(row(ShadowDialog.getLatestDialog(), "5秒"));

        assertEquals("5秒", tab.tvCountDown.getText().toString());
        assertEquals(2, SharePrefHelper.getInstance().getInt(1, "rec_count_down"));
        // The seconds the recorder counts down before it starts.
        assertEquals(5, (int) ScrSettingDataUtils.getSelectedCountDown().value);
        tab.onVisible();
        assertEquals("5秒", tab.tvCountDown.getText().toString());
    }

    @Test
    public void developerPageStaysShutInAReleaseBuild() {
        tap(tab.rlAbout);
        AboutUsActivity2 about = Robolectric.buildActivity(AboutUsActivity2.class, next(AboutUsActivity2.class)).setup().get();
        assertEquals(View.GONE, about.findViewById(R.id.ll_debug_container).getVisibility());

        for (int i = 0; i < 4; i++) tap(tab.tvDeviceInfo);
        assertNull(shadowOf(app).getNextStartedActivity());
        tap(tab.tvDeviceInfo);
        DeveloperActivity page = Robolectric.buildActivity(DeveloperActivity.class, next(DeveloperActivity.class)).setup().get();
        assertTrue(page.isFinishing());
        assertNull(page.findViewById(R.id.rg_ad_type));
    }

    @Test
    public void feedbackRowOpensTheFeedbackPageSignedInAsAGuest() {
        tap(tab.rlFeedback);
        Intent page = next(WebViewActivity.class);
        assertEquals("意见反馈", page.getStringExtra("key_title"));
        Uri url = Uri.parse(page.getStringExtra("key_url"));
        assertEquals("support.qq.com", url.getHost());
        assertEquals("/product/YOUR_FEEDBACK_PRODUCT_ID", url.getPath());
        assertEquals("15", url.getQueryParameter("os"));
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        assertEquals("意见反馈", web.titleView.getText().toString());
        assertTrue(GuestInfoHelper.INSTANCE.getNickname().startsWith("游客-"));
        assertEquals(GuestInfoHelper.INSTANCE.getNickname(), SharePrefHelper.getInstance2().getString("guest_nickname", ""));
    }

    // ---------------------------------------------------------------- rules

    @Test
    @Config(qualifiers = "zh-rCN-w320dp-h470dp-mdpi")
    public void presetsTallerThanTheScreenAreNotOffered() {
        tap(tab.rlDefinition);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(find(sheet, "标清"));
        assertNull(find(sheet, "高清"));
        assertNull(find(sheet, "超清"));
    }

    @Test
    public void overlayGuideLeadsToTheSystemPageAndBack() {
        ShadowSettings.setCanDrawOverlays(false);
        Intent systemPage = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + app.getPackageName()));
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(systemPage, new ResolveInfo());
        tab.onVisible();
        assertEquals("需开启悬浮窗权限", tab.tvCountDown.getText().toString());
        tap(tab.rlCountDown);
        FloatPermissionGuideDialog guide = (FloatPermissionGuideDialog) ShadowDialog.getLatestDialog();
        tap(guide.tvConfirm);

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, opened.getAction());
        assertEquals(systemPage.getData(), opened.getData());
        // Over the system page, a hint says what to switch on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Activity hint = Robolectric.buildActivity(GuideFloatPermissionTopDialog.class, next(GuideFloatPermissionTopDialog.class)).setup().get();
        assertNotNull(find(hint.getWindow().getDecorView(), "在列表中找到“录屏大师”，打开“允许显示在其他应用上层”"));
        assertFalse(guide.isShowing());

        ShadowSettings.setCanDrawOverlays(true);
        main.pause();
        main.resume();
        idle();
        assertEquals(ScrSettingDataUtils.getSelectedCountDown().title, tab.tvCountDown.getText().toString());
    }

    @Test
    public void magicButtonNeedsTheOverlayPermissionOnlyToTurnOn() {
        ShadowSettings.setCanDrawOverlays(false);
        tap(tab.ivMagic);
        assertFalse(tab.ivMagic.isSelected());
        assertFalse(SharePrefHelper.getInstance().getBoolean("rec_switch_magic", true));
        tap(tab.ivMagic);
        assertTrue(ShadowDialog.getLatestDialog() instanceof FloatPermissionGuideDialog);
        assertFalse(tab.ivMagic.isSelected());
    }

    @Test
    public void previewOffIsForMembersWhenTheServerSaysSo() throws Exception {
        waitForSettings();
        tap(tab.ivPreview);
        assertTrue(SharePrefHelper.getInstance().getBoolean("rec_switch_preview", true));
        assertVipPage();
    }

    @Test
    public void notificationIsTurnedOffOnlyAfterConfirming() {
        assertTrue(tab.ivNotify.isSelected());
        tap(tab.ivNotify);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(tab.ivNotify.isSelected());
        tap(confirm.findViewById(com.dream.era.common.R.id.confirm));
        assertFalse(tab.ivNotify.isSelected());
        assertFalse(SharePrefHelper.getInstance().getBoolean("rec_switch_notify", true));
    }

    @Test
    public void autoStopLimitsAreSavedForMembersOnly() {
        long size = AutoStopManager.getInstance().sizeLimitMb;
        tap(tab.rlAutoStop);
        AutoStopSettingDialog dialog = (AutoStopSettingDialog) ShadowDialog.getLatestDialog();
        dialog.sizeSeekBar.setProgress(2);
        tap(dialog.saveButton);
        assertEquals(size, AutoStopManager.getInstance().sizeLimitMb);
        assertVipPage();
        assertTrue(dialog.isShowing());
    }

    private void waitForSettings() throws InterruptedException {
        for (int i = 0; i < 200 && SettingsManager.getInstance().settings == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertNotNull(SettingsManager.getInstance().settings);
    }

    private void assertVipPage() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        assertTrue(intent.getComponent().getClassName().startsWith("com.dream.era.global.cn.ui.VIPActivity"));
    }

    private Intent next(Class<? extends Activity> cls) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(cls.getSimpleName(), intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap, then the frame the app draws before the next one. */
    private static void tap(View v) {
        assertTrue(v.performClick());
        idle();
    }

    /** The clickable row that shows the text. */
    public static View row(Dialog dialog, String text) {
        return row(dialog.getWindow().getDecorView(), text);
    }

    private static View row(View screen, String text) {
        View v = find(screen, text);
        assertNotNull(text, v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        return v;
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
