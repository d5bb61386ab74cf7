/*
 * Named recording features; the constants are compared by identity and ordered as declared.
 */
package unnamed;

public enum RecordingFeature {
    REGION_RECORDING_UNLIMITED,
    RECORDING_PILOT,
    REGION_BORDER,
    CUSTOM_VIDEO_QUALITY,
    HIDE_RECORDING_PREVIEW,
    VIDEO_VOICE_DENOISE,
    VOICE_CHANGER;
}
