/*
 * Searches a seekable input for the position of a target time by interpolation. startSeek sets up
 * currentSegment with floor and ceiling bounds. searchSegment then jumps to interpolated positions
 * and narrows those bounds using what sampleReader reports. It stops when the range fits within
 * searchThreshold, on an exact hit, or on a -3 result. Each call returns 0 if the input already
 * sits at the answer, or 1 after storing a position in seekPosition.
 */
package unnamed;

public final class SegmentSeeker {
    public final SeekRange segmentFinder;
    public final TimestampReader sampleReader;
    public final int searchThreshold;
    public RangeInterpolator currentSegment;

    public SegmentSeeker(LongUnaryOp converter, TimestampReader sampleReader, long totalTime, long startTime, long endTime, long startPosition, long endPosition, int searchThreshold) {
        super();
        this.sampleReader = sampleReader;
        this.searchThreshold = searchThreshold;
        this.segmentFinder = new SeekRange(converter, totalTime, startTime, endTime, startPosition, endPosition);
    }

    /**
     * Requires a prior startSeek, because a null currentSegment fails the getClass check. Every
     * finishing path clears the segment and resets sampleReader.
     */
    public final int searchSegment(SeekableInput input, SeekPosition seekPosition) {
        long nextPosition;
        while(true) {
            RangeInterpolator segment = this.currentSegment;
            segment.getClass();
            long floorPosition = segment.floorPosition;
            long ceilingPosition = segment.ceilingPosition;
            nextPosition = segment.nextPosition;
            if (ceilingPosition - floorPosition <= this.searchThreshold) {
                // range is narrow enough: settle on its lower bound
                this.currentSegment = null;
                this.sampleReader.reset();
                return resolvePosition(input, floorPosition, seekPosition);
            }

            long skipLength = nextPosition - input.getPosition();
            // A jump backwards, or more than 262144 bytes forward, is handed to the caller as a
            // seek to nextPosition, and the segment is kept. For example, at position 1000 with
            // nextPosition 500000 the skip of 499000 is too far.
            if (0L > skipLength || skipLength > 262144L) {
                return resolvePosition(input, nextPosition, seekPosition);
            }

            input.skip((int)skipLength);
            input.resetPeek();
            SearchResult result = this.sampleReader.search(input, segment.targetTime);
            int resultType = result.type;
            long resultTime = result.time;
            long resultPosition = result.position;
            // A -3 result leaves the loop and settles on the current nextPosition.
            if (resultType == -3) {
                break;
            }

            switch(resultType) {
                // A -2 result raises the floor to the found sample and a -1 result lowers the
                // ceiling; either way nextPosition is re-interpolated for targetTime between the
                // new bounds.
                case -2:
                    segment.floorTime = resultTime;
                    segment.floorPosition = resultPosition;
                    segment.nextPosition = RangeInterpolator.interpolate(segment.targetTime, segment.floorTime, segment.ceilingTime, segment.floorPosition, segment.ceilingPosition, segment.stepSize);
                    break;
                case -1:
                    segment.ceilingTime = resultTime;
                    segment.ceilingPosition = resultPosition;
                    segment.nextPosition = RangeInterpolator.interpolate(segment.targetTime, segment.floorTime, resultTime, segment.floorPosition, resultPosition, segment.stepSize);
                    break;
                case 0:
                    long remaining = resultPosition - input.getPosition();
                    if (0L <= remaining && remaining <= 262144L) {
                        input.skip((int)remaining);
                    }

                    this.currentSegment = null;
                    this.sampleReader.reset();
                    return resolvePosition(input, resultPosition, seekPosition);
                default:
                    ErrorReporter.illegalState("Invalid case");
                    return 0;
            }
        }

        this.currentSegment = null;
        this.sampleReader.reset();
        return resolvePosition(input, nextPosition, seekPosition);
    }

    /**
     * For example, with the input at 4096 and position 8192, this sets seekPosition.position to
     * 8192 and returns 1.
     */
    public static int resolvePosition(SeekableInput input, long position, SeekPosition seekPosition) {
        long current = input.getPosition();
        int result;
        if (position == current) {
            result = 0;
        } else {
            seekPosition.position = position;
            result = 1;
        }

        return result;
    }

    /**
     * Reads four bytes big-endian: the bytes 00 00 01 02 give 258. A first byte of 0x80 or more
     * yields a negative int.
     */
    public static int readUint32BE(byte[] bytes, int offset) {
        return (bytes[offset] & 255) << 24 | (bytes[offset + 1] & 255) << 16 | (bytes[offset + 2] & 255) << 8 | bytes[offset + 3] & 255;
    }

    /**
     * Keeps the current segment when it already targets this value. Otherwise it starts a fresh
     * one over segmentFinder's full range, using the target passed through the converter.
     */
    public final void startSeek(long target) {
        RangeInterpolator segment = this.currentSegment;
        if (segment != null && segment.seekTarget == target) {
            return;
        }
        SeekRange range = this.segmentFinder;
        this.currentSegment = new RangeInterpolator(target, range.converter.apply(target), range.startTime, range.endTime, range.startPosition, range.endPosition);
    }
}
