/*
 * Passes close through to m42 only once, however often it is called.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleCloseStream extends m42 {

    public final AtomicBoolean closed = new AtomicBoolean(false);

    public SingleCloseStream(FrameSource stream) {
        super(stream);
    }

    @Override
    public void close() {
        // getAndSet is atomic, so when several closes race only one sees false.
        boolean wasClosed = closed.getAndSet(true);
        if (!wasClosed) {
            super.close();
        }
    }
}
