/*
 * Moves settings from the legacy scr_config.prefs SharedPreferences file into the UserPreferences
 * protobuf message, one group of settings per instance. The integer passed to the constructor
 * picks the group. needsMigration checks the current message, and usually the legacy map, to
 * decide whether this group still has work. migrate returns a new message built from the input's
 * builder, mostly ending by setting a per-group version or flag so that later checks report false.
 * cleanupLegacyTrash deletes legacy keys for the trash group afterwards. readAudioSource and
 * readCropParams turn legacy values into typed values, or null when they cannot.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenratia.irecordscreen.data.proto.UserPreferences;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class PrefsMigrationStep implements SettingsMigration {
    // Selects which group of legacy preferences this instance migrates.
    public final int migrationType;
    /**
     * Opened in private mode (0) for every migrationType, so all groups read the same file.
     */
    public final SharedPreferences prefs;

    /**
     * Each branch opens the same file, so migrationType changes behaviour only in the other
     * methods. getClass throws if the platform returns null.
     */
    public PrefsMigrationStep(Context context, int i) {
        this.migrationType = i;
        switch (i) {
            case 0:
                SharedPreferences sharedPreferences = context.getSharedPreferences("scr_config.prefs", 0);
                sharedPreferences.getClass();
                this.prefs = sharedPreferences;
                return;
            case 1:
                SharedPreferences sharedPreferences2 = context.getSharedPreferences("scr_config.prefs", 0);
                sharedPreferences2.getClass();
                this.prefs = sharedPreferences2;
                return;
            case 2:
                SharedPreferences sharedPreferences3 = context.getSharedPreferences("scr_config.prefs", 0);
                sharedPreferences3.getClass();
                this.prefs = sharedPreferences3;
                return;
            case 3:
                SharedPreferences sharedPreferences4 = context.getSharedPreferences("scr_config.prefs", 0);
                sharedPreferences4.getClass();
                this.prefs = sharedPreferences4;
                return;
            case 4:
                SharedPreferences sharedPreferences5 = context.getSharedPreferences("scr_config.prefs", 0);
                sharedPreferences5.getClass();
                this.prefs = sharedPreferences5;
                return;
            case 5:
                SharedPreferences sharedPreferences6 = context.getSharedPreferences("scr_config.prefs", 0);
                sharedPreferences6.getClass();
                this.prefs = sharedPreferences6;
                return;
            case 6:
                SharedPreferences sharedPreferences7 = context.getSharedPreferences("scr_config.prefs", 0);
                sharedPreferences7.getClass();
                this.prefs = sharedPreferences7;
                return;
            case 7:
                SharedPreferences sharedPreferences8 = context.getSharedPreferences("scr_config.prefs", 0);
                sharedPreferences8.getClass();
                this.prefs = sharedPreferences8;
                return;
            case 8:
                SharedPreferences sharedPreferences9 = context.getSharedPreferences("scr_config.prefs", 0);
                sharedPreferences9.getClass();
                this.prefs = sharedPreferences9;
                return;
            default:
                SharedPreferences sharedPreferences10 = context.getSharedPreferences("scr_config.prefs", 0);
                sharedPreferences10.getClass();
                this.prefs = sharedPreferences10;
                return;
        }
    }

    private final void placeholderD() {
    }

    private final void placeholderE() {
    }

    private final void placeholderF() {
    }

    private final void placeholderG() {
    }

    private final void placeholderH() {
    }

    private final void placeholderI() {
    }

    private final void placeholderJ() {
    }

    private final void placeholderK() {
    }

    private final void placeholderL() {
    }

    /**
     * Only the default (trash) type acts. It removes both legacy trash keys with commit, which
     * writes synchronously and returns success, and logs that result. needsMigration for that type
     * stays true until these keys are gone.
     */
    @Override
    public final void cleanupLegacyTrash() {
        switch (this.migrationType) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                break;
            default:
                boolean commit = this.prefs.edit().remove("key_cache_path_list").remove("key_cache_duration_ms").commit();
                DebugLogger.logResult("legacy_trash_source_cleanup success=", "TrashSettingsMigration", commit);
                break;
        }
    }

    /**
     * obj must be a UserPreferences, or the cast throws ClassCastException; each case returns a
     * boxed Boolean.
     */
    @Override
    public final Boolean needsMigration(Object obj) {
        boolean result = false;
        SharedPreferences sharedPreferences = this.prefs;
        boolean pending = true;
        switch (this.migrationType) {
            case 0:
                // Pending until the audio settings version reaches 4; migrate type 0 ends by
                // updating that version.
                return Boolean.valueOf(((UserPreferences) obj).getAudioSettingsVersion() < 4);
            case 1:
                String floatingControlStyle = ((UserPreferences) obj).getFloatingControlStyle();
                floatingControlStyle.getClass();
                // Pending only when no floating control style is set yet and the legacy file holds
                // at least one entry of any kind.
                if (StringUtils.isBlankString(floatingControlStyle)) {
                    Map<String, ?> all = sharedPreferences.getAll();
                    all.getClass();
                    if (!all.isEmpty()) {
                        result = true;
                    }
                }
                return Boolean.valueOf(result);
            case 2:
                return Boolean.valueOf(((UserPreferences) obj).getMagicControlSettingsVersion() < 2);
            case 3:
                return Boolean.valueOf(!((UserPreferences) obj).getLegacyPraisePromptMigrationCompleted());
            case 4:
                UserPreferences userPreferences = (UserPreferences) obj;
                Map<String, ?> all2 = sharedPreferences.getAll();
                all2.getClass();
                // Pending when the legacy privacy flag is true but the message lacks consent or
                // first-launch completion. If the flag is false or absent, this type never runs.
                if (MathUtils.getBoolean(all2, "key_privacy_agree", false) && (!userPreferences.getPrivacyConsentAccepted() || !userPreferences.getFirstLaunchCompleted())) {
                    result = true;
                }
                return Boolean.valueOf(result);
            case 5:
                String recordingAudioMode = ((UserPreferences) obj).getRecordingAudioMode();
                recordingAudioMode.getClass();
                // readAudioSource is consulted only for a blank mode, so an existing mode is never
                // overwritten. It is pending only if the legacy value maps to a known source.
                AudioSourceType readAudioSource = StringUtils.isBlankString(recordingAudioMode) ? readAudioSource() : null;
                if (readAudioSource == null) {
                    pending = false;
                }
                return Boolean.valueOf(pending);
            case 6:
                // Zero in the plus-one field means no countdown has been stored. The legacy key
                // must also exist, so nothing is migrated when the old setting was never saved.
                return Boolean.valueOf(((UserPreferences) obj).getRecordingCountdownSecondsPlusOne() == 0 && sharedPreferences.contains("rec_count_down"));
            case 7:
                UserPreferences userPreferences2 = (UserPreferences) obj;
                Map<String, ?> all3 = sharedPreferences.getAll();
                // An empty legacy file ends this type at once, even when versions are still below
                // 1.
                if (all3.isEmpty()) {
                    return Boolean.FALSE;
                }
                // The preview switch counts only when its legacy key exists. This matches migrate,
                // which leaves that version unset when the key is absent, so an absent key cannot
                // keep the type pending.
                boolean previewPending = userPreferences2.getRecordingCompletionPreviewSettingsVersion() < 1 && all3.containsKey("rec_switch_preview");
                if (userPreferences2.getFloatingControlsSettingsVersion() >= 1 && userPreferences2.getFloatingControlsAutoEdgeSettingsVersion() >= 1 && userPreferences2.getScreenOffStopSettingsVersion() >= 1 && userPreferences2.getShakeStopSettingsVersion() >= 1 && userPreferences2.getRecordingPilotSettingsVersion() >= 1 && userPreferences2.getRegionBorderSettingsVersion() >= 1 && userPreferences2.getScreenshotPreviewSettingsVersion() >= 1 && !previewPending) {
                    pending = false;
                }
                return Boolean.valueOf(pending);
            case 8:
                // Needs both an unset region version and a non-empty legacy file.
                return Boolean.valueOf(((UserPreferences) obj).getSavedRegionSettingsVersion() < 1 && !sharedPreferences.getAll().isEmpty());
            default:
                // Pending while the trash version is 0 or either legacy trash key remains. After
                // migrate sets the version, only cleanupLegacyTrash can turn this false.
                return Boolean.valueOf(((UserPreferences) obj).getTrashSettingsVersion() == 0 || sharedPreferences.contains("key_cache_path_list") || sharedPreferences.contains("key_cache_duration_ms"));
        }
    }

    /**
     * Returns the migrated message for this type, built from obj's builder. Every write goes to
     * toBuilder.instance after ensureMutable, which must run first so the builder holds its own
     * message to change. Type 5 returns null after reporting an error when no legacy source is
     * found.
     */
    @Override
    public final com.google.protobuf.g0 migrate(Object obj) {
        int storedSampleRate;
        JSONObject jSONObject = null;
        com.google.protobuf.g0 migratedAudioMode = null;
        Integer supportedSampleRate = null;
        com.google.protobuf.g0 migratedSwitches = null;
        int stereo = 0;
        int guideCompleted = 0;
        switch (this.migrationType) {
            case 0:
                UserPreferences userPreferences = (UserPreferences) obj;
                Map<String, ?> all = this.prefs.getAll();
                new AudioRates();
                // A positive version means audio was migrated before, so the message's values take
                // priority over legacy ones.
                boolean audioMigrated = userPreferences.getAudioSettingsVersion() > 0;
                int sampleRateHz = 44100;
                if (audioMigrated) {
                    storedSampleRate = userPreferences.getAudioSampleRateHz();
                } else {
                    all.getClass();
                    storedSampleRate = MathUtils.getInt(all, 44100, "rec_audio_sample");
                }
                Integer candidateRate = new Integer(storedSampleRate);
                List list = AudioRates.sampleRates;
                int intValue = candidateRate.intValue();
                // Only rates in AudioRates.sampleRates are kept. Any other value, such as a stored
                // 12345 if the list lacks it, falls back to 44100.
                if (list.contains(new Integer(intValue))) {
                    supportedSampleRate = candidateRate;
                }
                if (supportedSampleRate != null) {
                    sampleRateHz = supportedSampleRate;
                }
                // Once migrated, stereo means a channel count other than 1; before that, it is the
                // legacy flag, which defaults to true.
                boolean stereoStored = audioMigrated ? userPreferences.getAudioChannelCount() != 1 : MathUtils.getBoolean(all, "rec_audio_is_stereo", true);
                if (stereoStored) {
                    String recordingAudioMode = userPreferences.getRecordingAudioMode();
                    AudioSourceType.defaultSource.getClass();
                    // The MICROPHONE_AND_INTERNAL mode forces one channel even when stereo is
                    // stored, so channelCount is 2 only for stereo with another source.
                    if (AudioModeParser.parse(recordingAudioMode) != AudioSourceType.MICROPHONE_AND_INTERNAL) {
                        stereo = 1;
                    }
                }
                // The builder starts from the current message, so fields not set below carry over
                // unchanged.
                MessageBuilder2 toBuilder = (MessageBuilderImpl) userPreferences.toBuilder();
                toBuilder.ensureMutable();
                UserPreferences.setAudioSampleRateHz2((UserPreferences) toBuilder.instance, sampleRateHz);
                int channelCount = stereo == 0 ? 1 : 2;
                toBuilder.ensureMutable();
                UserPreferences.setAudioChannelCount2((UserPreferences) toBuilder.instance, channelCount);
                toBuilder.ensureMutable();
                // The volume, mix preset, custom mix and microphone input mode values are fixed
                // defaults. They replace whatever the message held each time this type runs.
                UserPreferences.setMicrophoneVolumePercent2((UserPreferences) toBuilder.instance, 200);
                toBuilder.ensureMutable();
                UserPreferences.setInternalVolumePercent2((UserPreferences) toBuilder.instance, 100);
                String lowerCase = QualityPreset.BALANCED.name().toLowerCase(Locale.ROOT);
                lowerCase.getClass();
                toBuilder.ensureMutable();
                UserPreferences.setAudioMixPreset2((UserPreferences) toBuilder.instance, lowerCase);
                toBuilder.ensureMutable();
                UserPreferences.setCustomMixInternalVolumePercent2((UserPreferences) toBuilder.instance, 100);
                toBuilder.ensureMutable();
                UserPreferences.setCustomMixMicrophoneVolumePercent2((UserPreferences) toBuilder.instance, 160);
                String value = AutomaticMode.AUTOMATIC.toValue();
                toBuilder.ensureMutable();
                UserPreferences.setMicrophoneInputMode2((UserPreferences) toBuilder.instance, value);
                toBuilder.ensureMutable();
                // The version is updated last so needsMigration type 0 sees the step as done.
                UserPreferences.setAudioSettingsVersion2((UserPreferences) toBuilder.instance);
                return toBuilder.build();
            case 1:
                UserPreferences userPreferences2 = (UserPreferences) obj;
                Map<String, ?> all2 = this.prefs.getAll();
                all2.getClass();
                // Legacy style 200 becomes SHOW_DURATION. Any other value, including the default
                // 100 when the key is missing, becomes COMPACT.
                FloatStyle floatStyle = MathUtils.getInt(all2, 100, "rec_float_style") == 200 ? FloatStyle.SHOW_DURATION : FloatStyle.COMPACT;
                MessageBuilder2 toBuilder2 = (MessageBuilderImpl) userPreferences2.toBuilder();
                String value2 = floatStyle.toValue();
                toBuilder2.ensureMutable();
                UserPreferences.setFloatingControlStyle2((UserPreferences) toBuilder2.instance, value2);
                return toBuilder2.build();
            case 2:
                UserPreferences userPreferences3 = (UserPreferences) obj;
                Map<String, ?> all3 = this.prefs.getAll();
                // With a version already present, the message's enabled flag and position are
                // kept; otherwise the legacy values are read, defaulting to off and position 1.
                boolean magicMigrated = userPreferences3.getMagicControlSettingsVersion() > 0;
                boolean magicControlEnabled = magicMigrated ? userPreferences3.getMagicControlEnabled() : MathUtils.getBoolean(all3, "rec_switch_magic", false);
                int magicControlPosition = magicMigrated ? userPreferences3.getMagicControlPosition() : MathUtils.getInt(all3, 1, "rec_magic_position");
                // The guide counts as completed if it is already marked or the legacy click
                // counter is above zero; it is never reset to false here.
                if (!userPreferences3.getMagicControlGuideCompleted()) {
                    all3.getClass();
                    if (MathUtils.getInt(all3, 0, "magic_button_click_count") > 0) {
                        guideCompleted = 1;
                    }
                } else {
                    guideCompleted = 1;
                }
                MessageBuilder2 toBuilder3 = (MessageBuilderImpl) userPreferences3.toBuilder();
                toBuilder3.ensureMutable();
                UserPreferences.setMagicControlEnabled2((UserPreferences) toBuilder3.instance, magicControlEnabled);
                MagicPositions.instance.getClass();
                // fromValue turns the raw position into a MagicPosition, and that entry's value is
                // what gets stored.
                int position = MagicPosition.fromValue(magicControlPosition).value;
                toBuilder3.ensureMutable();
                UserPreferences.setMagicControlPosition2((UserPreferences) toBuilder3.instance, position);
                toBuilder3.ensureMutable();
                UserPreferences.setMagicControlGuideCompleted2((UserPreferences) toBuilder3.instance, guideCompleted != 0);
                toBuilder3.ensureMutable();
                UserPreferences.setMagicControlSettingsVersion2((UserPreferences) toBuilder3.instance);
                return toBuilder3.build();
            case 3:
                UserPreferences userPreferences4 = (UserPreferences) obj;
                Map<String, ?> all4 = this.prefs.getAll();
                MessageBuilder2 toBuilder4 = (MessageBuilderImpl) userPreferences4.toBuilder();
                all4.getClass();
                // Negative legacy counts and times are clamped to 0 before storing; e.g. a finish
                // count of -3 is stored as 0, and the same applies to both times.
                int finishCount = MathUtils.getInt(all4, 0, "xb_cur_finish_count");
                if (finishCount < 0) {
                    finishCount = 0;
                }
                toBuilder4.ensureMutable();
                UserPreferences.setPraiseRecordingFinishCount2((UserPreferences) toBuilder4.instance, finishCount);
                long cancelTimeMs = MathUtils.getLong(all4, "xb_cancel_time_ms", 0L);
                if (cancelTimeMs < 0) {
                    cancelTimeMs = 0;
                }
                toBuilder4.ensureMutable();
                UserPreferences.setPraiseCancelTimeMs2((UserPreferences) toBuilder4.instance, cancelTimeMs);
                long storedDoneTimeMs = MathUtils.getLong(all4, "xb_done_time_ms", 0L);
                long doneTimeMs = storedDoneTimeMs >= 0 ? storedDoneTimeMs : 0L;
                toBuilder4.ensureMutable();
                UserPreferences.setPraiseDoneTimeMs2((UserPreferences) toBuilder4.instance, doneTimeMs);
                toBuilder4.ensureMutable();
                // Setting this flag is what turns needsMigration type 3 off.
                UserPreferences.setLegacyPraisePromptMigrationCompleted2((UserPreferences) toBuilder4.instance);
                return toBuilder4.build();
            case 4:
                MessageBuilder2 toBuilder5 = (MessageBuilderImpl) ((UserPreferences) obj).toBuilder();
                toBuilder5.ensureMutable();
                // Both flags are set together, matching the either-missing check in needsMigration
                // type 4.
                UserPreferences.setPrivacyConsentAccepted2((UserPreferences) toBuilder5.instance);
                toBuilder5.ensureMutable();
                UserPreferences.setFirstLaunchCompleted2((UserPreferences) toBuilder5.instance);
                return toBuilder5.build();
            case 5:
                UserPreferences userPreferences5 = (UserPreferences) obj;
                // The source is read again rather than passed in from needsMigration. If the key
                // disappears between the calls, the error is reported and null is returned.
                AudioSourceType readAudioSource = readAudioSource();
                if (readAudioSource != null) {
                    MessageBuilder2 toBuilder6 = (MessageBuilderImpl) userPreferences5.toBuilder();
                    String value3 = readAudioSource.value();
                    toBuilder6.ensureMutable();
                    UserPreferences.setRecordingAudioMode2((UserPreferences) toBuilder6.instance, value3);
                    migratedAudioMode = toBuilder6.build();
                } else {
                    ErrorReporter.reportError("Required value was null.");
                }
                return migratedAudioMode;
            case 6:
                UserPreferences userPreferences6 = (UserPreferences) obj;
                Map<String, ?> all5 = this.prefs.getAll();
                all5.getClass();
                // A missing key defaults to legacy index 1, which maps to 3 seconds.
                int storedCountdown = MathUtils.getInt(all5, 1, "rec_count_down");
                // Legacy index 0..3 maps to 0, 3, 5 and 10 seconds; other indexes fall back to 3.
                int countdownSeconds = 0;
                if (storedCountdown != 0) {
                    countdownSeconds = 3;
                    if (storedCountdown != 1) {
                        if (storedCountdown != 2) {
                            if (storedCountdown == 3) {
                                countdownSeconds = 10;
                            }
                        } else {
                            countdownSeconds = 5;
                        }
                    }
                }
                MessageBuilder2 toBuilder7 = (MessageBuilderImpl) userPreferences6.toBuilder();
                toBuilder7.ensureMutable();
                // Stored plus one so that 0 can mean unset; e.g. legacy index 2 gives 5 seconds
                // and stores 6, and index 0 stores 1.
                UserPreferences.setRecordingCountdownSecondsPlusOne2((UserPreferences) toBuilder7.instance, countdownSeconds + 1);
                return toBuilder7.build();
            case 7:
                UserPreferences userPreferences7 = (UserPreferences) obj;
                Map<String, ?> all6 = this.prefs.getAll();
                new AudioRates();
                Object defaultSettings = VideoRecordingSettings.defaults;
                new VideoRecordingSettings(OriginalScale.ORIGINAL, 1080, 30, 8388608, EncodeMode.AUTO, null);
                ControlShakeType controlShakeType = ShakeTypes.defaultType;
                if (Math.abs(0.0f) <= Float.MAX_VALUE) {
                    if (Math.abs(0.0f) <= Float.MAX_VALUE) {
                        // Each switch below is copied only while its own version is below 1.
                        // Values already migrated are left alone, and a later run fills only the
                        // gaps.
                        MessageBuilder2 toBuilder8 = (MessageBuilderImpl) userPreferences7.toBuilder();
                        if (userPreferences7.getFloatingControlsSettingsVersion() < 1) {
                            all6.getClass();
                            boolean floatingControlsEnabled = !MathUtils.getBoolean(all6, "rec_switch_float_view", false);
                            toBuilder8.ensureMutable();
                            UserPreferences.setFloatingControlsEnabled2((UserPreferences) toBuilder8.instance, floatingControlsEnabled);
                            toBuilder8.ensureMutable();
                            UserPreferences.setFloatingControlsSettingsVersion2((UserPreferences) toBuilder8.instance);
                        }
                        if (userPreferences7.getFloatingControlsAutoEdgeSettingsVersion() < 1) {
                            all6.getClass();
                            boolean autoEdgeEnabled = MathUtils.getBoolean(all6, "rec_switch_float_auto_edge", true);
                            toBuilder8.ensureMutable();
                            UserPreferences.setFloatingControlsAutoEdgeEnabled2((UserPreferences) toBuilder8.instance, autoEdgeEnabled);
                            toBuilder8.ensureMutable();
                            UserPreferences.setFloatingControlsAutoEdgeSettingsVersion2((UserPreferences) toBuilder8.instance);
                        }
                        if (userPreferences7.getScreenOffStopSettingsVersion() < 1) {
                            all6.getClass();
                            boolean stopOnScreenOff = MathUtils.getBoolean(all6, "rec_switch_screen_off", false);
                            toBuilder8.ensureMutable();
                            UserPreferences.setStopRecordingOnScreenOff2((UserPreferences) toBuilder8.instance, stopOnScreenOff);
                            toBuilder8.ensureMutable();
                            UserPreferences.setScreenOffStopSettingsVersion2((UserPreferences) toBuilder8.instance);
                        }
                        if (userPreferences7.getShakeStopSettingsVersion() < 1) {
                            all6.getClass();
                            // The legacy shake type defaults to 1 and is passed through
                            // ControlShakeType.fromValue; the resulting value is stored as the
                            // sensitivity.
                            int shakeType = MathUtils.getInt(all6, 1, "rec_shake_type");
                            boolean shakeEnabled = MathUtils.getBoolean(all6, "rec_switch_shake", false);
                            toBuilder8.ensureMutable();
                            UserPreferences.setShakeToStopEnabled2((UserPreferences) toBuilder8.instance, shakeEnabled);
                            ShakeTypes.defaultType.getClass();
                            int shakeSensitivity = ControlShakeType.fromValue(shakeType).value;
                            toBuilder8.ensureMutable();
                            UserPreferences.setShakeStopSensitivity2((UserPreferences) toBuilder8.instance, shakeSensitivity);
                            toBuilder8.ensureMutable();
                            UserPreferences.setShakeStopSettingsVersion2((UserPreferences) toBuilder8.instance);
                        }
                        if (userPreferences7.getRecordingPilotSettingsVersion() < 1) {
                            all6.getClass();
                            boolean pilotEnabled = MathUtils.getBoolean(all6, "rec_switch_pilot", false);
                            toBuilder8.ensureMutable();
                            UserPreferences.setRecordingPilotEnabled2((UserPreferences) toBuilder8.instance, pilotEnabled);
                            toBuilder8.ensureMutable();
                            UserPreferences.setRecordingPilotSettingsVersion2((UserPreferences) toBuilder8.instance);
                        }
                        if (userPreferences7.getRegionBorderSettingsVersion() < 1) {
                            all6.getClass();
                            boolean regionBorderEnabled = MathUtils.getBoolean(all6, "rec_switch_crop_border", false);
                            toBuilder8.ensureMutable();
                            UserPreferences.setRegionBorderEnabled2((UserPreferences) toBuilder8.instance, regionBorderEnabled);
                            toBuilder8.ensureMutable();
                            UserPreferences.setRegionBorderSettingsVersion2((UserPreferences) toBuilder8.instance);
                        }
                        if (userPreferences7.getScreenshotPreviewSettingsVersion() < 1) {
                            all6.getClass();
                            boolean screenshotPreviewEnabled = MathUtils.getBoolean(all6, "rec_switch_screenshot_preview", true);
                            toBuilder8.ensureMutable();
                            UserPreferences.setScreenshotPreviewEnabled2((UserPreferences) toBuilder8.instance, screenshotPreviewEnabled);
                            toBuilder8.ensureMutable();
                            UserPreferences.setScreenshotPreviewSettingsVersion2((UserPreferences) toBuilder8.instance);
                        }
                        if (userPreferences7.getRecordingCompletionPreviewSettingsVersion() < 1) {
                            all6.getClass();
                            // Without the legacy preview key, neither the value nor the version is
                            // written, which keeps needsMigration type 7 from counting it.
                            if (all6.containsKey("rec_switch_preview")) {
                                boolean completionPreviewEnabled = MathUtils.getBoolean(all6, "rec_switch_preview", true);
                                toBuilder8.ensureMutable();
                                UserPreferences.setRecordingCompletionPreviewEnabled2((UserPreferences) toBuilder8.instance, completionPreviewEnabled);
                                toBuilder8.ensureMutable();
                                UserPreferences.setRecordingCompletionPreviewSettingsVersion2((UserPreferences) toBuilder8.instance);
                            }
                        }
                        // One build after all checks, so a single run may migrate any subset of
                        // the switches.
                        migratedSwitches = toBuilder8.build();
                    } else {
                        ErrorReporter.reportFailure("Failed requirement.");
                    }
                } else {
                    ErrorReporter.reportFailure("Failed requirement.");
                }
                return migratedSwitches;
            case 8:
                UserPreferences userPreferences8 = (UserPreferences) obj;
                // Both orientations are read. Each is copied only when it parses, but the version
                // is set regardless, so unreadable legacy regions are not retried.
                CropParams readCropParams = readCropParams("key_last_crop_params_portrait");
                CropParams readCropParams2 = readCropParams("key_last_crop_params_landscape");
                MessageBuilder2 toBuilder9 = (MessageBuilderImpl) userPreferences8.toBuilder();
                if (readCropParams != null) {
                    toBuilder9.ensureMutable();
                    UserPreferences.setPortraitRegionSaved2((UserPreferences) toBuilder9.instance);
                    float portraitLeft = readCropParams.left;
                    toBuilder9.ensureMutable();
                    UserPreferences.setPortraitRegionLeft2((UserPreferences) toBuilder9.instance, portraitLeft);
                    float portraitTop = readCropParams.top;
                    toBuilder9.ensureMutable();
                    UserPreferences.setPortraitRegionTop2((UserPreferences) toBuilder9.instance, portraitTop);
                    float portraitRight = readCropParams.right;
                    toBuilder9.ensureMutable();
                    UserPreferences.setPortraitRegionRight2((UserPreferences) toBuilder9.instance, portraitRight);
                    float portraitBottom = readCropParams.bottom;
                    toBuilder9.ensureMutable();
                    UserPreferences.setPortraitRegionBottom2((UserPreferences) toBuilder9.instance, portraitBottom);
                }
                if (readCropParams2 != null) {
                    toBuilder9.ensureMutable();
                    UserPreferences.setLandscapeRegionSaved2((UserPreferences) toBuilder9.instance);
                    float landscapeLeft = readCropParams2.left;
                    toBuilder9.ensureMutable();
                    UserPreferences.setLandscapeRegionLeft2((UserPreferences) toBuilder9.instance, landscapeLeft);
                    float landscapeTop = readCropParams2.top;
                    toBuilder9.ensureMutable();
                    UserPreferences.setLandscapeRegionTop2((UserPreferences) toBuilder9.instance, landscapeTop);
                    float landscapeRight = readCropParams2.right;
                    toBuilder9.ensureMutable();
                    UserPreferences.setLandscapeRegionRight2((UserPreferences) toBuilder9.instance, landscapeRight);
                    float landscapeBottom = readCropParams2.bottom;
                    toBuilder9.ensureMutable();
                    UserPreferences.setLandscapeRegionBottom2((UserPreferences) toBuilder9.instance, landscapeBottom);
                }
                toBuilder9.ensureMutable();
                UserPreferences.setSavedRegionSettingsVersion2((UserPreferences) toBuilder9.instance);
                return toBuilder9.build();
            default:
                UserPreferences userPreferences9 = (UserPreferences) obj;
                // Already migrated, so the message is returned unchanged and the legacy keys are
                // left for cleanupLegacyTrash.
                if (userPreferences9.getTrashSettingsVersion() > 0) {
                    return userPreferences9;
                }
                Map<String, ?> all7 = this.prefs.getAll();
                MessageBuilder2 toBuilder10 = (MessageBuilderImpl) userPreferences9.toBuilder();
                all7.getClass();
                long storedRetentionMs = MathUtils.getLong(all7, "key_cache_duration_ms", 259200000L);
                // A missing, zero or negative legacy retention falls back to 259200000 ms.
                long retentionMs = storedRetentionMs > 0 ? storedRetentionMs : 259200000L;
                toBuilder10.ensureMutable();
                UserPreferences.setTrashRetentionMs2((UserPreferences) toBuilder10.instance, retentionMs);
                toBuilder10.ensureMutable();
                // The version is written before the path list is parsed, so a bad list still
                // counts as migrated.
                UserPreferences.setTrashSettingsVersion2((UserPreferences) toBuilder10.instance, 1);
                // The list is parsed only when the stored string is non-null and not blank.
                String string = MathUtils.getString("key_cache_path_list", all7);
                if (string != null && !StringUtils.isBlankString(string)) {
                    try {
                        // Malformed JSON leaves jSONObject null, so the trash map is skipped while
                        // retention and version stay written.
                        jSONObject = new JSONObject(string);
                    } catch (JSONException unused) {
                    }
                    if (jSONObject != null) {
                        Iterator<String> keys = jSONObject.keys();
                        keys.getClass();
                        while (keys.hasNext()) {
                            String path = keys.next();
                            // Each key is a path and its value a deletion time. optDouble yields
                            // 0.0 for values it cannot read as a number, and the cast drops any
                            // fraction, e.g. 1500000000000.7 becomes 1500000000000.
                            long deletedAtMs = (long) jSONObject.optDouble(path, 0.0d);
                            path.getClass();
                            // Blank paths and times of zero or below are dropped rather than
                            // stored.
                            if (!StringUtils.isBlankString(path) && deletedAtMs > 0) {
                                toBuilder10.ensureMutable();
                                UserPreferences.getMutableTrashedVideoDeletedAtMsMap2((UserPreferences) toBuilder10.instance).put(path, deletedAtMs);
                            }
                        }
                    }
                }
                return toBuilder10.build();
        }
    }

    /**
     * Maps the legacy audio type: 0 to MICROPHONE_AND_INTERNAL, 1 to MICROPHONE, 2 to INTERNAL and
     * 100 to NONE. Any other value, or a missing key, returns null.
     */
    public AudioSourceType readAudioSource() {
        SharedPreferences sharedPreferences = this.prefs;
        if (!sharedPreferences.contains("rec_audio_type")) {
            return null;
        }
        Map<String, ?> all = sharedPreferences.getAll();
        all.getClass();
        int i = MathUtils.getInt(all, 1, "rec_audio_type");
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    return i != 100 ? null : AudioSourceType.NONE;
                }
                return AudioSourceType.INTERNAL;
            }
            return AudioSourceType.MICROPHONE;
        }
        return AudioSourceType.MICROPHONE_AND_INTERNAL;
    }

    /**
     * Reads one legacy crop region saved as JSON and returns its edges as fractions of the canvas,
     * or null when it cannot.
     */
    public CropParams readCropParams(String str) {
        // A missing string becomes empty text, which the JSONObject constructor rejects with
        // JSONException, so the result is null.
        Map<String, ?> all = this.prefs.getAll();
        all.getClass();
        String string = MathUtils.getString(str, all);
        if (string == null) {
            string = "";
        }
        try {
            JSONObject jSONObject = new JSONObject(string).optJSONObject("crop_border_params");
            if (jSONObject != null) {
                // Pixel edges are divided by the canvas size to give fractions; e.g. left 270 on a
                // 1080-wide canvas gives 0.25. A canvas size of zero or below returns null before
                // any division.
                int canvasWidth = jSONObject.optInt("canvas_width", 0);
                int canvasHeight = jSONObject.optInt("canvas_height", 0);
                if (canvasWidth > 0 && canvasHeight > 0) {
                    try {
                        // A missing edge reads as -1, giving a negative fraction. If CropParams
                        // throws IllegalArgumentException for the values, the result is null.
                        return new CropParams(jSONObject.optInt("left", -1) / (float) canvasWidth, jSONObject.optInt("top", -1) / (float) canvasHeight, jSONObject.optInt("right", -1) / (float) canvasWidth, jSONObject.optInt("bottom", -1) / (float) canvasHeight);
                    } catch (IllegalArgumentException unused) {
                        return null;
                    }
                }
                return null;
            }
            return null;
        } catch (JSONException unused2) {
            return null;
        }
    }
}
