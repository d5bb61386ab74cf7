/*
 * Holds epoch seconds and a nanosecond part and turns them into a DateInstant. parse copies bytes
 * from the input into the target buffer, rewinds it and reads an int of nanoseconds, then a long
 * of seconds. The two constructors set the same fields and differ only in parameter order.
 */
package unnamed;

public final class ParsedInstant implements InstantConvertible {
    public final int nanos;
    public final long seconds;

    public ParsedInstant(int nanos, long seconds) {
        this.nanos = nanos;
        this.seconds = seconds;
    }

    public static ParsedInstant parse(PeekableInput input, ByteBufferRef target) {
        input.peek(0, target.data, 8);
        target.setPosition(0);
        int nanos = target.readInt();
        long seconds = target.readLong();
        return new ParsedInstant(nanos, seconds);
    }

    @Override
    public DateInstant toInstant() {
        DateInstant min = DateInstant.MIN;
        long minSeconds = min.epochSeconds;
        long seconds = this.seconds;
        // Seconds outside DateInstant.MIN and MAX throw; inside that range the nanoseconds are
        // folded into whole seconds plus a non-negative remainder.
        if (seconds >= minSeconds) {
            DateInstant max = DateInstant.MAX;
            if (seconds <= max.epochSeconds) {
                long nanos = this.nanos;
                // floor division of the nanosecond part into whole seconds
                long carrySeconds = nanos / 1000000000L;
                // For nanos -1, division gives 0, and since -1 is not a whole multiple the carry
                // drops to -1.
                if ((nanos ^ 0x3b9aca00L) < 0L && carrySeconds * 1000000000L != nanos) {
                    carrySeconds += -1L;
                }

                long total = seconds + carrySeconds;
                if ((seconds ^ total) < 0L && (carrySeconds ^ seconds) >= 0L) {
                    // the addition overflowed
                    if (seconds > 0L) {
                        return max;
                    }
                } else if (total >= -31557014167219200L) {
                    if (total > 31556889864403199L) {
                        return max;
                    }

                    long remainder = nanos % 1000000000L;
                    // Lifts a negative remainder into range, so nanos -1 yields 999999999
                    // nanoseconds on top of seconds - 1.
                    return new DateInstant(total, (int) (remainder + (((remainder ^ 0x3b9aca00L) & (-remainder | remainder)) >> 63 & 0x3b9aca00L)));
                }

                return min;
            }
        }

        throw new InstantRangeException("The parsed date is outside the range representable by Instant (Unix epoch second " + seconds + ")");
    }

    public ParsedInstant(long seconds, int nanos) {
        this.seconds = seconds;
        this.nanos = nanos;
    }
}
