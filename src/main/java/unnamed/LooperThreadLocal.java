/*
 * Per-thread values created on the first get, with kind choosing what each thread receives. Kind 0
 * gives a frame dispatcher bound to the thread's Looper, kind 1 a Random, and any other kind an
 * executor for the thread's Looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.util.Random;

public final class LooperThreadLocal extends ThreadLocal {
    public final int kind;

    public LooperThreadLocal(int i) {
        super();
        this.kind = i;
    }

    @Override
    public final Object initialValue() {
        switch (this.kind) {
            case 0:
                // Kind 0 needs a Looper on the calling thread and reports its absence through
                // illegalState. The dispatcher pairs the Choreographer with an async Handler on
                // that Looper.
                Choreographer choreographer = Choreographer.getInstance();
                Looper looper = Looper.myLooper();
                if (looper != null) {
                    Handler handler = Handlers.createAsync(looper);
                    FrameDispatcher dispatcher = new FrameDispatcher(choreographer, handler);
                    return ComposeMutation.combine(dispatcher, dispatcher.frameClock);
                }
                ErrorReporter.illegalState("no Looper on this thread");
                return null;
            case 1:
                return new Random();
            default:
                // The main thread gets the shared main executor, other Looper threads get a new
                // HandlerExecutor, and threads without a Looper get null.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    return DefaultStyle.mainThreadExecutor();
                }
                if (Looper.myLooper() != null) {
                    return new HandlerExecutor(new Handler(Looper.myLooper()));
                }
                return null;
        }
    }
}
