/*
 * Layout parameters that add mutable position and spanCount fields to LayoutParams.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class FlowLayoutParams extends LayoutParams {
    public int position;
    public int spanCount;

    public FlowLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public FlowLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public FlowLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
    }

    public FlowLayoutParams(int i, int i2) {
        super(i, i2);
        // Only this constructor sets position to -1; the other three leave it at the Java default
        // of 0.
        this.position = -1;
        this.spanCount = 0;
    }
}
