/*
 * Builds a Handler on a HandlerThread that every instance shares through the static holder. The
 * constructor starts that thread on first use and raises the holder's count once per instance. The
 * synchronized release, guarded by the released flag, calls handler.a(4).b() at most once.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public final class MetadataRetriever {

    public static final kf3 sharedThreadHolder = new kf3();

    public final aq5 handler;

    public boolean released;

    public final lb3 source;

    public final ua3 decoderFactory;

    public final ef3 videoSink;

    public final ef3 audioSink;

    public MetadataRetriever(lb3 source, ua3 decoderFactory, ef3 videoSink, ef3 audioSink) {
        this.source = source;
        this.decoderFactory = decoderFactory;
        this.videoSink = videoSink;
        this.audioSink = audioSink;

        kf3 threadHolder = sharedThreadHolder;
        Looper looper;
        // The handler thread is shared and reference-counted across instances.
        synchronized (threadHolder) {
            if (threadHolder.b == null) {
                bf2.A((threadHolder.c == 0));
                HandlerThread thread = new HandlerThread("ExoPlayer:MetadataRetriever");
                threadHolder.b = thread;
                thread.start();
            }
            threadHolder.c++;
            looper = threadHolder.b.getLooper();
        }

        // Messages on the shared looper go to a PlaybackHandler that holds this retriever.
        PlaybackHandler callback = new PlaybackHandler(this);
        Handler rawHandler = new Handler(looper, callback);
        this.handler = new aq5(rawHandler);
    }

    public final synchronized void release() {
        if (this.released) {
            return;
        }
        this.released = true;
        this.handler.a(4).b();
    }
}
