/*
 * A RippleDrawable with a fixed color state list and, only when bounded, a ColorDrawable mask. Its
 * isProjected result is true only while an unbounded instance computes its dirty bounds.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;

public final class ProjectedRipple extends RippleDrawable {
    public final boolean bounded;
    public boolean projecting;
    public RippleHost rippleHost;

    public ProjectedRipple(boolean bounded) {
        super(ColorStateList.valueOf(-16777216), null, bounded ? new ColorDrawable(-1) : null);
        this.bounded = bounded;
    }

    @Override
    public final Rect getDirtyBounds() {
        // projecting is raised only around the super call, so any isProjected check made during
        // that call sees true; it is then reset, so every other caller sees false.
        if (!this.bounded) {
            this.projecting = true;
        }
        Rect dirtyBounds = super.getDirtyBounds();
        this.projecting = false;
        return dirtyBounds;
    }

    @Override
    public final boolean isProjected() {
        return this.projecting;
    }
}
