/*
 * SegmentBase extension carrying a mutable track filter and a duration field.
 */
package unnamed;

public final class TimedMediaSegment extends SegmentBase {

    public ItemFilter track;
    public long durationUs;
}
