/*
 * Maps a long time value to a float speed and reports the next time at which that speed changes.
 */
package unnamed;

public interface PlaybackSpeedProvider {
    public static final ControlShakeType DEFAULT_FACTORY = new ControlShakeType(13);

    long getNextSpeedChangeTimeUs(long j);

    float getSpeed(long j);
}
