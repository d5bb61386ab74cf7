/*
 * Reports a playback position that advances with SystemClock.elapsedRealtime once start has been
 * called. The position is a base value plus the time elapsed since startElapsedMs, scaled for the
 * current speed. resetPosition and setPlaybackParameters move that anchor, so a speed change
 * applies only from the moment it is made. No method here stops the clock.
 */
package unnamed;

import android.os.SystemClock;

public final class ElapsedPositionTracker implements PositionSource {

    public final Clock clock;

    public boolean started;

    public long basePositionUs;

    public long startElapsedMs;

    public PlaybackParameters playbackParams = PlaybackParameters.DEFAULT;

    public ElapsedPositionTracker(Clock clock) {
        this.clock = clock;
    }

    public final void resetPosition(long positionUs) {
        this.basePositionUs = positionUs;
        // While running, the elapsed-time anchor is restarted too, so time from before the reset
        // is not added again.
        if (this.started) {
            SystemClockSource systemClockSource = (SystemClockSource) this.clock;
            systemClockSource.getClass();
            this.startElapsedMs = SystemClock.elapsedRealtime();
        }
    }

    public final void start() {
        if (!this.started) {
            SystemClockSource systemClockSource = (SystemClockSource) this.clock;
            systemClockSource.getClass();
            this.startElapsedMs = SystemClock.elapsedRealtime();
            this.started = true;
        }
    }

    @Override
    public final PlaybackParameters getPlaybackParameters() {
        return this.playbackParams;
    }

    @Override
    public final long getPositionUs() {
        long positionUs = this.basePositionUs;
        if (this.started) {
            ((SystemClockSource) this.clock).getClass();
            long elapsedRealtime = SystemClock.elapsedRealtime() - this.startElapsedMs;
            PlaybackParameters playbackParameters = this.playbackParams;
            // Off normal speed, the elapsed milliseconds are multiplied by scaledUsPerMs. For
            // example, 250 ms at a scaledUsPerMs of 2000 adds 500,000 µs to the base.
            return (playbackParameters.speed == 1.0f
                    ? SeekUtils.msToUs(elapsedRealtime)
                    : elapsedRealtime * playbackParameters.scaledUsPerMs) + positionUs;
        }
        return positionUs;
    }

    @Override
    public final void setPlaybackParameters(PlaybackParameters playbackParameters) {
        // The time elapsed at the old speed is folded into the base before the switch, so the
        // reported position does not jump.
        if (this.started) {
            resetPosition(getPositionUs());
        }
        this.playbackParams = playbackParameters;
    }
}
