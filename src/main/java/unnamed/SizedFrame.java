/*
 * A frame wrapper that reports its own fixed width, height and format instead of the wrapped
 * frame's, all decided once in the constructor.
 */
package unnamed;

import android.util.Size;

public final class SizedFrame extends FrameBase {
    public final Object lock;
    public final int width;
    public final FrameFormat format;
    public final int height;

    public SizedFrame(FrameSource frameSource, Size size, FrameFormat frameFormat) {
        super(frameSource);
        this.lock = new Object();
        // A null size keeps the wrapped frame's dimensions; otherwise a 1920 by 1080 source given
        // size 1280 by 720 reports 1280 by 720.
        if (size == null) {
            this.width = this.wrapped.getWidth();
            this.height = this.wrapped.getHeight();
        } else {
            this.width = size.getWidth();
            this.height = size.getHeight();
        }
        this.format = frameFormat;
    }

    @Override
    public final FrameFormat getFormat() {
        return this.format;
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final int getWidth() {
        return this.width;
    }
}
