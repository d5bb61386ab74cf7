/*
 * Sets one system-gesture exclusion rectangle covering the view from its origin to the given width
 * and height.
 */
package unnamed;

import android.graphics.Rect;

public class ExclusionRectsHolder extends BaseRecordingRect {
    @Override
    public final void applyExclusion(AnimatedView view, int width, int height) {
        view.setSystemGestureExclusionRects(ListUtils.listOf(new Rect[]{new Rect(0, 0, width, height)}));
    }

    public ExclusionRectsHolder(int value) {
        super(value);
    }
}
