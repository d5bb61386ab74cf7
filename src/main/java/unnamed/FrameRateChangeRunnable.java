/*
 * Forwards a frame-rate value to a listener when run, and kind chooses how the target reaches that
 * listener. Kind 0 treats the target as an InvalidationTracker and uses its session's listener.
 * Any other kind treats it as an OffsetExtractorInput whose delegate is an IVideoFrameAdapter.
 */
package unnamed;

public final class FrameRateChangeRunnable implements Runnable {

    public final int kind;

    public final Poolable target;

    public final float frameRate;

    public FrameRateChangeRunnable(Poolable poolable, float f2, int i) {
        this.kind = i;
        this.target = poolable;
        this.frameRate = f2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        float f2 = this.frameRate;
        Poolable poolable = this.target;
        switch (i) {
            case 0:
                ((InvalidationTracker) poolable).session.listener.onOutputFrameRateChanged(f2);
                return;
            default:
                ((IVideoFrameAdapter) ((OffsetExtractorInput) poolable).delegate).listener.onOutputFrameRateChanged(f2);
                return;
        }
    }
}
