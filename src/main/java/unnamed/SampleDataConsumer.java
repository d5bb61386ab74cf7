/*
 * Callback with two roles. As a consumer, it writes an incoming sample's bytes to a sink's output
 * and then its metadata with a computed timestamp. As a load callback, it sends a dropped-frames
 * or frame-processing-offset event to an analytics listener, chosen by kind.
 */
package unnamed;

public final class SampleDataConsumer implements LoadCallback, Consumer2 {
    public final int kind;
    public final Object target;
    public final long longValue;
    public final int intValue;

    public SampleDataConsumer(ImageRequest2 imageRequest2, int intValue, long longValue) {
        this.kind = 0;
        this.target = imageRequest2;
        this.intValue = intValue;
        this.longValue = longValue;
    }

    @Override
    public void accept(Object obj) {
        SampleSink sampleSink = (SampleSink) this.target;
        SampleData sampleData = (SampleData) obj;
        sampleSink.format.getClass();
        byte[] bytes = CacheSentinel.toBytes(sampleData.data, sampleData.offset);
        ByteBufferRef byteBufferRef = sampleSink.buffer;
        byteBufferRef.putBytes(bytes, bytes.length);
        sampleSink.output.sampleData(byteBufferRef, bytes.length);
        long timeUs = sampleData.timeUs;
        Range2 range2 = sampleSink.format;
        long sampleTimeUs = this.longValue;
        // -9223372036854775807 is Long.MIN_VALUE + 1. For that time the format's base time must be
        // Long.MAX_VALUE, and the stored long is used unchanged. Example: timeUs 500 with
        // baseTimeUs 1000 gives 1500.
        if (timeUs == -9223372036854775807L) {
            StateChecks.checkState(range2.baseTimeUs == Long.MAX_VALUE);
        } else {
            long baseTimeUs = range2.baseTimeUs;
            if (baseTimeUs == Long.MAX_VALUE) {
                sampleTimeUs += timeUs;
            } else {
                sampleTimeUs = timeUs + baseTimeUs;
            }
        }
        // OR-ing with 1 always sets the lowest flag bit. The full byte length is reported as the
        // sample size, at offset 0.
        sampleSink.output.sampleMetadata(sampleTimeUs, this.intValue | 1, bytes.length, 0, null);
    }

    @Override
    public void invoke(Object obj) {
        ImageRequest2 eventTime = (ImageRequest2) this.target;
        AnalyticsListener listener = (AnalyticsListener) obj;
        switch (this.kind) {
            case 0:
                listener.onDroppedVideoFrames(eventTime, this.intValue, this.longValue);
                return;
            default:
                listener.onVideoFrameProcessingOffset(eventTime, this.longValue, this.intValue);
                return;
        }
    }

    public SampleDataConsumer(Object target, long longValue, int intValue, int kind) {
        this.kind = kind;
        this.target = target;
        this.longValue = longValue;
        this.intValue = intValue;
    }
}
