/*
 * A timeline with exactly one window and one period for a single media item. Both getters ignore
 * the index they are given. The window is flagged as a placeholder, and its time fields all carry
 * the same fixed sentinel value.
 */
package unnamed;

public final class SinglePeriodTimeline extends Timeline {
    public final MediaItem mediaItem;

    public SinglePeriodTimeline(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }

    @Override
    public final int getIndexOfPeriod(Object obj) {
        // Only the SinglePeriodIds.UID object itself, compared by identity, maps to period 0;
        // anything else returns -1.
        return (Object) SinglePeriodIds.UID == obj ? 0 : -1;
    }

    @Override
    public final TimelinePeriod getPeriod(int i, TimelinePeriod timelinePeriod, boolean z) {
        // The id and uid are filled in only when z is true; otherwise both are null.
        timelinePeriod.set(z ? 0 : null, z ? (Object) SinglePeriodIds.UID : null, 0, -9223372036854775807L, 0L, AdPlaybackStates.NONE, true);
        return timelinePeriod;
    }

    @Override
    public final int getPeriodCount() {
        return 1;
    }

    @Override
    public final Object getUidOfPeriod(int i) {
        return SinglePeriodIds.UID;
    }

    @Override
    public final TimelineWindow getWindow(int i, TimelineWindow timelineWindow, long j) {
        // The window reuses the caller's TimelineWindow, and placeholder is set again after set()
        // returns.
        timelineWindow.set(TimelineWindow.PLACEHOLDER_UID, this.mediaItem, null, -9223372036854775807L, -9223372036854775807L, -9223372036854775807L, false, true, null, 0L, -9223372036854775807L, 0, 0, 0L);
        timelineWindow.placeholder = true;
        return timelineWindow;
    }

    @Override
    public final int getWindowCount() {
        return 1;
    }
}
