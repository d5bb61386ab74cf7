/*
 * Declares three phases, Ready, RecordingActive and ScreenshotActive, with ordinals 0, 1 and 2.
 */
package unnamed;

public enum RecordingPhase {
    Ready,
    RecordingActive,
    ScreenshotActive;
}
