/*
 * Preview frame sink. Each b call records the VideoBuffer, counts a frame and hands it to a
 * PendingFrameCallback, either at once or by queueing it on the tracker until its slot index is
 * known. End of stream reaches the output listener directly when no frames are counted; otherwise
 * only a flag is set. Release of a buffer through c is checked against the recorded buffer's index
 * before the sink handler is told it was released and is ready again. flush always throws.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class PreviewFrameSink implements o92 {
    public VideoBuffer downstreamSink;
    public final InputProcessor inputProcessor;
    /**
     * Set instead of notifying when end of stream arrives while pendingCount is nonzero.
     */
    public final AtomicBoolean endOfStream = new AtomicBoolean();
    /**
     * Incremented once per b call.
     */
    public final AtomicInteger pendingCount = new AtomicInteger();
    /**
     * Both defaults are non-null, so notifications work before f or a replace them.
     */
    public SinkHandler sinkHandler = new CameraConfigs(0);
    public OutputListener outputListener = new CameraConfigs(1);

    public PreviewFrameSink(InputProcessor inputProcessor) {
        this.inputProcessor = inputProcessor;
    }

    @Override
    public void f(SinkHandler sinkHandler) {
        this.sinkHandler = sinkHandler;
        // When no buffer is held yet, or release has cleared it, the new handler is told it is
        // ready straight away.
        if (this.downstreamSink == null) {
            sinkHandler.handleReady();
        }
    }

    @Override
    public void e(Executor executor, ErrorListener errorListener) {
    }

    @Override
    public void a(CacheResolver outputListener) {
        this.outputListener = outputListener;
    }

    @Override
    public void flush() {
        throw new UnsupportedOperationException("This effect is not supported for previewing.");
    }

    @Override
    public void signalEndOfCurrentInputStream() {
        if (this.pendingCount.get() == 0) {
            this.outputListener.onEndOfStream();
        } else {
            this.endOfStream.set(true);
        }
    }

    @Override
    public void b(InputBuffer inputBuffer, VideoBuffer videoBuffer, long j) {
        // This is the buffer whose index c compares against.
        this.downstreamSink = videoBuffer;
        InputProcessor inputProcessor = this.inputProcessor;
        PendingFrameCallback callback = new PendingFrameCallback(this);
        FrameTracker tracker = (FrameTracker) inputProcessor.frameTracker;
        int index;
        // The index read and the queueing happen under one lock, so a timestamp and its callback
        // are always added together.
        synchronized (tracker.lock) {
            index = tracker.slot.index;
            if (index == -1) {
                // Index not known yet: keep the timestamp and callback until it is.
                tracker.pendingTimestamps.add(j);
                tracker.pendingCallbacks.add(callback);
            }
        }
        // With a known index, the frame is built outside the lock from the index, timestamp j and
        // the tracker's outputConfig.
        if (index != -1) {
            callback.onFrame(FrameTracker.createFrame(index, j, tracker.outputConfig));
        }
        // The frame is counted on both the immediate and the queued path.
        this.pendingCount.incrementAndGet();
    }

    @Override
    public void c(VideoBuffer videoBuffer) {
        int i = videoBuffer.index;
        VideoBuffer videoBuffer2 = this.downstreamSink;
        // This throws NullPointerException if no buffer is held, that is before any b call or
        // after release.
        videoBuffer2.getClass();
        bf2.A(i == videoBuffer2.index);
        // The handler hears of the release before it is told it is ready.
        this.sinkHandler.handleReleased(videoBuffer);
        this.sinkHandler.handleReady();
    }

    @Override
    public void release() {
        this.downstreamSink = null;
    }
}
