/*
 * Keeps recording settings in memory and reads them all from SharePrefHelper once, when the
 * Singleton holder class is first loaded. Other code reads the public fields directly, such as
 * notifyEnabled and audioType in ScrRecorderManager. Setters update a field and persist it. Most
 * skip the write when the value is unchanged or negative. Note the argument order: putInt and
 * getInt take the value or default first and the key second, while putBoolean and getBoolean take
 * the key first.
 */
package com.garlerix.screen.record.recorder.manager;

import android.os.Build;

import com.dream.era.common.SharePrefHelper;
import com.dream.era.common.utils.Logger;

public class ScrSettingDataHelper {
    private static final String TAG = "ScrSettingDataHelper";

    public static ScrSettingDataHelper getInstance() {
        return Singleton.instance;
    }

    public int definition;

    public int videoOrientation;
    /**
     * audioType 100 lets ScrRecorderManager start recording without audio permission.
     */
    public int audioType/*声音来源*/, audioVolumeDb, internalAudioVolumeDb/*内录音量*/, audioSampleRate/*采样率*/;
    public boolean audioStereo/*声音是否双声道*/, internalAudioEnabled;

    public boolean compatDefinitionEnabled;
    public boolean previewEnabled;
    public boolean magicEnabled;
    public boolean screenOffEnabled;
    public boolean screenshotPreviewEnabled;
    public boolean shakeEnabled, pilotEnabled;
    public boolean floatViewEnabled;
    public boolean floatAutoEdgeEnabled;
    public int floatStyle;

    public int shakeType;
    public long cacheDurationMs;

    public boolean notifyEnabled;

    public boolean cropBorderEnabled;
    // 倒计时
    public int countDown;
    public int magicPosition, language;

    /**
     * On API 36 and later this always returns true; below that it returns the saved screen-off
     * switch.
     */
    public final boolean isScreenOffSupported() {
        if (Build.VERSION.SDK_INT >= 36) {
            return true;
        }
        return screenOffEnabled;
    }

    /**
     * Restores audio type 1, 0 dB for both volumes, stereo and 44100 Hz, and persists each value
     * at once.
     */
    public final void resetAudioDefaults() {
        setAudioType(1);

        audioVolumeDb = 0;
        SharePrefHelper.getInstance().putInt(audioVolumeDb, "key_audio_volume_db");

        internalAudioVolumeDb = 0;
        SharePrefHelper.getInstance().putInt(internalAudioVolumeDb, "key_audio_internal_volume_db");

        audioStereo = true;
        SharePrefHelper.getInstance().putBoolean("rec_audio_is_stereo", audioStereo);

        audioSampleRate = 44100;
        SharePrefHelper.getInstance().putInt(audioSampleRate, "rec_audio_sample");
    }

    /**
     * Negative types are ignored. Unlike the other setters, it writes even when the value is
     * unchanged.
     */
    public final void setAudioType(int type) {
        if (type < 0) {
            return;
        }
        audioType = type;
        SharePrefHelper.getInstance().putInt(audioType, "rec_audio_type");
    }

    /**
     * Negative ids and the current id are ignored, so an unchanged definition causes no write.
     */
    public final void setDefinition(int definitionId) {
        if (definitionId < 0 || definition == definitionId) {
            return;
        }
        definition = definitionId;
        SharePrefHelper.getInstance().putInt(definition, "rec_definition");
    }

    public final void setMagicEnabled(boolean enabled) {
        if (magicEnabled == enabled) {
            return;
        }
        magicEnabled = enabled;
        SharePrefHelper.getInstance().putBoolean("rec_switch_magic", magicEnabled);
    }

    public final void setNotifyEnabled(boolean isEnabled) {
        if (notifyEnabled == isEnabled) {
            return;
        }
        notifyEnabled = isEnabled;
        SharePrefHelper.getInstance().putBoolean("rec_switch_notify", notifyEnabled);
    }

    public static final class Singleton {

        public static final ScrSettingDataHelper instance;

        static {
            instance = new ScrSettingDataHelper();

            // These defaults hold only until the reads below replace them with stored values or
            // the same defaults.
            instance.floatStyle = 100;
            instance.cropBorderEnabled = false;

            instance.audioSampleRate = 44100;
            instance.audioStereo = true;
            instance.audioVolumeDb = 0;
            instance.internalAudioVolumeDb = 0;
            instance.internalAudioEnabled = false;

            Logger.d(TAG, "initData() 初始化数据");

            // A one-time migration: the flag defaults to true, so the first load forces audio type
            // 1 and clears the flag. It runs before rec_audio_type is read below, so that read
            // then returns 1.
            if (SharePrefHelper.getInstance().getBoolean("rec_compat_audio_type", true)) {
                Logger.d(TAG, "initData() 需要兼容修改值");
                instance.setAudioType(1);
                SharePrefHelper.getInstance().putBoolean("rec_compat_audio_type", false);
            }

            instance.definition = SharePrefHelper.getInstance().getInt(100, "rec_definition");
            SharePrefHelper.getInstance().getInt(-1, "rec_resolution_ratio");
            SharePrefHelper.getInstance().getInt(-1, "rec_video_frame_rate");

            instance.videoOrientation = SharePrefHelper.getInstance().getInt(0, "rec_video_orientation");

            instance.audioType = SharePrefHelper.getInstance().getInt(1, "rec_audio_type");
            SharePrefHelper.getInstance().getInt(-1, "rec_encoding_bitrate");


            instance.compatDefinitionEnabled = SharePrefHelper.getInstance().getBoolean("rec_switch_compat_definition", false);
            instance.previewEnabled = SharePrefHelper.getInstance().getBoolean("rec_switch_preview", true);
            instance.magicEnabled = SharePrefHelper.getInstance().getBoolean("rec_switch_magic", true);
            instance.screenshotPreviewEnabled = SharePrefHelper.getInstance().getBoolean("rec_switch_screenshot_preview", true);
            instance.floatViewEnabled = SharePrefHelper.getInstance().getBoolean("rec_switch_float_view", false);
            instance.floatAutoEdgeEnabled = SharePrefHelper.getInstance().getBoolean("rec_switch_float_auto_edge", true);
            instance.floatStyle = SharePrefHelper.getInstance().getInt(100, "rec_float_style");
            instance.shakeEnabled = SharePrefHelper.getInstance().getBoolean("rec_switch_shake", false);
            instance.shakeType = SharePrefHelper.getInstance().getInt(1, "rec_shake_type");
            instance.pilotEnabled = SharePrefHelper.getInstance().getBoolean("rec_switch_pilot", false);
            instance.screenOffEnabled = SharePrefHelper.getInstance().getBoolean("rec_switch_screen_off", false);
            // Default cache duration is 3 days, which is 259,200,000 ms.
            instance.cacheDurationMs = SharePrefHelper.getInstance().getLong(3 * 24 * 60 * 60 * 1000L, "key_cache_duration_ms");
            instance.notifyEnabled = SharePrefHelper.getInstance().getBoolean("rec_switch_notify", true);
            instance.cropBorderEnabled = SharePrefHelper.getInstance().getBoolean("rec_switch_crop_border", false);
            // Default countdown is 1; ScrRecorderManager skips the countdown only for values of
            // zero or less.
            instance.countDown = SharePrefHelper.getInstance().getInt(1, "rec_count_down");
            instance.magicPosition = SharePrefHelper.getInstance().getInt(1, "rec_magic_position");
            instance.language = SharePrefHelper.getInstance().getInt(0, "key_language");

            SharePrefHelper.getInstance().getString("rec_storage_path", "");

            instance.audioSampleRate = SharePrefHelper.getInstance().getInt(44100, "rec_audio_sample");
            instance.audioStereo = SharePrefHelper.getInstance().getBoolean("rec_audio_is_stereo", true);
            instance.audioVolumeDb = SharePrefHelper.getInstance().getInt(0, "key_audio_volume_db");
            instance.internalAudioVolumeDb = SharePrefHelper.getInstance().getInt(0, "key_audio_internal_volume_db");
        }
    }
}
