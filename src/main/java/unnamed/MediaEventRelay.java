package unnamed;

import android.util.Pair;

import java.io.IOException;

/**
 * Receives media callbacks tagged with a window index and an optional MediaPeriodId, and forwards
 * them to the host. Each callback first goes through resolvePair, which translates the index and
 * period id into the host's space. The result is then posted to host.eventHandler as a small task
 * object rather than calling listeners directly, so delivery happens later on that handler. If
 * resolvePair returns null, the event is dropped silently. The shared info field supplies the
 * known period ids, the uid used to wrap resolved ids, and the window offset.
 */
public final class MediaEventRelay implements ResponseCallbacks, SessionListener {
    public final PlayerHost host;
    public final MediaPeriodInfo info;

    public MediaEventRelay(PlayerHost host, MediaPeriodInfo info) {
        this.host = host;
        this.info = info;
    }

    @Override
    public final void onException(int i8, MediaPeriodId mediaPeriodId, Exception exc) {
        Pair pair = resolvePair(i8, mediaPeriodId);
        if (pair != null) {
            // The final argument tells this EventRunnable apart from the other uses in this class,
            // 17 and 18.
            host.eventHandler.post(new EventRunnable(this, pair, exc, 16));
        }
    }

    @Override
    public final void onStart(int i8, MediaPeriodId mediaPeriodId, ImageCallbacks imageCallbacks) {
        Pair pair = resolvePair(i8, mediaPeriodId);
        if (pair != null) {
            host.eventHandler.post(new EventRunnable(this, pair, imageCallbacks, 17));
        }
    }

    @Override
    public final void onCount(int i8, MediaPeriodId mediaPeriodId, int i10) {
        Pair pair = resolvePair(i8, mediaPeriodId);
        if (pair != null) {
            // The count i10 is passed through unchanged, together with the resolved pair.
            host.eventHandler.post(new IndexedRunnable(this, pair, i10, 6));
        }
    }

    @Override
    public final void onData(int i8, MediaPeriodId mediaPeriodId, ImageSource imageSource, ImageCallbacks imageCallbacks) {
        Pair pair = resolvePair(i8, mediaPeriodId);
        if (pair != null) {
            // onData and onEnd share PairDispatchTask and differ only in the last argument: 0 here
            // and 1 in onEnd.
            host.eventHandler.post(new PairDispatchTask(this, pair, imageSource, imageCallbacks, 0));
        }
    }

    @Override
    public final void onEnd(int i8, MediaPeriodId mediaPeriodId, ImageSource imageSource, ImageCallbacks imageCallbacks) {
        Pair pair = resolvePair(i8, mediaPeriodId);
        if (pair != null) {
            host.eventHandler.post(new PairDispatchTask(this, pair, imageSource, imageCallbacks, 1));
        }
    }

    @Override
    public final void onError(int i8, MediaPeriodId mediaPeriodId, ImageSource imageSource, ImageCallbacks imageCallbacks, IOException iOException, boolean z2) {
        Pair pair = resolvePair(i8, mediaPeriodId);
        if (pair != null) {
            // The IOException and boolean flag travel with the task, so the host handler sees them
            // exactly as received.
            host.eventHandler.post(new MediaErrorTask(this, pair, imageSource, imageCallbacks, iOException, z2));
        }
    }

    @Override
    public final void onSkip(int i8, MediaPeriodId mediaPeriodId) {
        Pair pair = resolvePair(i8, mediaPeriodId);
        if (pair != null) {
            // onSkip and onDrop share MediaLifecycleTask and differ only in the last argument: 1
            // here and 0 in onDrop.
            host.eventHandler.post(new MediaLifecycleTask(this, pair, 1));
        }
    }

    @Override
    public final void onDrop(int i8, MediaPeriodId mediaPeriodId) {
        Pair pair = resolvePair(i8, mediaPeriodId);
        if (pair != null) {
            host.eventHandler.post(new MediaLifecycleTask(this, pair, 0));
        }
    }

    @Override
    public final void onFormat(int i8, MediaPeriodId mediaPeriodId, Format format) {
        Pair pair = resolvePair(i8, mediaPeriodId);
        if (pair != null) {
            host.eventHandler.post(new EventRunnable(this, pair, format, 18));
        }
    }

    @Override
    public final void onProgress(int i8, MediaPeriodId mediaPeriodId, ImageSource imageSource, ImageCallbacks imageCallbacks, int i10) {
        Pair pair = resolvePair(i8, mediaPeriodId);
        if (pair != null) {
            host.eventHandler.post(new MediaProgressTask(this, pair, imageSource, imageCallbacks, i10));
        }
    }

    /**
     * Returns a Pair of the offset window index and the resolved period id. A null id is accepted
     * and yields a pair whose second element is null. A non-null id must match, by sequenceNumber,
     * one of info.mediaPeriodIds; otherwise the result is null and the caller drops the event. For
     * example, window index 2 with firstWindowIndex 5 gives 7.
     */
    public final Pair resolvePair(int windowIndex, MediaPeriodId mediaPeriodId) {
        MediaPeriodInfo mediaPeriodInfo = this.info;
        MediaPeriodId resolvedId = null;
        if (mediaPeriodId != null) {
            int index = 0;
            while (true) {
                if (index >= mediaPeriodInfo.mediaPeriodIds.size()) {
                    break;
                }
                MediaPeriodId candidate = (MediaPeriodId) mediaPeriodInfo.mediaPeriodIds.get(index);
                // Only the sequence number is compared, so the first entry with an equal sequence
                // number wins.
                if (candidate.sequenceNumber == mediaPeriodId.sequenceNumber) {
                    int intValue = ConcatenatedTimeline.defaultIndex;
                    Object obj = mediaPeriodInfo.uid;
                    // The resolved id keeps everything from the incoming id except its period uid,
                    // which becomes a Pair of info.uid and the original uid.
                    resolvedId = mediaPeriodId.copyWithPeriodUid(Pair.create(obj, mediaPeriodId.periodUid));
                    break;
                }
                index++;
            }
            if (resolvedId == null) {
                return null;
            }
        }
        return Pair.create(windowIndex + mediaPeriodInfo.firstWindowIndex, resolvedId);
    }
}
