/*
 * Relays data transfer events to registered bandwidth estimators. startTransfer stores the
 * transfer spec and opens a sample on each listener, addTransferredBytes adds byte counts to the
 * open sample, and stopTransfer closes it, turns it into a bitrate sample and clears the spec.
 * Calls are therefore expected in that order. Each listener is cast to BandwidthEstimator and
 * updated inside its own monitor, and the three steps only touch it when isUpstream is true.
 */
package unnamed;

import android.os.SystemClock;

import java.util.ArrayList;

public abstract class TransferTracker implements TransferListener {
    /**
     * Number of registered listeners, raised with each successful add; every loop runs up to it.
     */
    public int listenerCount;
    public TransferSpec source;
    public final boolean isUpstream;
    public final ArrayList<TransferObserver> listeners;

    public TransferTracker(boolean z) {
        this.isUpstream = z;
        this.listeners = new ArrayList<>(1);
    }

    public final void addTransferredBytes(int i) {
        TransferSpec source = this.source;
        String str = SeekUtils.info;
        for (int i2 = 0; i2 < this.listenerCount; i2++) {
            TransferObserver listener = this.listeners.get(i2);
            boolean z = isUpstream;
            BandwidthEstimator transferListener = (BandwidthEstimator) listener;
            synchronized (transferListener) {
                EstimateTable st = BandwidthEstimator.defaults;
                boolean counted;
                // Only trackers built with true count bytes; otherwise every listener ignores the
                // event.
                if (z) {
                    int flags = source.flags;
                    counted = true;
                } else {
                    counted = false;
                }
                if (counted) {
                    transferListener.sampleBytes += i;
                }
            }
        }
    }

    @Override
    public final void addListener(TransferObserver listener) {
        listener.getClass();
        ArrayList<TransferObserver> arrayList = this.listeners;
        // A duplicate registration is ignored, so each listener is counted once; a null listener
        // throws at getClass above.
        if (!arrayList.contains(listener)) {
            arrayList.add(listener);
            this.listenerCount++;
        }
    }

    public final void stopTransfer() {
        TransferSpec source = this.source;
        String str = SeekUtils.info;
        for (int i = 0; i < this.listenerCount; i++) {
            TransferObserver listener = this.listeners.get(i);
            boolean z = isUpstream;
            BandwidthEstimator transferListener = (BandwidthEstimator) listener;
            synchronized (transferListener) {
                EstimateTable st = BandwidthEstimator.defaults;
                boolean counted;
                if (z) {
                    int flags = source.flags;
                    counted = true;
                } else {
                    counted = false;
                }
                if (counted) {
                    // A stop must follow a start that raised activeStreams; otherwise checkState
                    // fails.
                    Preconditions.checkState(transferListener.activeStreams > 0);
                    transferListener.clock.getClass();
                    long jElapsedRealtime = SystemClock.elapsedRealtime();
                    int i2 = (int) (jElapsedRealtime - transferListener.sampleStartMs);
                    transferListener.totalElapsedMs += i2;
                    transferListener.totalBytes += transferListener.sampleBytes;
                    // With zero elapsed milliseconds, no sample is recorded and the sample window
                    // is not restarted.
                    if (i2 > 0) {
                        // The sample rate is in bits per second, weighted by the square root of
                        // the byte count: 250000 bytes over 500 ms give 250000 * 8000 / 500 =
                        // 4,000,000, with weight 500.
                        transferListener.samples.addSample((transferListener.sampleBytes * 8000.0f) / i2, (int) Math.sqrt(transferListener.sampleBytes));
                        // The published estimate is refreshed from the samples' percentile only
                        // once at least 2000 ms or 524288 bytes have been seen in total.
                        if (transferListener.totalElapsedMs >= 2000 || transferListener.totalBytes >= 524288) {
                            transferListener.bitrateEstimate = (long) transferListener.samples.percentile();
                        }
                        transferListener.notifySample(i2, transferListener.sampleBytes, transferListener.bitrateEstimate);
                        transferListener.sampleStartMs = jElapsedRealtime;
                        transferListener.sampleBytes = 0L;
                    }
                    transferListener.activeStreams--;
                }
            }
        }
        // The spec is cleared only after all listeners have been updated.
        this.source = null;
    }

    public final void verifyListeners() {
        for (int i = 0; i < this.listenerCount; i++) {
            this.listeners.get(i).getClass();
        }
    }

    public final void startTransfer(TransferSpec source) {
        this.source = source;
        for (int i = 0; i < this.listenerCount; i++) {
            TransferObserver listener = this.listeners.get(i);
            boolean z = isUpstream;
            BandwidthEstimator transferListener = (BandwidthEstimator) listener;
            synchronized (transferListener) {
                EstimateTable st = BandwidthEstimator.defaults;
                if (z) {
                    // The sample clock starts only for the first concurrent stream, so overlapping
                    // transfers share one sample window.
                    if (transferListener.activeStreams == 0) {
                        transferListener.clock.getClass();
                        transferListener.sampleStartMs = SystemClock.elapsedRealtime();
                    }
                    transferListener.activeStreams++;
                }
            }
        }
    }
}
