package unnamed;

import android.util.SparseArray;

import java.util.Arrays;
import java.util.List;

/** Seek map that uses cues information to define seek points. */
public final class CueSeekMap implements SeekMap {

  /**
   * Cue lists keyed by track id; each list is read as sorted by time for the binary search below.
   */
  public final SparseArray<List<CuePoint>> cuePoints;
  public final CueTable cueTable;
  public final long durationUs;
  public final int trackId;

  /**
   * Builds the table for trackId only; segmentOffsetUs plus segmentSizeUs marks the byte end that
   * the last kept cue's size reaches to.
   */
  public CueSeekMap(
      SparseArray<List<CuePoint>> cuePoints,
      long durationUs,
      int trackId,
      long segmentOffsetUs,
      long segmentSizeUs) {
    this.cuePoints = cuePoints;
    this.durationUs = durationUs;
    this.trackId = trackId;
    List<CuePoint> trackCuePoints = cuePoints.get(trackId);
    if (trackCuePoints == null || trackCuePoints.isEmpty()) {
      cueTable = null;
    } else {
      int cueCount = trackCuePoints.size();
      int[] sizes = new int[cueCount];
      long[] offsets = new long[cueCount];
      long[] durationsUs = new long[cueCount];
      long[] timesUs = new long[cueCount];
      for (int i = 0; i < cueCount; i++) {
        CuePoint cuePoint = trackCuePoints.get(i);
        timesUs[i] = cuePoint.timeUs;
        offsets[i] = cuePoint.position;
      }
      // Each entry spans up to the next cue, e.g. offsets 100 and 400 give size 300; the last
      // entry is set after the loop.
      for (int i = 0; i < cueCount - 1; i++) {
        sizes[i] = (int) (offsets[i + 1] - offsets[i]);
        durationsUs[i] = timesUs[i + 1] - timesUs[i];
      }
      int lastIndex = cueCount - 1;
      // Cues at or past the total duration are dropped; the last kept cue then spans to the end
      // of the segment and of the duration.
      while (lastIndex > 0 && timesUs[lastIndex] >= durationUs) {
        lastIndex--;
      }
      // Cast to int, so a last span above Integer.MAX_VALUE bytes wraps.
      sizes[lastIndex] = (int) (segmentOffsetUs + segmentSizeUs - offsets[lastIndex]);
      durationsUs[lastIndex] = durationUs - timesUs[lastIndex];
      if (lastIndex < cueCount - 1) {
        FloatUtils.warn("Discarding trailing cue points with timestamps greater than total duration.");
        // Trim every array to the same length so indices stay aligned.
        sizes = Arrays.copyOf(sizes, lastIndex + 1);
        offsets = Arrays.copyOf(offsets, lastIndex + 1);
        durationsUs = Arrays.copyOf(durationsUs, lastIndex + 1);
        timesUs = Arrays.copyOf(timesUs, lastIndex + 1);
      }
      cueTable =
          new CueTable(sizes, offsets, durationsUs, timesUs);
    }
  }

  @Override
  public boolean isSeekable() {
    List<CuePoint> trackCuePoints = cuePoints.get(trackId);
    return trackCuePoints != null && !trackCuePoints.isEmpty();
  }

  @Override
  public SeekPoints getSeekPoints(int track, long timeUs) {
    List<CuePoint> points = cuePoints.get(track);
    // If there's no cue for this track, use the cues of the selected track. If there isn't any,
    // only the start position is offered.
    if (points == null || points.isEmpty()) {
      if (track != trackId) {
        points = cuePoints.get(trackId);
      }
    }
    if (points == null || points.isEmpty()) {
      return new SeekPoints(SeekPoint.START, SeekPoint.START);
    }

    // A probe with position -1 is only a time key for the floor search.
    int keyframeIndex =
        SeekUtils.binarySearchFloor(points, new CuePoint(timeUs, -1, -1), true);

    if (keyframeIndex == -1) {
      // If the seek point is earlier than the first cue, seek to the lowest available time.
      CuePoint first = points.get(0);
      SeekPoint firstSeekPoint = new SeekPoint(first.timeUs, first.position);
      return new SeekPoints(firstSeekPoint, firstSeekPoint);
    }

    CuePoint keyframeCuePoint = points.get(keyframeIndex);
    SeekPoint keyframeSeekPoint = new SeekPoint(keyframeCuePoint.timeUs, keyframeCuePoint.position);
    // If the seek time is later than the matching cue point, also return its immediate successor.
    if (keyframeCuePoint.timeUs < timeUs) {
      if ((keyframeIndex + 1) < points.size()) {
        CuePoint next = points.get(keyframeIndex + 1);
        SeekPoint successorSeekPoint = new SeekPoint(next.timeUs, next.position);
        return new SeekPoints(keyframeSeekPoint, successorSeekPoint);
      }
    }
    // An exact hit, or the last cue with nothing after it, gives one point twice.
    return new SeekPoints(keyframeSeekPoint, keyframeSeekPoint);
  }

  @Override
  public SeekPoints getSeekPoints(long timeUs) {
    return cueTable != null
        ? cueTable.getSeekPoints(timeUs)
        : new SeekPoints(SeekPoint.START, SeekPoint.START);
  }

  @Override
  public long getDurationUs() {
    return durationUs;
  }
}
