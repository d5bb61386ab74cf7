/*
 * Combines three animation tracks, reporting whether the result is unbounded, its duration, and
 * the track it resolves or samples to at a given time.
 */
package unnamed;

public interface TrackMerger {

    boolean isUnbounded();

    long durationOf(final AnimationTrack track, final AnimationTrack track2, final AnimationTrack track3);

    AnimationTrack resolveAt(final long durationMs, final AnimationTrack track, final AnimationTrack track2, final AnimationTrack track3);

    AnimationTrack sampleAt(final long offsetMs, final AnimationTrack track1, final AnimationTrack track2, final AnimationTrack track3);

    /**
     * Resolves at the computed total duration, which gives the end state.
     */
    default AnimationTrack resolveAtEnd(final AnimationTrack a, final AnimationTrack b, final AnimationTrack c) {
        final long duration = this.durationOf(a, b, c);
        return this.resolveAt(duration, a, b, c);
    }

}
