/*
 * Runnable that makes one VideoFrameListener call per run, chosen by classId. Id 0 reports a
 * dropped frame, id 1 the first rendered frame, and any other id a frame available for rendering,
 * so an unknown id always means frame available.
 */
package unnamed;

public final class FrameCallbackRunner implements Runnable {
    public final int classId;
    public final VideoFrameListener listener;

    public FrameCallbackRunner(VideoFrameListener videoFrameListener, int i) {
        this.classId = i;
        this.listener = videoFrameListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.classId;
        VideoFrameListener videoFrameListener = this.listener;
        switch (i) {
            case 0:
                videoFrameListener.onFrameDropped();
                return;
            case 1:
                videoFrameListener.onFirstFrameRendered();
                return;
            default:
                videoFrameListener.onFrameAvailableForRendering();
                return;
        }
    }
}
