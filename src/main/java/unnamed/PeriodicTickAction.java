/*
 * Callback with two behaviors chosen by caseIndex. Case 0 computes the next chunk boundary after
 * the playback position. Any other case writes the session's aligned position, aligned buffered
 * position and duration into the clock's three counters and returns unit.
 */
package unnamed;

public final class PeriodicTickAction implements ValueProducer {
    public final int caseIndex;
    public final PlayerSession session;
    public final ChunkAligner clock;

    public PeriodicTickAction(ChunkAligner clock, PlayerSession session, int i) {
        this.caseIndex = i;
        this.clock = clock;
        this.session = session;
    }

    @Override
    public final Object invoke() {
        int i = this.caseIndex;
        PlayerSession session = this.session;
        ChunkAligner clock = this.clock;
        switch (i) {
            case 0:
                long j = clock.chunkSize;
                long j2 = 0;
                // A zero chunk size returns 0. Otherwise the next multiple is taken, or the one
                // after it when it is fewer than 8 away: chunk 1000 at position 2995 leaves 3000 -
                // 2995 = 5, so the result is 4000.
                if (j != 0) {
                    long positionUs = Toggle.getPositionUs(session);
                    long j3 = positionUs / j;
                    long j4 = (j3 + 1) * j;
                    j2 = j4 - positionUs < 8 ? (j3 + 2) * j : j4;
                }
                return Long.valueOf(j2);
            default:
                long alignToMultiple = clock.alignToMultiple(session, PlayerPositionFunction.INSTANCE);
                clock.bytesSent.set(alignToMultiple);
                long alignToMultiple2 = clock.alignToMultiple(session, PlayerBufferedPositionFunction.INSTANCE);
                clock.bytesReceived.set(alignToMultiple2);
                long durationUs = Toggle.getDurationUs(session);
                clock.bytesQueued.set(durationUs);
                return UnitValue.INSTANCE;
        }
    }
}
