/*
 * Seek table built from parallel timestamp and value arrays. The sample method locates a position
 * in the values list through SeekUtils.findIndex. It returns a SeekPoint pair, each point taking
 * the entry's value as its time and the entry's timestamp as its second field.
 */
package unnamed;

public final class KeyframeTrack implements SeekTable {
    public final LongList timestamps;
    public final LongList values;
    public long duration;

    public KeyframeTrack(long durationUs, long[] timestamps, long[] values) {
        Preconditions.checkArgument(timestamps.length == values.length);
        int size = values.length;
        // For example, values [500, 900] become [0, 500, 900], with timestamp 0 prepended, so both
        // lists hold size + 1 entries.
        if (size > 0 && values[0] > 0) {
            // 首项大于 0 时在开头补一个 (0, 0) 点
            this.timestamps = new LongList(size + 1);
            this.values = new LongList(size + 1);
            this.timestamps.add(0L);
            this.values.add(0L);
        } else {
            this.timestamps = new LongList(size);
            this.values = new LongList(size);
        }
        this.timestamps.addAll(timestamps);
        this.values.addAll(values);
        this.duration = durationUs;
    }

    @Override
    public boolean hasKeyframes() {
        return this.values.size > 0;
    }

    @Override
    public SeekPoints sample(long positionUs) {
        if (this.values.size == 0) {
            return new SeekPoints(SeekPoint.START, SeekPoint.START);
        }
        int index = SeekUtils.findIndex(this.values, positionUs);
        long time = this.values.get(index);
        SeekPoint first = new SeekPoint(time, this.timestamps.get(index));
        // An exact match, or the last entry, returns the same point twice; otherwise the following
        // entry supplies the second point.
        if (time == positionUs || index == this.values.size - 1) {
            return new SeekPoints(first, first);
        }
        SeekPoint second = new SeekPoint(this.values.get(index + 1), this.timestamps.get(index + 1));
        return new SeekPoints(first, second);
    }

    @Override
    public long getDuration() {
        return this.duration;
    }
}
