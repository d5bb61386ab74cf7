package com.zenratia.irecordscreen.data.proto;

import com.google.protobuf.GeneratedMessageLite;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.Map;

import unnamed.DefaultInstanceParser;
import unnamed.DynamicMethodKind;
import unnamed.ExtractorProvider;
import unnamed.InvalidProtoException;
import unnamed.ProtoBuilder;
import unnamed.ProtoBytes;
import unnamed.ProtoExtensionRegistry;
import unnamed.ProtoInputReader;
import unnamed.ProtoMapField;
import unnamed.ProtoMessageBase;
import unnamed.Subscriber;
import unnamed.ThrowHelpers;
import unnamed.TrashedVideoDeletedAtMsDefaultEntryHolder;

public final class UserPreferences extends GeneratedMessageLite implements Subscriber {
    public static final int AUDIO_CHANNEL_COUNT_FIELD_NUMBER = 15;
    public static final int AUDIO_MIX_PRESET_FIELD_NUMBER = 92;
    public static final int AUDIO_SAMPLE_RATE_HZ_FIELD_NUMBER = 14;
    public static final int AUDIO_SETTINGS_VERSION_FIELD_NUMBER = 18;
    public static final int BACKGROUND_ACTIVITY_LAUNCH_WARNING_PENDING_FIELD_NUMBER = 101;
    public static final int BACKGROUND_RESTRICTION_ACKNOWLEDGED_FIELD_NUMBER = 102;
    public static final int CUSTOM_MIX_INTERNAL_VOLUME_PERCENT_FIELD_NUMBER = 93;
    public static final int CUSTOM_MIX_MICROPHONE_VOLUME_PERCENT_FIELD_NUMBER = 94;
    public static final int CUSTOM_VIDEO_BITRATE_BPS_FIELD_NUMBER = 111;
    public static final int CUSTOM_VIDEO_BITRATE_MBPS_FIELD_NUMBER = 11;
    public static final int CUSTOM_VIDEO_FRAME_RATE_FIELD_NUMBER = 10;
    public static final int CUSTOM_VIDEO_RESOLUTION_PX_FIELD_NUMBER = 9;
    public static final int DRAWING_COLOR_ARGB_FIELD_NUMBER = 60;
    public static final int DRAWING_SETTINGS_VERSION_FIELD_NUMBER = 62;
    public static final int DRAWING_WIDTH_PX_FIELD_NUMBER = 61;
    public static final int FACE_CAMERA_HORIZONTAL_POSITION_FRACTION_FIELD_NUMBER = 105;
    public static final int FACE_CAMERA_LENS_FIELD_NUMBER = 108;
    public static final int FACE_CAMERA_SETTINGS_VERSION_FIELD_NUMBER = 109;
    public static final int FACE_CAMERA_SHAPE_FIELD_NUMBER = 107;
    public static final int FACE_CAMERA_SIZE_DP_FIELD_NUMBER = 104;
    public static final int FACE_CAMERA_VERTICAL_POSITION_FRACTION_FIELD_NUMBER = 106;
    public static final int FIRST_LAUNCH_COMPLETED_FIELD_NUMBER = 74;
    public static final int FLOATING_CONTROLS_AUTO_EDGE_ENABLED_FIELD_NUMBER = 21;
    public static final int FLOATING_CONTROLS_AUTO_EDGE_SETTINGS_VERSION_FIELD_NUMBER = 22;
    public static final int FLOATING_CONTROLS_ENABLED_FIELD_NUMBER = 19;
    public static final int FLOATING_CONTROLS_SETTINGS_VERSION_FIELD_NUMBER = 20;
    public static final int FLOATING_CONTROL_STYLE_FIELD_NUMBER = 23;
    public static final int INTERNAL_VOLUME_PERCENT_FIELD_NUMBER = 91;
    public static final int LANDSCAPE_REGION_BOTTOM_FIELD_NUMBER = 42;
    public static final int LANDSCAPE_REGION_LEFT_FIELD_NUMBER = 39;
    public static final int LANDSCAPE_REGION_RIGHT_FIELD_NUMBER = 41;
    public static final int LANDSCAPE_REGION_SAVED_FIELD_NUMBER = 38;
    public static final int LANDSCAPE_REGION_TOP_FIELD_NUMBER = 40;
    public static final int LEGACY_PRAISE_PROMPT_MIGRATION_COMPLETED_FIELD_NUMBER = 99;
    public static final int MAGIC_CONTROL_ENABLED_FIELD_NUMBER = 49;
    public static final int MAGIC_CONTROL_GUIDE_COMPLETED_FIELD_NUMBER = 96;
    public static final int MAGIC_CONTROL_POSITION_FIELD_NUMBER = 50;
    public static final int MAGIC_CONTROL_SETTINGS_VERSION_FIELD_NUMBER = 51;
    public static final int MAX_SEGMENT_COUNT_FIELD_NUMBER = 7;
    public static final int MAX_SEGMENT_DURATION_MS_FIELD_NUMBER = 5;
    public static final int MAX_SEGMENT_SIZE_BYTES_FIELD_NUMBER = 6;
    public static final int MICROPHONE_INPUT_MODE_FIELD_NUMBER = 95;
    public static final int MICROPHONE_VOLUME_PERCENT_FIELD_NUMBER = 90;
    public static final int NOTIFICATION_PERMISSION_PROMPTED_FIELD_NUMBER = 98;
    public static final int NOTIFICATION_QUICK_CONTROLS_ENABLED_FIELD_NUMBER = 68;
    public static final int NOTIFICATION_QUICK_CONTROLS_SETTINGS_VERSION_FIELD_NUMBER = 69;
    public static final int ORIGINAL_QUALITY_DETECTED_RESOLUTION_PX_FIELD_NUMBER = 110;
    private static volatile ExtractorProvider PARSER = null;
    public static final int PORTRAIT_REGION_BOTTOM_FIELD_NUMBER = 37;
    public static final int PORTRAIT_REGION_LEFT_FIELD_NUMBER = 34;
    public static final int PORTRAIT_REGION_RIGHT_FIELD_NUMBER = 36;
    public static final int PORTRAIT_REGION_SAVED_FIELD_NUMBER = 33;
    public static final int PORTRAIT_REGION_TOP_FIELD_NUMBER = 35;
    public static final int PRAISE_CANCEL_TIME_MS_FIELD_NUMBER = 80;
    public static final int PRAISE_DONE_TIME_MS_FIELD_NUMBER = 81;
    public static final int PRAISE_RECORDING_FINISH_COUNT_FIELD_NUMBER = 79;
    public static final int PRIVACY_CONSENT_ACCEPTED_FIELD_NUMBER = 73;
    public static final int RECORDING_AUDIO_MODE_FIELD_NUMBER = 4;
    public static final int RECORDING_COMPLETION_PREVIEW_ENABLED_FIELD_NUMBER = 66;
    public static final int RECORDING_COMPLETION_PREVIEW_SETTINGS_VERSION_FIELD_NUMBER = 67;
    public static final int RECORDING_COUNTDOWN_SECONDS_PLUS_ONE_FIELD_NUMBER = 13;
    public static final int RECORDING_ORIENTATION_FIELD_NUMBER = 12;
    public static final int RECORDING_PERMISSION_GUIDE_COMPLETED_FIELD_NUMBER = 103;
    public static final int RECORDING_PILOT_ENABLED_FIELD_NUMBER = 29;
    public static final int RECORDING_PILOT_SETTINGS_VERSION_FIELD_NUMBER = 30;
    public static final int RECORDING_STORAGE_VOLUME_ID_FIELD_NUMBER = 100;
    public static final int REGION_BORDER_ENABLED_FIELD_NUMBER = 31;
    public static final int REGION_BORDER_SETTINGS_VERSION_FIELD_NUMBER = 32;
    public static final int SAVED_REGION_SETTINGS_VERSION_FIELD_NUMBER = 43;
    public static final int SCHEMA_VERSION_FIELD_NUMBER = 3;
    public static final int SCREENSHOT_PREVIEW_ENABLED_FIELD_NUMBER = 44;
    public static final int SCREENSHOT_PREVIEW_SETTINGS_VERSION_FIELD_NUMBER = 45;
    public static final int SCREEN_OFF_STOP_SETTINGS_VERSION_FIELD_NUMBER = 25;
    public static final int SHAKE_STOP_SENSITIVITY_FIELD_NUMBER = 27;
    public static final int SHAKE_STOP_SETTINGS_VERSION_FIELD_NUMBER = 28;
    public static final int SHAKE_TO_STOP_ENABLED_FIELD_NUMBER = 26;
    public static final int STOP_RECORDING_ON_SCREEN_OFF_FIELD_NUMBER = 24;
    public static final int TRASHED_VIDEO_DELETED_AT_MS_FIELD_NUMBER = 63;
    public static final int TRASH_RETENTION_MS_FIELD_NUMBER = 64;
    public static final int TRASH_SETTINGS_VERSION_FIELD_NUMBER = 65;
    public static final int VIDEO_DEFINITION_FIELD_NUMBER = 8;
    public static final int VOICE_CHANGER_PRESET_FIELD_NUMBER = 70;
    public static final int VOICE_CHANGER_SETTINGS_VERSION_FIELD_NUMBER = 71;
    public static final int WATERMARK_BORDER_ALPHA_PERCENT_FIELD_NUMBER = 59;
    public static final int WATERMARK_BORDER_COLOR_ARGB_FIELD_NUMBER = 57;
    public static final int WATERMARK_BORDER_CORNER_DP_FIELD_NUMBER = 58;
    public static final int WATERMARK_BORDER_ENABLED_FIELD_NUMBER = 55;
    public static final int WATERMARK_BORDER_PADDING_DP_FIELD_NUMBER = 56;
    public static final int WATERMARK_ENABLED_FIELD_NUMBER = 46;
    public static final int WATERMARK_SETTINGS_VERSION_FIELD_NUMBER = 48;
    public static final int WATERMARK_TEXT_ALPHA_PERCENT_FIELD_NUMBER = 54;
    public static final int WATERMARK_TEXT_COLOR_ARGB_FIELD_NUMBER = 52;
    public static final int WATERMARK_TEXT_FIELD_NUMBER = 47;
    public static final int WATERMARK_TEXT_SIZE_LEVEL_FIELD_NUMBER = 53;
    private static final UserPreferences DEFAULT_INSTANCE;
    private int audioChannelCount_;
    private int audioSampleRateHz_;
    private int audioSettingsVersion_;
    private boolean backgroundActivityLaunchWarningPending_;
    private boolean backgroundRestrictionAcknowledged_;
    private int bitField0_;
    private int customMixInternalVolumePercent_;
    private int customMixMicrophoneVolumePercent_;
    private int customVideoBitrateBps_;
    private int customVideoBitrateMbps_;
    private int customVideoFrameRate_;
    private int customVideoResolutionPx_;
    private int drawingColorArgb_;
    private int drawingSettingsVersion_;
    private int drawingWidthPx_;
    private float faceCameraHorizontalPositionFraction_;
    private int faceCameraSettingsVersion_;
    private int faceCameraSizeDp_;
    private float faceCameraVerticalPositionFraction_;
    private boolean firstLaunchCompleted_;
    private boolean floatingControlsAutoEdgeEnabled_;
    private int floatingControlsAutoEdgeSettingsVersion_;
    private boolean floatingControlsEnabled_;
    private int floatingControlsSettingsVersion_;
    private int internalVolumePercent_;
    private float landscapeRegionBottom_;
    private float landscapeRegionLeft_;
    private float landscapeRegionRight_;
    private boolean landscapeRegionSaved_;
    private float landscapeRegionTop_;
    private boolean legacyPraisePromptMigrationCompleted_;
    private boolean magicControlEnabled_;
    private boolean magicControlGuideCompleted_;
    private int magicControlPosition_;
    private int magicControlSettingsVersion_;
    private int maxSegmentCount_;
    private long maxSegmentDurationMs_;
    private long maxSegmentSizeBytes_;
    private int microphoneVolumePercent_;
    private boolean notificationPermissionPrompted_;
    private boolean notificationQuickControlsEnabled_;
    private int notificationQuickControlsSettingsVersion_;
    private int originalQualityDetectedResolutionPx_;
    private float portraitRegionBottom_;
    private float portraitRegionLeft_;
    private float portraitRegionRight_;
    private boolean portraitRegionSaved_;
    private float portraitRegionTop_;
    private long praiseCancelTimeMs_;
    private long praiseDoneTimeMs_;
    private int praiseRecordingFinishCount_;
    private boolean privacyConsentAccepted_;
    private boolean recordingCompletionPreviewEnabled_;
    private int recordingCompletionPreviewSettingsVersion_;
    private int recordingCountdownSecondsPlusOne_;
    private boolean recordingPermissionGuideCompleted_;
    private boolean recordingPilotEnabled_;
    private int recordingPilotSettingsVersion_;
    private boolean regionBorderEnabled_;
    private int regionBorderSettingsVersion_;
    private int savedRegionSettingsVersion_;
    private int schemaVersion_;
    private int screenOffStopSettingsVersion_;
    private boolean screenshotPreviewEnabled_;
    private int screenshotPreviewSettingsVersion_;
    private int shakeStopSensitivity_;
    private int shakeStopSettingsVersion_;
    private boolean shakeToStopEnabled_;
    private boolean stopRecordingOnScreenOff_;
    private long trashRetentionMs_;
    private int trashSettingsVersion_;
    private int voiceChangerSettingsVersion_;
    private int watermarkBorderAlphaPercent_;
    private int watermarkBorderColorArgb_;
    private int watermarkBorderCornerDp_;
    private boolean watermarkBorderEnabled_;
    private int watermarkBorderPaddingDp_;
    private boolean watermarkEnabled_;
    private int watermarkSettingsVersion_;
    private int watermarkTextAlphaPercent_;
    private int watermarkTextColorArgb_;
    private int watermarkTextSizeLevel_;
    private ProtoMapField trashedVideoDeletedAtMs_ = ProtoMapField.EMPTY;
    private String recordingAudioMode_ = "";
    private String videoDefinition_ = "";
    private String recordingOrientation_ = "";
    private String floatingControlStyle_ = "";
    private String watermarkText_ = "";
    private String voiceChangerPreset_ = "";
    private String audioMixPreset_ = "";
    private String microphoneInputMode_ = "";
    private String recordingStorageVolumeId_ = "";
    private String faceCameraShape_ = "";
    private String faceCameraLens_ = "";

    static {
        UserPreferences defaultInstance = new UserPreferences();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(UserPreferences.class, defaultInstance);
    }

    private UserPreferences() {
    }

    // Static entry points to the private mutators below.
    public static void updateFaceCameraVerticalPositionFraction(UserPreferences userPreferences, float value) {
        userPreferences.setFaceCameraVerticalPositionFraction(value);
    }

    public static void updateShakeStopSensitivity(UserPreferences userPreferences, int value) {
        userPreferences.setShakeStopSensitivity(value);
    }

    public static void markFirstLaunchCompleted(UserPreferences userPreferences) {
        userPreferences.setFirstLaunchCompleted(true);
    }

    public static void updateShakeStopSettingsVersion(UserPreferences userPreferences) {
        userPreferences.setShakeStopSettingsVersion(1);
    }

    public static void updateFloatingControlStyle(UserPreferences userPreferences, String value) {
        userPreferences.setFloatingControlStyle(value);
    }

    public static void updateShakeToStopEnabled(UserPreferences userPreferences, boolean value) {
        userPreferences.setShakeToStopEnabled(value);
    }

    public static void updateFloatingControlsAutoEdgeEnabled(UserPreferences userPreferences, boolean value) {
        userPreferences.setFloatingControlsAutoEdgeEnabled(value);
    }

    public static void updateStopRecordingOnScreenOff(UserPreferences userPreferences, boolean value) {
        userPreferences.setStopRecordingOnScreenOff(value);
    }

    public static void updateFloatingControlsAutoEdgeSettingsVersion(UserPreferences userPreferences) {
        userPreferences.setFloatingControlsAutoEdgeSettingsVersion(1);
    }

    public static void updateTrashRetentionMs(UserPreferences userPreferences, long value) {
        userPreferences.setTrashRetentionMs(value);
    }

    public static void updateFloatingControlsEnabled(UserPreferences userPreferences, boolean value) {
        userPreferences.setFloatingControlsEnabled(value);
    }

    public static void updateTrashSettingsVersion(UserPreferences userPreferences, int value) {
        userPreferences.setTrashSettingsVersion(value);
    }

    public static void updateFloatingControlsSettingsVersion(UserPreferences userPreferences) {
        userPreferences.setFloatingControlsSettingsVersion(1);
    }

    public static void updateVideoDefinition(UserPreferences userPreferences, String value) {
        userPreferences.setVideoDefinition(value);
    }

    public static void updateInternalVolumePercent(UserPreferences userPreferences, int value) {
        userPreferences.setInternalVolumePercent(value);
    }

    public static void updateVoiceChangerPreset(UserPreferences userPreferences, String value) {
        userPreferences.setVoiceChangerPreset(value);
    }

    public static void updateLandscapeRegionBottom(UserPreferences userPreferences, float value) {
        userPreferences.setLandscapeRegionBottom(value);
    }

    public static void updateVoiceChangerSettingsVersion(UserPreferences userPreferences) {
        userPreferences.setVoiceChangerSettingsVersion(1);
    }

    public static void updateLandscapeRegionLeft(UserPreferences userPreferences, float value) {
        userPreferences.setLandscapeRegionLeft(value);
    }

    public static void updateWatermarkBorderAlphaPercent(UserPreferences userPreferences, int value) {
        userPreferences.setWatermarkBorderAlphaPercent(value);
    }

    public static void updateLandscapeRegionRight(UserPreferences userPreferences, float value) {
        userPreferences.setLandscapeRegionRight(value);
    }

    public static void updateWatermarkBorderColorArgb(UserPreferences userPreferences, int value) {
        userPreferences.setWatermarkBorderColorArgb(value);
    }

    public static void markLandscapeRegionSaved(UserPreferences userPreferences) {
        userPreferences.setLandscapeRegionSaved(true);
    }

    public static void updateWatermarkBorderCornerDp(UserPreferences userPreferences, int value) {
        userPreferences.setWatermarkBorderCornerDp(value);
    }

    public static void updateLandscapeRegionTop(UserPreferences userPreferences, float value) {
        userPreferences.setLandscapeRegionTop(value);
    }

    public static void updateWatermarkBorderEnabled(UserPreferences userPreferences, boolean value) {
        userPreferences.setWatermarkBorderEnabled(value);
    }

    public static void markLegacyPraisePromptMigrationCompleted(UserPreferences userPreferences) {
        userPreferences.setLegacyPraisePromptMigrationCompleted(true);
    }

    public static void updateWatermarkBorderPaddingDp(UserPreferences userPreferences, int value) {
        userPreferences.setWatermarkBorderPaddingDp(value);
    }

    public static void updateMagicControlEnabled(UserPreferences userPreferences, boolean value) {
        userPreferences.setMagicControlEnabled(value);
    }

    public static void updateWatermarkEnabled(UserPreferences userPreferences, boolean value) {
        userPreferences.setWatermarkEnabled(value);
    }

    public static void updateMagicControlGuideCompleted(UserPreferences userPreferences, boolean value) {
        userPreferences.setMagicControlGuideCompleted(value);
    }

    public static void updateWatermarkSettingsVersion(UserPreferences userPreferences) {
        userPreferences.setWatermarkSettingsVersion(2);
    }

    public static void updateMagicControlPosition(UserPreferences userPreferences, int value) {
        userPreferences.setMagicControlPosition(value);
    }

    public static void updateWatermarkText(UserPreferences userPreferences, String value) {
        userPreferences.setWatermarkText(value);
    }

    public static void updateMagicControlSettingsVersion(UserPreferences userPreferences) {
        userPreferences.setMagicControlSettingsVersion(2);
    }

    public static void updateWatermarkTextAlphaPercent(UserPreferences userPreferences, int value) {
        userPreferences.setWatermarkTextAlphaPercent(value);
    }

    public static void updateWatermarkTextColorArgb(UserPreferences userPreferences, int value) {
        userPreferences.setWatermarkTextColorArgb(value);
    }

    public static void updateMaxSegmentCount(UserPreferences userPreferences, int value) {
        userPreferences.setMaxSegmentCount(value);
    }

    public static void updateWatermarkTextSizeLevel(UserPreferences userPreferences, int value) {
        userPreferences.setWatermarkTextSizeLevel(value);
    }

    public static void updateMaxSegmentDurationMs(UserPreferences userPreferences, long value) {
        userPreferences.setMaxSegmentDurationMs(value);
    }

    public static void updateMaxSegmentSizeBytes(UserPreferences userPreferences, long value) {
        userPreferences.setMaxSegmentSizeBytes(value);
    }

    public static void updateMicrophoneInputMode(UserPreferences userPreferences, String value) {
        userPreferences.setMicrophoneInputMode(value);
    }

    public static void updateMicrophoneVolumePercent(UserPreferences userPreferences, int value) {
        userPreferences.setMicrophoneVolumePercent(value);
    }

    public static void markNotificationPermissionPrompted(UserPreferences userPreferences) {
        userPreferences.setNotificationPermissionPrompted(true);
    }

    public static void updateNotificationQuickControlsEnabled(UserPreferences userPreferences, boolean value) {
        userPreferences.setNotificationQuickControlsEnabled(value);
    }

    public static void updateNotificationQuickControlsSettingsVersion(UserPreferences userPreferences) {
        userPreferences.setNotificationQuickControlsSettingsVersion(1);
    }

    public static void updateOriginalQualityDetectedResolutionPx(UserPreferences userPreferences, int value) {
        userPreferences.setOriginalQualityDetectedResolutionPx(value);
    }

    public static void updatePortraitRegionBottom(UserPreferences userPreferences, float value) {
        userPreferences.setPortraitRegionBottom(value);
    }

    private void clearAudioChannelCount() {
        this.audioChannelCount_ = 0;
    }

    private void clearAudioMixPreset() {
        this.audioMixPreset_ = getDefaultInstance().getAudioMixPreset();
    }

    private void clearAudioSampleRateHz() {
        this.audioSampleRateHz_ = 0;
    }

    private void clearAudioSettingsVersion() {
        this.audioSettingsVersion_ = 0;
    }

    private void clearBackgroundActivityLaunchWarningPending() {
        this.backgroundActivityLaunchWarningPending_ = false;
    }

    private void clearBackgroundRestrictionAcknowledged() {
        this.backgroundRestrictionAcknowledged_ = false;
    }

    private void clearCustomMixInternalVolumePercent() {
        this.bitField0_ &= -17;
        this.customMixInternalVolumePercent_ = 0;
    }

    private void clearCustomMixMicrophoneVolumePercent() {
        this.bitField0_ &= -33;
        this.customMixMicrophoneVolumePercent_ = 0;
    }

    private void clearCustomVideoBitrateBps() {
        this.customVideoBitrateBps_ = 0;
    }

    private void clearCustomVideoBitrateMbps() {
        this.customVideoBitrateMbps_ = 0;
    }

    private void clearCustomVideoFrameRate() {
        this.customVideoFrameRate_ = 0;
    }

    private void clearCustomVideoResolutionPx() {
        this.customVideoResolutionPx_ = 0;
    }

    private void clearDrawingColorArgb() {
        this.drawingColorArgb_ = 0;
    }

    private void clearDrawingSettingsVersion() {
        this.drawingSettingsVersion_ = 0;
    }

    private void clearDrawingWidthPx() {
        this.drawingWidthPx_ = 0;
    }

    private void clearFaceCameraHorizontalPositionFraction() {
        this.faceCameraHorizontalPositionFraction_ = 0.0f;
    }

    private void clearFaceCameraLens() {
        this.faceCameraLens_ = getDefaultInstance().getFaceCameraLens();
    }

    private void clearFaceCameraSettingsVersion() {
        this.faceCameraSettingsVersion_ = 0;
    }

    private void clearFaceCameraShape() {
        this.faceCameraShape_ = getDefaultInstance().getFaceCameraShape();
    }

    private void clearFaceCameraSizeDp() {
        this.faceCameraSizeDp_ = 0;
    }

    private void clearFaceCameraVerticalPositionFraction() {
        this.faceCameraVerticalPositionFraction_ = 0.0f;
    }

    private void clearFirstLaunchCompleted() {
        this.bitField0_ &= -3;
        this.firstLaunchCompleted_ = false;
    }

    private void clearFloatingControlStyle() {
        this.floatingControlStyle_ = getDefaultInstance().getFloatingControlStyle();
    }

    private void clearFloatingControlsAutoEdgeEnabled() {
        this.floatingControlsAutoEdgeEnabled_ = false;
    }

    private void clearFloatingControlsAutoEdgeSettingsVersion() {
        this.floatingControlsAutoEdgeSettingsVersion_ = 0;
    }

    private void clearFloatingControlsEnabled() {
        this.floatingControlsEnabled_ = false;
    }

    private void clearFloatingControlsSettingsVersion() {
        this.floatingControlsSettingsVersion_ = 0;
    }

    private void clearInternalVolumePercent() {
        this.bitField0_ &= -9;
        this.internalVolumePercent_ = 0;
    }

    private void clearLandscapeRegionBottom() {
        this.landscapeRegionBottom_ = 0.0f;
    }

    private void clearLandscapeRegionLeft() {
        this.landscapeRegionLeft_ = 0.0f;
    }

    private void clearLandscapeRegionRight() {
        this.landscapeRegionRight_ = 0.0f;
    }

    private void clearLandscapeRegionSaved() {
        this.landscapeRegionSaved_ = false;
    }

    private void clearLandscapeRegionTop() {
        this.landscapeRegionTop_ = 0.0f;
    }

    private void clearLegacyPraisePromptMigrationCompleted() {
        this.legacyPraisePromptMigrationCompleted_ = false;
    }

    private void clearMagicControlEnabled() {
        this.magicControlEnabled_ = false;
    }

    private void clearMagicControlGuideCompleted() {
        this.magicControlGuideCompleted_ = false;
    }

    private void clearMagicControlPosition() {
        this.magicControlPosition_ = 0;
    }

    private void clearMagicControlSettingsVersion() {
        this.magicControlSettingsVersion_ = 0;
    }

    private void clearMaxSegmentCount() {
        this.maxSegmentCount_ = 0;
    }

    private void clearMaxSegmentDurationMs() {
        this.maxSegmentDurationMs_ = 0L;
    }

    private void clearMaxSegmentSizeBytes() {
        this.maxSegmentSizeBytes_ = 0L;
    }

    private void clearMicrophoneInputMode() {
        this.microphoneInputMode_ = getDefaultInstance().getMicrophoneInputMode();
    }

    private void clearMicrophoneVolumePercent() {
        this.bitField0_ &= -5;
        this.microphoneVolumePercent_ = 0;
    }

    private void clearNotificationPermissionPrompted() {
        this.notificationPermissionPrompted_ = false;
    }

    private void clearNotificationQuickControlsEnabled() {
        this.notificationQuickControlsEnabled_ = false;
    }

    private void clearNotificationQuickControlsSettingsVersion() {
        this.notificationQuickControlsSettingsVersion_ = 0;
    }

    private void clearOriginalQualityDetectedResolutionPx() {
        this.originalQualityDetectedResolutionPx_ = 0;
    }

    private void clearPortraitRegionBottom() {
        this.portraitRegionBottom_ = 0.0f;
    }

    private void clearPortraitRegionLeft() {
        this.portraitRegionLeft_ = 0.0f;
    }

    private void clearPortraitRegionRight() {
        this.portraitRegionRight_ = 0.0f;
    }

    private void clearPortraitRegionSaved() {
        this.portraitRegionSaved_ = false;
    }

    private void clearPortraitRegionTop() {
        this.portraitRegionTop_ = 0.0f;
    }

    private void clearPraiseCancelTimeMs() {
        this.praiseCancelTimeMs_ = 0L;
    }

    private void clearPraiseDoneTimeMs() {
        this.praiseDoneTimeMs_ = 0L;
    }

    private void clearPraiseRecordingFinishCount() {
        this.praiseRecordingFinishCount_ = 0;
    }

    private void clearPrivacyConsentAccepted() {
        this.bitField0_ &= -2;
        this.privacyConsentAccepted_ = false;
    }

    private void clearRecordingAudioMode() {
        this.recordingAudioMode_ = getDefaultInstance().getRecordingAudioMode();
    }

    private void clearRecordingCompletionPreviewEnabled() {
        this.recordingCompletionPreviewEnabled_ = false;
    }

    private void clearRecordingCompletionPreviewSettingsVersion() {
        this.recordingCompletionPreviewSettingsVersion_ = 0;
    }

    private void clearRecordingCountdownSecondsPlusOne() {
        this.recordingCountdownSecondsPlusOne_ = 0;
    }

    private void clearRecordingOrientation() {
        this.recordingOrientation_ = getDefaultInstance().getRecordingOrientation();
    }

    private void clearRecordingPermissionGuideCompleted() {
        this.recordingPermissionGuideCompleted_ = false;
    }

    private void clearRecordingPilotEnabled() {
        this.recordingPilotEnabled_ = false;
    }

    private void clearRecordingPilotSettingsVersion() {
        this.recordingPilotSettingsVersion_ = 0;
    }

    private void clearRecordingStorageVolumeId() {
        this.recordingStorageVolumeId_ = getDefaultInstance().getRecordingStorageVolumeId();
    }

    private void clearRegionBorderEnabled() {
        this.regionBorderEnabled_ = false;
    }

    private void clearRegionBorderSettingsVersion() {
        this.regionBorderSettingsVersion_ = 0;
    }

    private void clearSavedRegionSettingsVersion() {
        this.savedRegionSettingsVersion_ = 0;
    }

    private void clearSchemaVersion() {
        this.schemaVersion_ = 0;
    }

    private void clearScreenOffStopSettingsVersion() {
        this.screenOffStopSettingsVersion_ = 0;
    }

    private void clearScreenshotPreviewEnabled() {
        this.screenshotPreviewEnabled_ = false;
    }

    private void clearScreenshotPreviewSettingsVersion() {
        this.screenshotPreviewSettingsVersion_ = 0;
    }

    private void clearShakeStopSensitivity() {
        this.shakeStopSensitivity_ = 0;
    }

    private void clearShakeStopSettingsVersion() {
        this.shakeStopSettingsVersion_ = 0;
    }

    private void clearShakeToStopEnabled() {
        this.shakeToStopEnabled_ = false;
    }

    private void clearStopRecordingOnScreenOff() {
        this.stopRecordingOnScreenOff_ = false;
    }

    private void clearTrashRetentionMs() {
        this.trashRetentionMs_ = 0L;
    }

    private void clearTrashSettingsVersion() {
        this.trashSettingsVersion_ = 0;
    }

    private void clearVideoDefinition() {
        this.videoDefinition_ = getDefaultInstance().getVideoDefinition();
    }

    private void clearVoiceChangerPreset() {
        this.voiceChangerPreset_ = getDefaultInstance().getVoiceChangerPreset();
    }

    private void clearVoiceChangerSettingsVersion() {
        this.voiceChangerSettingsVersion_ = 0;
    }

    private void clearWatermarkBorderAlphaPercent() {
        this.watermarkBorderAlphaPercent_ = 0;
    }

    private void clearWatermarkBorderColorArgb() {
        this.watermarkBorderColorArgb_ = 0;
    }

    private void clearWatermarkBorderCornerDp() {
        this.watermarkBorderCornerDp_ = 0;
    }

    private void clearWatermarkBorderEnabled() {
        this.watermarkBorderEnabled_ = false;
    }

    private void clearWatermarkBorderPaddingDp() {
        this.watermarkBorderPaddingDp_ = 0;
    }

    private void clearWatermarkEnabled() {
        this.watermarkEnabled_ = false;
    }

    private void clearWatermarkSettingsVersion() {
        this.watermarkSettingsVersion_ = 0;
    }

    private void clearWatermarkText() {
        this.watermarkText_ = getDefaultInstance().getWatermarkText();
    }

    private void clearWatermarkTextAlphaPercent() {
        this.watermarkTextAlphaPercent_ = 0;
    }

    private void clearWatermarkTextColorArgb() {
        this.watermarkTextColorArgb_ = 0;
    }

    private void clearWatermarkTextSizeLevel() {
        this.watermarkTextSizeLevel_ = 0;
    }

    public static void updatePortraitRegionLeft(UserPreferences userPreferences, float value) {
        userPreferences.setPortraitRegionLeft(value);
    }

    public static void updatePortraitRegionRight(UserPreferences userPreferences, float value) {
        userPreferences.setPortraitRegionRight(value);
    }

    public static void resetCustomVideoBitrateMbps(UserPreferences userPreferences) {
        userPreferences.clearCustomVideoBitrateMbps();
    }

    public static void markPortraitRegionSaved(UserPreferences userPreferences) {
        userPreferences.setPortraitRegionSaved(true);
    }

    public static Map mutableTrashedVideoDeletedAtMsMap(UserPreferences userPreferences) {
        return userPreferences.getMutableTrashedVideoDeletedAtMsMap();
    }

    public static void updatePortraitRegionTop(UserPreferences userPreferences, float value) {
        userPreferences.setPortraitRegionTop(value);
    }

    public static UserPreferences getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private Map<String, Long> getMutableTrashedVideoDeletedAtMsMap() {
        return internalGetMutableTrashedVideoDeletedAtMs();
    }

    public static void updateAudioChannelCount(UserPreferences userPreferences, int value) {
        userPreferences.setAudioChannelCount(value);
    }

    public static void updatePraiseCancelTimeMs(UserPreferences userPreferences, long value) {
        userPreferences.setPraiseCancelTimeMs(value);
    }

    public static void updateAudioMixPreset(UserPreferences userPreferences, String value) {
        userPreferences.setAudioMixPreset(value);
    }

    public static void updatePraiseDoneTimeMs(UserPreferences userPreferences, long value) {
        userPreferences.setPraiseDoneTimeMs(value);
    }

    private ProtoMapField internalGetMutableTrashedVideoDeletedAtMs() {
        ProtoMapField map = this.trashedVideoDeletedAtMs_;
        if (!map.isMutable) {
            this.trashedVideoDeletedAtMs_ = map.mutableCopy();
        }
        return this.trashedVideoDeletedAtMs_;
    }

    private ProtoMapField internalGetTrashedVideoDeletedAtMs() {
        return this.trashedVideoDeletedAtMs_;
    }

    public static void updateAudioSampleRateHz(UserPreferences userPreferences, int value) {
        userPreferences.setAudioSampleRateHz(value);
    }

    public static void updatePraiseRecordingFinishCount(UserPreferences userPreferences, int value) {
        userPreferences.setPraiseRecordingFinishCount(value);
    }

    public static void updateAudioSettingsVersion(UserPreferences userPreferences) {
        userPreferences.setAudioSettingsVersion(4);
    }

    public static void markPrivacyConsentAccepted(UserPreferences userPreferences) {
        userPreferences.setPrivacyConsentAccepted(true);
    }

    public static void updateBackgroundActivityLaunchWarningPending(UserPreferences userPreferences, boolean value) {
        userPreferences.setBackgroundActivityLaunchWarningPending(value);
    }

    public static void updateRecordingAudioMode(UserPreferences userPreferences, String value) {
        userPreferences.setRecordingAudioMode(value);
    }

    public static void updateBackgroundRestrictionAcknowledged(UserPreferences userPreferences, boolean value) {
        userPreferences.setBackgroundRestrictionAcknowledged(value);
    }

    public static void updateRecordingCompletionPreviewEnabled(UserPreferences userPreferences, boolean value) {
        userPreferences.setRecordingCompletionPreviewEnabled(value);
    }

    public static void updateCustomMixInternalVolumePercent(UserPreferences userPreferences, int value) {
        userPreferences.setCustomMixInternalVolumePercent(value);
    }

    public static void updateRecordingCompletionPreviewSettingsVersion(UserPreferences userPreferences) {
        userPreferences.setRecordingCompletionPreviewSettingsVersion(1);
    }

    public static ProtoBuilder newBuilder() {
        return (ProtoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void updateCustomMixMicrophoneVolumePercent(UserPreferences userPreferences, int value) {
        userPreferences.setCustomMixMicrophoneVolumePercent(value);
    }

    public static void updateRecordingCountdownSecondsPlusOne(UserPreferences userPreferences, int value) {
        userPreferences.setRecordingCountdownSecondsPlusOne(value);
    }

    public static void updateCustomVideoBitrateBps(UserPreferences userPreferences, int value) {
        userPreferences.setCustomVideoBitrateBps(value);
    }

    public static void updateRecordingOrientation(UserPreferences userPreferences, String value) {
        userPreferences.setRecordingOrientation(value);
    }

    public static UserPreferences parseDelimitedFrom(InputStream inputStream) throws InvalidProtoException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static UserPreferences parseFrom(ByteBuffer byteBuffer) throws InvalidProtoException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static ExtractorProvider parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static void updateCustomVideoFrameRate(UserPreferences userPreferences, int value) {
        userPreferences.setCustomVideoFrameRate(value);
    }

    public static void markRecordingPermissionGuideCompleted(UserPreferences userPreferences) {
        userPreferences.setRecordingPermissionGuideCompleted(true);
    }

    public static void updateCustomVideoResolutionPx(UserPreferences userPreferences, int value) {
        userPreferences.setCustomVideoResolutionPx(value);
    }

    public static void updateRecordingPilotEnabled(UserPreferences userPreferences, boolean value) {
        userPreferences.setRecordingPilotEnabled(value);
    }

    public static void updateDrawingColorArgb(UserPreferences userPreferences, int value) {
        userPreferences.setDrawingColorArgb(value);
    }

    public static void updateRecordingPilotSettingsVersion(UserPreferences userPreferences) {
        userPreferences.setRecordingPilotSettingsVersion(1);
    }

    private void setAudioChannelCount(int value) {
        this.audioChannelCount_ = value;
    }

    private void setAudioMixPreset(String value) {
        value.getClass();
        this.audioMixPreset_ = value;
    }

    private void setAudioMixPresetBytes(ProtoBytes value) {
        ProtoMessageBase.checkByteStringIsUtf8(value);
        this.audioMixPreset_ = value.toUtf8();
    }

    private void setAudioSampleRateHz(int value) {
        this.audioSampleRateHz_ = value;
    }

    private void setAudioSettingsVersion(int value) {
        this.audioSettingsVersion_ = value;
    }

    private void setBackgroundActivityLaunchWarningPending(boolean value) {
        this.backgroundActivityLaunchWarningPending_ = value;
    }

    private void setBackgroundRestrictionAcknowledged(boolean value) {
        this.backgroundRestrictionAcknowledged_ = value;
    }

    private void setCustomMixInternalVolumePercent(int value) {
        this.bitField0_ |= 16;
        this.customMixInternalVolumePercent_ = value;
    }

    private void setCustomMixMicrophoneVolumePercent(int value) {
        this.bitField0_ |= 32;
        this.customMixMicrophoneVolumePercent_ = value;
    }

    private void setCustomVideoBitrateBps(int value) {
        this.customVideoBitrateBps_ = value;
    }

    private void setCustomVideoBitrateMbps(int value) {
        this.customVideoBitrateMbps_ = value;
    }

    private void setCustomVideoFrameRate(int value) {
        this.customVideoFrameRate_ = value;
    }

    private void setCustomVideoResolutionPx(int value) {
        this.customVideoResolutionPx_ = value;
    }

    private void setDrawingColorArgb(int value) {
        this.drawingColorArgb_ = value;
    }

    private void setDrawingSettingsVersion(int value) {
        this.drawingSettingsVersion_ = value;
    }

    private void setDrawingWidthPx(int value) {
        this.drawingWidthPx_ = value;
    }

    private void setFaceCameraHorizontalPositionFraction(float value) {
        this.faceCameraHorizontalPositionFraction_ = value;
    }

    private void setFaceCameraLens(String value) {
        value.getClass();
        this.faceCameraLens_ = value;
    }

    private void setFaceCameraLensBytes(ProtoBytes value) {
        ProtoMessageBase.checkByteStringIsUtf8(value);
        this.faceCameraLens_ = value.toUtf8();
    }

    private void setFaceCameraSettingsVersion(int value) {
        this.faceCameraSettingsVersion_ = value;
    }

    private void setFaceCameraShape(String value) {
        value.getClass();
        this.faceCameraShape_ = value;
    }

    private void setFaceCameraShapeBytes(ProtoBytes value) {
        ProtoMessageBase.checkByteStringIsUtf8(value);
        this.faceCameraShape_ = value.toUtf8();
    }

    private void setFaceCameraSizeDp(int value) {
        this.faceCameraSizeDp_ = value;
    }

    private void setFaceCameraVerticalPositionFraction(float value) {
        this.faceCameraVerticalPositionFraction_ = value;
    }

    private void setFirstLaunchCompleted(boolean value) {
        this.bitField0_ |= 2;
        this.firstLaunchCompleted_ = value;
    }

    private void setFloatingControlStyle(String value) {
        value.getClass();
        this.floatingControlStyle_ = value;
    }

    private void setFloatingControlStyleBytes(ProtoBytes value) {
        ProtoMessageBase.checkByteStringIsUtf8(value);
        this.floatingControlStyle_ = value.toUtf8();
    }

    private void setFloatingControlsAutoEdgeEnabled(boolean value) {
        this.floatingControlsAutoEdgeEnabled_ = value;
    }

    private void setFloatingControlsAutoEdgeSettingsVersion(int value) {
        this.floatingControlsAutoEdgeSettingsVersion_ = value;
    }

    private void setFloatingControlsEnabled(boolean value) {
        this.floatingControlsEnabled_ = value;
    }

    private void setFloatingControlsSettingsVersion(int value) {
        this.floatingControlsSettingsVersion_ = value;
    }

    private void setInternalVolumePercent(int value) {
        this.bitField0_ |= 8;
        this.internalVolumePercent_ = value;
    }

    private void setLandscapeRegionBottom(float value) {
        this.landscapeRegionBottom_ = value;
    }

    private void setLandscapeRegionLeft(float value) {
        this.landscapeRegionLeft_ = value;
    }

    private void setLandscapeRegionRight(float value) {
        this.landscapeRegionRight_ = value;
    }

    private void setLandscapeRegionSaved(boolean value) {
        this.landscapeRegionSaved_ = value;
    }

    private void setLandscapeRegionTop(float value) {
        this.landscapeRegionTop_ = value;
    }

    private void setLegacyPraisePromptMigrationCompleted(boolean value) {
        this.legacyPraisePromptMigrationCompleted_ = value;
    }

    private void setMagicControlEnabled(boolean value) {
        this.magicControlEnabled_ = value;
    }

    private void setMagicControlGuideCompleted(boolean value) {
        this.magicControlGuideCompleted_ = value;
    }

    private void setMagicControlPosition(int value) {
        this.magicControlPosition_ = value;
    }

    private void setMagicControlSettingsVersion(int value) {
        this.magicControlSettingsVersion_ = value;
    }

    private void setMaxSegmentCount(int value) {
        this.maxSegmentCount_ = value;
    }

    private void setMaxSegmentDurationMs(long value) {
        this.maxSegmentDurationMs_ = value;
    }

    private void setMaxSegmentSizeBytes(long value) {
        this.maxSegmentSizeBytes_ = value;
    }

    private void setMicrophoneInputMode(String value) {
        value.getClass();
        this.microphoneInputMode_ = value;
    }

    private void setMicrophoneInputModeBytes(ProtoBytes value) {
        ProtoMessageBase.checkByteStringIsUtf8(value);
        this.microphoneInputMode_ = value.toUtf8();
    }

    private void setMicrophoneVolumePercent(int value) {
        this.bitField0_ |= 4;
        this.microphoneVolumePercent_ = value;
    }

    private void setNotificationPermissionPrompted(boolean value) {
        this.notificationPermissionPrompted_ = value;
    }

    private void setNotificationQuickControlsEnabled(boolean value) {
        this.notificationQuickControlsEnabled_ = value;
    }

    private void setNotificationQuickControlsSettingsVersion(int value) {
        this.notificationQuickControlsSettingsVersion_ = value;
    }

    private void setOriginalQualityDetectedResolutionPx(int value) {
        this.originalQualityDetectedResolutionPx_ = value;
    }

    private void setPortraitRegionBottom(float value) {
        this.portraitRegionBottom_ = value;
    }

    private void setPortraitRegionLeft(float value) {
        this.portraitRegionLeft_ = value;
    }

    private void setPortraitRegionRight(float value) {
        this.portraitRegionRight_ = value;
    }

    private void setPortraitRegionSaved(boolean value) {
        this.portraitRegionSaved_ = value;
    }

    private void setPortraitRegionTop(float value) {
        this.portraitRegionTop_ = value;
    }

    private void setPraiseCancelTimeMs(long value) {
        this.praiseCancelTimeMs_ = value;
    }

    private void setPraiseDoneTimeMs(long value) {
        this.praiseDoneTimeMs_ = value;
    }

    private void setPraiseRecordingFinishCount(int value) {
        this.praiseRecordingFinishCount_ = value;
    }

    private void setPrivacyConsentAccepted(boolean value) {
        this.bitField0_ |= 1;
        this.privacyConsentAccepted_ = value;
    }

    private void setRecordingAudioMode(String value) {
        value.getClass();
        this.recordingAudioMode_ = value;
    }

    private void setRecordingAudioModeBytes(ProtoBytes value) {
        ProtoMessageBase.checkByteStringIsUtf8(value);
        this.recordingAudioMode_ = value.toUtf8();
    }

    private void setRecordingCompletionPreviewEnabled(boolean value) {
        this.recordingCompletionPreviewEnabled_ = value;
    }

    private void setRecordingCompletionPreviewSettingsVersion(int value) {
        this.recordingCompletionPreviewSettingsVersion_ = value;
    }

    private void setRecordingCountdownSecondsPlusOne(int value) {
        this.recordingCountdownSecondsPlusOne_ = value;
    }

    private void setRecordingOrientation(String value) {
        value.getClass();
        this.recordingOrientation_ = value;
    }

    private void setRecordingOrientationBytes(ProtoBytes value) {
        ProtoMessageBase.checkByteStringIsUtf8(value);
        this.recordingOrientation_ = value.toUtf8();
    }

    private void setRecordingPermissionGuideCompleted(boolean value) {
        this.recordingPermissionGuideCompleted_ = value;
    }

    private void setRecordingPilotEnabled(boolean value) {
        this.recordingPilotEnabled_ = value;
    }

    private void setRecordingPilotSettingsVersion(int value) {
        this.recordingPilotSettingsVersion_ = value;
    }

    private void setRecordingStorageVolumeId(String value) {
        value.getClass();
        this.recordingStorageVolumeId_ = value;
    }

    private void setRecordingStorageVolumeIdBytes(ProtoBytes value) {
        ProtoMessageBase.checkByteStringIsUtf8(value);
        this.recordingStorageVolumeId_ = value.toUtf8();
    }

    private void setRegionBorderEnabled(boolean value) {
        this.regionBorderEnabled_ = value;
    }

    private void setRegionBorderSettingsVersion(int value) {
        this.regionBorderSettingsVersion_ = value;
    }

    private void setSavedRegionSettingsVersion(int value) {
        this.savedRegionSettingsVersion_ = value;
    }

    private void setSchemaVersion(int value) {
        this.schemaVersion_ = value;
    }

    private void setScreenOffStopSettingsVersion(int value) {
        this.screenOffStopSettingsVersion_ = value;
    }

    private void setScreenshotPreviewEnabled(boolean value) {
        this.screenshotPreviewEnabled_ = value;
    }

    private void setScreenshotPreviewSettingsVersion(int value) {
        this.screenshotPreviewSettingsVersion_ = value;
    }

    private void setShakeStopSensitivity(int value) {
        this.shakeStopSensitivity_ = value;
    }

    private void setShakeStopSettingsVersion(int value) {
        this.shakeStopSettingsVersion_ = value;
    }

    private void setShakeToStopEnabled(boolean value) {
        this.shakeToStopEnabled_ = value;
    }

    private void setStopRecordingOnScreenOff(boolean value) {
        this.stopRecordingOnScreenOff_ = value;
    }

    private void setTrashRetentionMs(long value) {
        this.trashRetentionMs_ = value;
    }

    private void setTrashSettingsVersion(int value) {
        this.trashSettingsVersion_ = value;
    }

    private void setVideoDefinition(String value) {
        value.getClass();
        this.videoDefinition_ = value;
    }

    private void setVideoDefinitionBytes(ProtoBytes value) {
        ProtoMessageBase.checkByteStringIsUtf8(value);
        this.videoDefinition_ = value.toUtf8();
    }

    private void setVoiceChangerPreset(String value) {
        value.getClass();
        this.voiceChangerPreset_ = value;
    }

    private void setVoiceChangerPresetBytes(ProtoBytes value) {
        ProtoMessageBase.checkByteStringIsUtf8(value);
        this.voiceChangerPreset_ = value.toUtf8();
    }

    private void setVoiceChangerSettingsVersion(int value) {
        this.voiceChangerSettingsVersion_ = value;
    }

    private void setWatermarkBorderAlphaPercent(int value) {
        this.watermarkBorderAlphaPercent_ = value;
    }

    private void setWatermarkBorderColorArgb(int value) {
        this.watermarkBorderColorArgb_ = value;
    }

    private void setWatermarkBorderCornerDp(int value) {
        this.watermarkBorderCornerDp_ = value;
    }

    private void setWatermarkBorderEnabled(boolean value) {
        this.watermarkBorderEnabled_ = value;
    }

    private void setWatermarkBorderPaddingDp(int value) {
        this.watermarkBorderPaddingDp_ = value;
    }

    private void setWatermarkEnabled(boolean value) {
        this.watermarkEnabled_ = value;
    }

    private void setWatermarkSettingsVersion(int value) {
        this.watermarkSettingsVersion_ = value;
    }

    private void setWatermarkText(String value) {
        value.getClass();
        this.watermarkText_ = value;
    }

    private void setWatermarkTextAlphaPercent(int value) {
        this.watermarkTextAlphaPercent_ = value;
    }

    private void setWatermarkTextBytes(ProtoBytes value) {
        ProtoMessageBase.checkByteStringIsUtf8(value);
        this.watermarkText_ = value.toUtf8();
    }

    private void setWatermarkTextColorArgb(int value) {
        this.watermarkTextColorArgb_ = value;
    }

    private void setWatermarkTextSizeLevel(int value) {
        this.watermarkTextSizeLevel_ = value;
    }

    public static void updateDrawingSettingsVersion(UserPreferences userPreferences) {
        userPreferences.setDrawingSettingsVersion(1);
    }

    public static void updateRecordingStorageVolumeId(UserPreferences userPreferences, String value) {
        userPreferences.setRecordingStorageVolumeId(value);
    }

    public static void updateDrawingWidthPx(UserPreferences userPreferences, int value) {
        userPreferences.setDrawingWidthPx(value);
    }

    public static void updateRegionBorderEnabled(UserPreferences userPreferences, boolean value) {
        userPreferences.setRegionBorderEnabled(value);
    }

    public static void updateFaceCameraHorizontalPositionFraction(UserPreferences userPreferences, float value) {
        userPreferences.setFaceCameraHorizontalPositionFraction(value);
    }

    public static void updateRegionBorderSettingsVersion(UserPreferences userPreferences) {
        userPreferences.setRegionBorderSettingsVersion(1);
    }

    public static void updateFaceCameraLens(UserPreferences userPreferences, String value) {
        userPreferences.setFaceCameraLens(value);
    }

    public static void updateSavedRegionSettingsVersion(UserPreferences userPreferences) {
        userPreferences.setSavedRegionSettingsVersion(1);
    }

    public static void updateFaceCameraSettingsVersion(UserPreferences userPreferences) {
        userPreferences.setFaceCameraSettingsVersion(1);
    }

    public static void updateScreenOffStopSettingsVersion(UserPreferences userPreferences) {
        userPreferences.setScreenOffStopSettingsVersion(1);
    }

    public static void updateFaceCameraShape(UserPreferences userPreferences, String value) {
        userPreferences.setFaceCameraShape(value);
    }

    public static void updateScreenshotPreviewEnabled(UserPreferences userPreferences, boolean value) {
        userPreferences.setScreenshotPreviewEnabled(value);
    }

    public static void updateFaceCameraSizeDp(UserPreferences userPreferences, int value) {
        userPreferences.setFaceCameraSizeDp(value);
    }

    public static void updateScreenshotPreviewSettingsVersion(UserPreferences userPreferences) {
        userPreferences.setScreenshotPreviewSettingsVersion(1);
    }

    public boolean containsTrashedVideoDeletedAtMs(String str) {
        str.getClass();
        return internalGetTrashedVideoDeletedAtMs().containsKey(str);
    }

    @Override
    public final Object dynamicMethod(DynamicMethodKind method, Object firstArg, Object secondArg) {
        ExtractorProvider extractorProvider;
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE,
                        "\u0000]\u0000\u0001\u0003o]\u0001\u0000\u0000\u0003\u000b\u0004\u0208\u0005\u0003\u0006\u0003\u0007\u000b\b\u0208\t\u000b\n\u000b\u000b\u000b\f\u0208\r\u000b\u000e\u000b\u000f\u000b\u0012\u000b\u0013\u0007\u0014\u000b\u0015\u0007\u0016\u000b\u0017\u0208\u0018\u0007\u0019\u000b\u001a\u0007\u001b\u000b\u001c\u000b\u001d\u0007\u001e\u000b\u001f\u0007 \u000b!\u0007\"\u0001#\u0001$\u0001%\u0001&\u0007'\u0001(\u0001)\u0001*\u0001+\u000b,\u0007-\u000b.\u0007/\u02080\u000b1\u00072\u000b3\u000b4\u000f5\u000b6\u000b7\u00078\u000b9\u000f:\u000b;\u000b<\u000f=\u000b>\u000b?2@\u0003A\u000bB\u0007C\u000bD\u0007E\u000bF\u0208G\u000bI\u1007\u0000J\u1007\u0001O\u000bP\u0003Q\u0003Z\u100b\u0002[\u100b\u0003\\\u0208]\u100b\u0004^\u100b\u0005_\u0208`\u0007b\u0007c\u0007d\u0208e\u0007f\u0007g\u0007h\u000bi\u0001j\u0001k\u0208l\u0208m\u000bn\u000bo\u000b",
                        new Object[]{
                                "bitField0_",
                                "schemaVersion_",
                                "recordingAudioMode_",
                                "maxSegmentDurationMs_",
                                "maxSegmentSizeBytes_",
                                "maxSegmentCount_",
                                "videoDefinition_",
                                "customVideoResolutionPx_",
                                "customVideoFrameRate_",
                                "customVideoBitrateMbps_",
                                "recordingOrientation_",
                                "recordingCountdownSecondsPlusOne_",
                                "audioSampleRateHz_",
                                "audioChannelCount_",
                                "audioSettingsVersion_",
                                "floatingControlsEnabled_",
                                "floatingControlsSettingsVersion_",
                                "floatingControlsAutoEdgeEnabled_",
                                "floatingControlsAutoEdgeSettingsVersion_",
                                "floatingControlStyle_",
                                "stopRecordingOnScreenOff_",
                                "screenOffStopSettingsVersion_",
                                "shakeToStopEnabled_",
                                "shakeStopSensitivity_",
                                "shakeStopSettingsVersion_",
                                "recordingPilotEnabled_",
                                "recordingPilotSettingsVersion_",
                                "regionBorderEnabled_",
                                "regionBorderSettingsVersion_",
                                "portraitRegionSaved_",
                                "portraitRegionLeft_",
                                "portraitRegionTop_",
                                "portraitRegionRight_",
                                "portraitRegionBottom_",
                                "landscapeRegionSaved_",
                                "landscapeRegionLeft_",
                                "landscapeRegionTop_",
                                "landscapeRegionRight_",
                                "landscapeRegionBottom_",
                                "savedRegionSettingsVersion_",
                                "screenshotPreviewEnabled_",
                                "screenshotPreviewSettingsVersion_",
                                "watermarkEnabled_",
                                "watermarkText_",
                                "watermarkSettingsVersion_",
                                "magicControlEnabled_",
                                "magicControlPosition_",
                                "magicControlSettingsVersion_",
                                "watermarkTextColorArgb_",
                                "watermarkTextSizeLevel_",
                                "watermarkTextAlphaPercent_",
                                "watermarkBorderEnabled_",
                                "watermarkBorderPaddingDp_",
                                "watermarkBorderColorArgb_",
                                "watermarkBorderCornerDp_",
                                "watermarkBorderAlphaPercent_",
                                "drawingColorArgb_",
                                "drawingWidthPx_",
                                "drawingSettingsVersion_",
                                "trashedVideoDeletedAtMs_",
                                TrashedVideoDeletedAtMsDefaultEntryHolder.defaultEntry,
                                "trashRetentionMs_",
                                "trashSettingsVersion_",
                                "recordingCompletionPreviewEnabled_",
                                "recordingCompletionPreviewSettingsVersion_",
                                "notificationQuickControlsEnabled_",
                                "notificationQuickControlsSettingsVersion_",
                                "voiceChangerPreset_",
                                "voiceChangerSettingsVersion_",
                                "privacyConsentAccepted_",
                                "firstLaunchCompleted_",
                                "praiseRecordingFinishCount_",
                                "praiseCancelTimeMs_",
                                "praiseDoneTimeMs_",
                                "microphoneVolumePercent_",
                                "internalVolumePercent_",
                                "audioMixPreset_",
                                "customMixInternalVolumePercent_",
                                "customMixMicrophoneVolumePercent_",
                                "microphoneInputMode_",
                                "magicControlGuideCompleted_",
                                "notificationPermissionPrompted_",
                                "legacyPraisePromptMigrationCompleted_",
                                "recordingStorageVolumeId_",
                                "backgroundActivityLaunchWarningPending_",
                                "backgroundRestrictionAcknowledged_",
                                "recordingPermissionGuideCompleted_",
                                "faceCameraSizeDp_",
                                "faceCameraHorizontalPositionFraction_",
                                "faceCameraVerticalPositionFraction_",
                                "faceCameraShape_",
                                "faceCameraLens_",
                                "faceCameraSettingsVersion_",
                                "originalQualityDetectedResolutionPx_",
                                "customVideoBitrateBps_"
                        });
            case 3:
                return new UserPreferences();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ExtractorProvider cachedParser = PARSER;
                if (cachedParser == null) {
                    synchronized (UserPreferences.class) {
                        extractorProvider = PARSER;
                        if (extractorProvider == null) {
                            extractorProvider = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = extractorProvider;
                        }
                    }
                    return extractorProvider;
                }
                return cachedParser;
            default:
                throw null;
        }
    }

    public int getAudioChannelCount() {
        return this.audioChannelCount_;
    }

    public String getAudioMixPreset() {
        return this.audioMixPreset_;
    }

    public ProtoBytes getAudioMixPresetBytes() {
        return ProtoBytes.fromUtf8(this.audioMixPreset_);
    }

    public int getAudioSampleRateHz() {
        return this.audioSampleRateHz_;
    }

    public int getAudioSettingsVersion() {
        return this.audioSettingsVersion_;
    }

    public boolean getBackgroundActivityLaunchWarningPending() {
        return this.backgroundActivityLaunchWarningPending_;
    }

    public boolean getBackgroundRestrictionAcknowledged() {
        return this.backgroundRestrictionAcknowledged_;
    }

    public int getCustomMixInternalVolumePercent() {
        return this.customMixInternalVolumePercent_;
    }

    public int getCustomMixMicrophoneVolumePercent() {
        return this.customMixMicrophoneVolumePercent_;
    }

    public int getCustomVideoBitrateBps() {
        return this.customVideoBitrateBps_;
    }

    public int getCustomVideoBitrateMbps() {
        return this.customVideoBitrateMbps_;
    }

    public int getCustomVideoFrameRate() {
        return this.customVideoFrameRate_;
    }

    public int getCustomVideoResolutionPx() {
        return this.customVideoResolutionPx_;
    }

    public int getDrawingColorArgb() {
        return this.drawingColorArgb_;
    }

    public int getDrawingSettingsVersion() {
        return this.drawingSettingsVersion_;
    }

    public int getDrawingWidthPx() {
        return this.drawingWidthPx_;
    }

    public float getFaceCameraHorizontalPositionFraction() {
        return this.faceCameraHorizontalPositionFraction_;
    }

    public String getFaceCameraLens() {
        return this.faceCameraLens_;
    }

    public ProtoBytes getFaceCameraLensBytes() {
        return ProtoBytes.fromUtf8(this.faceCameraLens_);
    }

    public int getFaceCameraSettingsVersion() {
        return this.faceCameraSettingsVersion_;
    }

    public String getFaceCameraShape() {
        return this.faceCameraShape_;
    }

    public ProtoBytes getFaceCameraShapeBytes() {
        return ProtoBytes.fromUtf8(this.faceCameraShape_);
    }

    public int getFaceCameraSizeDp() {
        return this.faceCameraSizeDp_;
    }

    public float getFaceCameraVerticalPositionFraction() {
        return this.faceCameraVerticalPositionFraction_;
    }

    public boolean getFirstLaunchCompleted() {
        return this.firstLaunchCompleted_;
    }

    public String getFloatingControlStyle() {
        return this.floatingControlStyle_;
    }

    public ProtoBytes getFloatingControlStyleBytes() {
        return ProtoBytes.fromUtf8(this.floatingControlStyle_);
    }

    public boolean getFloatingControlsAutoEdgeEnabled() {
        return this.floatingControlsAutoEdgeEnabled_;
    }

    public int getFloatingControlsAutoEdgeSettingsVersion() {
        return this.floatingControlsAutoEdgeSettingsVersion_;
    }

    public boolean getFloatingControlsEnabled() {
        return this.floatingControlsEnabled_;
    }

    public int getFloatingControlsSettingsVersion() {
        return this.floatingControlsSettingsVersion_;
    }

    public int getInternalVolumePercent() {
        return this.internalVolumePercent_;
    }

    public float getLandscapeRegionBottom() {
        return this.landscapeRegionBottom_;
    }

    public float getLandscapeRegionLeft() {
        return this.landscapeRegionLeft_;
    }

    public float getLandscapeRegionRight() {
        return this.landscapeRegionRight_;
    }

    public boolean getLandscapeRegionSaved() {
        return this.landscapeRegionSaved_;
    }

    public float getLandscapeRegionTop() {
        return this.landscapeRegionTop_;
    }

    public boolean getLegacyPraisePromptMigrationCompleted() {
        return this.legacyPraisePromptMigrationCompleted_;
    }

    public boolean getMagicControlEnabled() {
        return this.magicControlEnabled_;
    }

    public boolean getMagicControlGuideCompleted() {
        return this.magicControlGuideCompleted_;
    }

    public int getMagicControlPosition() {
        return this.magicControlPosition_;
    }

    public int getMagicControlSettingsVersion() {
        return this.magicControlSettingsVersion_;
    }

    public int getMaxSegmentCount() {
        return this.maxSegmentCount_;
    }

    public long getMaxSegmentDurationMs() {
        return this.maxSegmentDurationMs_;
    }

    public long getMaxSegmentSizeBytes() {
        return this.maxSegmentSizeBytes_;
    }

    public String getMicrophoneInputMode() {
        return this.microphoneInputMode_;
    }

    public ProtoBytes getMicrophoneInputModeBytes() {
        return ProtoBytes.fromUtf8(this.microphoneInputMode_);
    }

    public int getMicrophoneVolumePercent() {
        return this.microphoneVolumePercent_;
    }

    public boolean getNotificationPermissionPrompted() {
        return this.notificationPermissionPrompted_;
    }

    public boolean getNotificationQuickControlsEnabled() {
        return this.notificationQuickControlsEnabled_;
    }

    public int getNotificationQuickControlsSettingsVersion() {
        return this.notificationQuickControlsSettingsVersion_;
    }

    public int getOriginalQualityDetectedResolutionPx() {
        return this.originalQualityDetectedResolutionPx_;
    }

    public float getPortraitRegionBottom() {
        return this.portraitRegionBottom_;
    }

    public float getPortraitRegionLeft() {
        return this.portraitRegionLeft_;
    }

    public float getPortraitRegionRight() {
        return this.portraitRegionRight_;
    }

    public boolean getPortraitRegionSaved() {
        return this.portraitRegionSaved_;
    }

    public float getPortraitRegionTop() {
        return this.portraitRegionTop_;
    }

    public long getPraiseCancelTimeMs() {
        return this.praiseCancelTimeMs_;
    }

    public long getPraiseDoneTimeMs() {
        return this.praiseDoneTimeMs_;
    }

    public int getPraiseRecordingFinishCount() {
        return this.praiseRecordingFinishCount_;
    }

    public boolean getPrivacyConsentAccepted() {
        return this.privacyConsentAccepted_;
    }

    public String getRecordingAudioMode() {
        return this.recordingAudioMode_;
    }

    public ProtoBytes getRecordingAudioModeBytes() {
        return ProtoBytes.fromUtf8(this.recordingAudioMode_);
    }

    public boolean getRecordingCompletionPreviewEnabled() {
        return this.recordingCompletionPreviewEnabled_;
    }

    public int getRecordingCompletionPreviewSettingsVersion() {
        return this.recordingCompletionPreviewSettingsVersion_;
    }

    public int getRecordingCountdownSecondsPlusOne() {
        return this.recordingCountdownSecondsPlusOne_;
    }

    public String getRecordingOrientation() {
        return this.recordingOrientation_;
    }

    public ProtoBytes getRecordingOrientationBytes() {
        return ProtoBytes.fromUtf8(this.recordingOrientation_);
    }

    public boolean getRecordingPermissionGuideCompleted() {
        return this.recordingPermissionGuideCompleted_;
    }

    public boolean getRecordingPilotEnabled() {
        return this.recordingPilotEnabled_;
    }

    public int getRecordingPilotSettingsVersion() {
        return this.recordingPilotSettingsVersion_;
    }

    public String getRecordingStorageVolumeId() {
        return this.recordingStorageVolumeId_;
    }

    public ProtoBytes getRecordingStorageVolumeIdBytes() {
        return ProtoBytes.fromUtf8(this.recordingStorageVolumeId_);
    }

    public boolean getRegionBorderEnabled() {
        return this.regionBorderEnabled_;
    }

    public int getRegionBorderSettingsVersion() {
        return this.regionBorderSettingsVersion_;
    }

    public int getSavedRegionSettingsVersion() {
        return this.savedRegionSettingsVersion_;
    }

    public int getSchemaVersion() {
        return this.schemaVersion_;
    }

    public int getScreenOffStopSettingsVersion() {
        return this.screenOffStopSettingsVersion_;
    }

    public boolean getScreenshotPreviewEnabled() {
        return this.screenshotPreviewEnabled_;
    }

    public int getScreenshotPreviewSettingsVersion() {
        return this.screenshotPreviewSettingsVersion_;
    }

    public int getShakeStopSensitivity() {
        return this.shakeStopSensitivity_;
    }

    public int getShakeStopSettingsVersion() {
        return this.shakeStopSettingsVersion_;
    }

    public boolean getShakeToStopEnabled() {
        return this.shakeToStopEnabled_;
    }

    public boolean getStopRecordingOnScreenOff() {
        return this.stopRecordingOnScreenOff_;
    }

    public long getTrashRetentionMs() {
        return this.trashRetentionMs_;
    }

    public int getTrashSettingsVersion() {
        return this.trashSettingsVersion_;
    }

    @Deprecated
    public Map<String, Long> getTrashedVideoDeletedAtMs() {
        return getTrashedVideoDeletedAtMsMap();
    }

    public int getTrashedVideoDeletedAtMsCount() {
        return internalGetTrashedVideoDeletedAtMs().size();
    }

    public Map<String, Long> getTrashedVideoDeletedAtMsMap() {
        return Collections.unmodifiableMap(internalGetTrashedVideoDeletedAtMs());
    }

    public long getTrashedVideoDeletedAtMsOrDefault(String str, long value) {
        str.getClass();
        Long deletedAtMs = (Long) internalGetTrashedVideoDeletedAtMs().get(str);
        if (deletedAtMs != null) {
            return deletedAtMs;
        }
        return value;
    }

    public long getTrashedVideoDeletedAtMsOrThrow(String str) {
        str.getClass();
        Long deletedAtMs = (Long) internalGetTrashedVideoDeletedAtMs().get(str);
        if (deletedAtMs != null) {
            return deletedAtMs;
        }
        ThrowHelpers.throwIllegalArgument();
        return 0L;
    }

    public String getVideoDefinition() {
        return this.videoDefinition_;
    }

    public ProtoBytes getVideoDefinitionBytes() {
        return ProtoBytes.fromUtf8(this.videoDefinition_);
    }

    public String getVoiceChangerPreset() {
        return this.voiceChangerPreset_;
    }

    public ProtoBytes getVoiceChangerPresetBytes() {
        return ProtoBytes.fromUtf8(this.voiceChangerPreset_);
    }

    public int getVoiceChangerSettingsVersion() {
        return this.voiceChangerSettingsVersion_;
    }

    public int getWatermarkBorderAlphaPercent() {
        return this.watermarkBorderAlphaPercent_;
    }

    public int getWatermarkBorderColorArgb() {
        return this.watermarkBorderColorArgb_;
    }

    public int getWatermarkBorderCornerDp() {
        return this.watermarkBorderCornerDp_;
    }

    public boolean getWatermarkBorderEnabled() {
        return this.watermarkBorderEnabled_;
    }

    public int getWatermarkBorderPaddingDp() {
        return this.watermarkBorderPaddingDp_;
    }

    public boolean getWatermarkEnabled() {
        return this.watermarkEnabled_;
    }

    public int getWatermarkSettingsVersion() {
        return this.watermarkSettingsVersion_;
    }

    public String getWatermarkText() {
        return this.watermarkText_;
    }

    public int getWatermarkTextAlphaPercent() {
        return this.watermarkTextAlphaPercent_;
    }

    public ProtoBytes getWatermarkTextBytes() {
        return ProtoBytes.fromUtf8(this.watermarkText_);
    }

    public int getWatermarkTextColorArgb() {
        return this.watermarkTextColorArgb_;
    }

    public int getWatermarkTextSizeLevel() {
        return this.watermarkTextSizeLevel_;
    }

    public boolean hasCustomMixInternalVolumePercent() {
        return (this.bitField0_ & 16) != 0;
    }

    public boolean hasCustomMixMicrophoneVolumePercent() {
        return (this.bitField0_ & 32) != 0;
    }

    public boolean hasFirstLaunchCompleted() {
        return (this.bitField0_ & 2) != 0;
    }

    public boolean hasInternalVolumePercent() {
        return (this.bitField0_ & 8) != 0;
    }

    public boolean hasMicrophoneVolumePercent() {
        return (this.bitField0_ & 4) != 0;
    }

    public boolean hasPrivacyConsentAccepted() {
        return (this.bitField0_ & 1) != 0;
    }

    public static ProtoBuilder newBuilder(UserPreferences userPreferences) {
        return (ProtoBuilder) DEFAULT_INSTANCE.createBuilder(userPreferences);
    }

    public static UserPreferences parseDelimitedFrom(InputStream inputStream, ProtoExtensionRegistry extensionRegistry)
            throws InvalidProtoException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static UserPreferences parseFrom(ByteBuffer byteBuffer, ProtoExtensionRegistry extensionRegistry) throws InvalidProtoException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static UserPreferences parseFrom(ProtoBytes bytes) throws InvalidProtoException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static UserPreferences parseFrom(ProtoBytes bytes, ProtoExtensionRegistry extensionRegistry) throws InvalidProtoException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static UserPreferences parseFrom(byte[] data) throws InvalidProtoException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UserPreferences parseFrom(byte[] data, ProtoExtensionRegistry extensionRegistry) throws InvalidProtoException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UserPreferences parseFrom(InputStream inputStream) throws InvalidProtoException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static UserPreferences parseFrom(InputStream inputStream, ProtoExtensionRegistry extensionRegistry)
            throws InvalidProtoException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static UserPreferences parseFrom(ProtoInputReader input) throws InvalidProtoException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UserPreferences parseFrom(ProtoInputReader input, ProtoExtensionRegistry extensionRegistry)
            throws InvalidProtoException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
