/*
 * Handler callback that walks a media source through its lifecycle by message code. Code 1 creates
 * and prepares the source, then queues code 2. Code 2 re-checks for preparation errors every 100
 * ms. Code 3 continues loading from position 0, and code 4 releases the period and the source. An
 * IOException in code 2, or a RuntimeException in any code, is set on the owner's audioSink future
 * under its lock, and then the owner is released.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.io.IOException;

public final class PlaybackHandler implements Handler.Callback {
    public final MetadataRetriever owner;
    public final SourceCaller sourceListener;
    public EventSink eventListener;
    public PlayerSource mediaSource;
    public PlayerPeriod mediaPeriod;
    public boolean released;

    public PlaybackHandler(MetadataRetriever owner) {
        this.owner = owner;
        sourceListener = new SourceCaller(this);
    }

    @Override
    public final boolean handleMessage(Message message) {
        SourceCaller caller = this.sourceListener;
        MetadataRetriever owner = this.owner;
        // After release, every message is consumed and ignored.
        if (released)
            return true;
        try {
            // 1: prepare the source, 2: check for preparation errors, 3: continue loading, 4: release
            switch (message.what) {
                case 1:
                    MediaRequest request = (MediaRequest) message.obj;
                    mediaSource = owner.source.createMediaSource(request);
                    mediaSource.prepareSource(caller, null, PlayerIdentity.DEFAULT);
                    owner.handler.sendMessage(2);
                    return true;
                case 2:
                    try {
                        // Until a period exists, errors come from the source's info refresh; once
                        // it exists, they come from the period's preparation.
                        if (mediaPeriod == null) {
                            PlayerSource source = mediaSource;
                            source.maybeThrowSourceInfoRefreshError();
                        } else {
                            PlayerPeriod period = mediaPeriod;
                            period.maybeThrowPrepareError();
                        }
                        // Re-queues itself; this polling stops only when clearMessages runs during
                        // release.
                        owner.handler.sendMessageDelayed(2, 100);
                        return true;
                    } catch (IOException e3) {
                        ResultFuture future = owner.audioSink.future;
                        Object obj = future.lock;
                        // The exception is set while holding the future's lock object.
                        synchronized (obj) {
                            SettableResult result = future.delegate;
                            result.setException(e3);
                        }
                        owner.release();
                        return true;
                    }
                case 3:
                    // If mediaPeriod is still null here, the resulting NullPointerException is
                    // caught by the RuntimeException handler below and fails the future.
                    LoadableSequence loader = mediaPeriod;
                    LoadingStateBuilder builder = new LoadingStateBuilder();
                    builder.positionUs = 0L;
                    loader.continueLoading(new LoadingState(builder));
                    return true;
                case 4:
                    try {
                        // The period is released before its source.
                        if (mediaPeriod != null) {
                            mediaSource.releasePeriod(mediaPeriod);
                        }
                        PlayerSource source = mediaSource;
                        if ((source != null)) {
                            source.releaseSource(caller);
                        }
                    } finally {
                        // Runs even if releasing throws, so queued messages are cleared and later
                        // ones are ignored.
                        owner.handler.clearMessages();
                        MetadataRetriever.sharedThreadHolder.release();
                        released = true;
                    }
                    return true;
                default:
                    // Returning false for unknown codes lets the Handler's own handleMessage
                    // process them.
                    return false;
            }
        } catch (RuntimeException e3) {
            ResultFuture future = owner.audioSink.future;
            Object obj = future.lock;
            synchronized (obj) {
                SettableResult result = future.delegate;
                result.setException(e3);
            }
            owner.release();
            return true;
        }
    }
}
