/*
 * Resumption state for TimelineSeekHandler.handleSeek. invokeSuspend saves the incoming result in
 * input, sets the sign bit of labelBits while keeping its lower bits, and calls handleSeek again
 * with this object and both long arguments zero.
 */
package unnamed;

public final class LongContinuation extends ContinuationHolder {
    public Object input;
    public int labelBits;
    public long position;
    public final TimelineSeekHandler owner;

    public LongContinuation(TimelineSeekHandler timelineSeekHandler, ContinuationHolder completion) {
        super(completion);
        this.owner = timelineSeekHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.handleSeek(0L, 0L, this);
    }
}
