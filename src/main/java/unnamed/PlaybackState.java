/*
 * Mutable record of a period's playback status, keyed by a final periodId; every other field
 * starts from a fixed default.
 */
package unnamed;

public final class PlaybackState {
    public boolean isLoading;
    public boolean isPlaying;
    public boolean isSeeking;
    public long requestedPositionUs;
    public TrackGroups trackGroups;
    public final Object periodId;
    public PlaybackError error;
    public Timeline timeline;
    public Object manifest;
    public long bufferedPositionUs;
    public PlaybackParams playbackParams;
    public long totalBufferedDurationUs;
    public long durationUs;
    public long currentLoadStartUs;
    public long positionUs;
    public ImmutableList tracks;

    public PlaybackState(Object obj) {
        this.periodId = obj;
        // Empty constants rather than null let timeline and trackGroups be read without null
        // checks until they are replaced.
        this.timeline = Timeline.EMPTY;
        this.trackGroups = TrackGroups.EMPTY;
        this.error = null;
        this.manifest = null;
        this.playbackParams = null;
        // requestedPositionUs, totalBufferedDurationUs, durationUs and positionUs all start at the
        // sentinel -9223372036854775807L. bufferedPositionUs and currentLoadStartUs start at 0.
        this.requestedPositionUs = -9223372036854775807L;
        this.totalBufferedDurationUs = -9223372036854775807L;
        this.durationUs = -9223372036854775807L;
        this.isLoading = false;
        this.isPlaying = false;
        this.currentLoadStartUs = 0L;
        this.positionUs = -9223372036854775807L;
        this.bufferedPositionUs = 0L;
        this.isSeeking = false;
        ListConstants constants = ImmutableList.CONSTANTS;
        this.tracks = RegularList.EMPTY;
    }
}
