/*
 * Wraps a timeline so that every window it reports carries a fixed MediaItemSpec; wrap keeps at
 * most one such layer by unwrapping an existing one first.
 */
package unnamed;

public final class MediaItemTimeline extends WrappingTimeline {
  public final MediaItemSpec mediaItem;

  public MediaItemTimeline(MediaTimeline timeline, MediaItemSpec mediaItem) {
    super(timeline);
    this.mediaItem = mediaItem;
  }

  public static MediaItemTimeline wrap(MediaTimeline delegate, MediaItemSpec mediaItem) {
    if (delegate instanceof MediaItemTimeline) {
      // Replace the previous MediaItemTimeline, instead of adding another layer above it.
      return new MediaItemTimeline(((MediaItemTimeline) delegate).timeline, mediaItem);
    }
    return new MediaItemTimeline(delegate, mediaItem);
  }

  @Override
  public final TimelineWindow getWindow(
      int windowIndex, TimelineWindow window, long defaultPositionProjectionUs) {
    super.getWindow(windowIndex, window, defaultPositionProjectionUs);
    // Overwrites the media item the parent just filled in, so every window index reports the same
    // item.
    PlaybackProperties playbackProperties = (window.mediaItem = mediaItem).playbackProperties;
    return window;
  }
}
