/*
 * Defines three error reason constants: missing, unreadable and failed playback.
 */
package unnamed;

public enum PlaybackErrorReason {
    MISSING,
    UNREADABLE,
    PLAYBACK_FAILED;

    PlaybackErrorReason() {
    }
}
