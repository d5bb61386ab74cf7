/*
 * Maps a playback time to a byte offset: entry i of offsets pairs with entry i of timesUs, and
 * both lookups turn the time into an index through SeekUtils.findFloorIndex. getSeekPoints also
 * returns the next entry when the time falls between two. Duration, first time and chunk count
 * come back as passed in, and the map always reports itself seekable.
 */
package unnamed;

/**
 * Seek table over two parallel arrays; lookups take the floor entry found by binary search.
 */
public final class ChunkSeekMap implements SeekTable {

  /**
   * The arrays are stored by reference without copying, and must be the same length, since
   * getSeekPoints checks the bound with offsets.length but indexes timesUs as well.
   */
  public final long[] offsets;
  public final long[] timesUs;
  public final long firstTimeUs;
  public final long durationUs;
  public final int chunkCount;

  public ChunkSeekMap(
      long[] offsets,
      long[] timesUs,
      long firstTimeUs,
      long endTimeUs,
      long durationUs,
      int chunkCount) {
    this.offsets = offsets;
    this.timesUs = timesUs;
    this.firstTimeUs = firstTimeUs;
    this.durationUs = durationUs;
    this.chunkCount = chunkCount;
  }

  @Override
  public final boolean isSeekable() {
    return true;
  }

  @Override
  public final long getDurationUs() {
    return durationUs;
  }

  @Override
  public final long getOffset(long time) {
    return offsets[SeekUtils.findFloorIndex(timesUs, time, true)];
  }

  @Override
  public final SeekEntryPair getSeekPoints(long time) {
    long[] offsets = this.offsets;
    // Like getOffset, this searches the time array with the given value.
    int index = SeekUtils.findFloorIndex(this.timesUs, time, true);
    long[] timesUs = this.timesUs;
    SeekEntry floorPoint = new SeekEntry(offsets[index], timesUs[index]);
    // If findFloorIndex returns 1 for times {0, 1000, 2000} and time 1500, the pair is (1000,
    // 2000). An exact hit at 1000, or a floor at the last index, returns the floor entry twice.
    if (timesUs[index] < time && index != offsets.length - 1) {
      return new SeekEntryPair(floorPoint, new SeekEntry(offsets[index + 1], timesUs[index + 1]));
    }
    return new SeekEntryPair(floorPoint, floorPoint);
  }

  @Override
  public final int getChunkCount() {
    return chunkCount;
  }

  @Override
  public final long getFirstTimeUs() {
    return firstTimeUs;
  }
}
