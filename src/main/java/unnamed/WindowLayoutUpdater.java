/*
 * Per-frame animation listener with two modes fixed by the constructor. Type 0 moves a floating
 * window sideways by writing the animated value into its layout params and reapplying them. Type 1
 * invalidates the parent view of a binding root so that it redraws.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

public final class WindowLayoutUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int $type;
    public final Object primary;
    public final Object secondary;

    /**
     * Only the layout params and the view are stored; the animator that is read is whichever one
     * is passed to each update.
     */
    public WindowLayoutUpdater(WindowManager.LayoutParams layoutParams, FloatingShortcutView floatingShortcutView, ValueAnimator valueAnimator) {
        this.$type = 0;
        this.primary = layoutParams;
        this.secondary = floatingShortcutView;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int type = this.$type;
        Object second = this.secondary;
        Object first = this.primary;
        switch (type) {
            case 0:
                WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) first;
                FloatingShortcutView floatingShortcutView = (FloatingShortcutView) second;
                valueAnimator.getClass();
                Object animatedValue = valueAnimator.getAnimatedValue();
                // The animated value must be a non-null Integer, such as one produced by
                // ValueAnimator.ofInt; any other value throws.
                animatedValue.getClass();
                layoutParams.x = ((Integer) animatedValue).intValue();
                FrameLayout frameLayout = floatingShortcutView.controlsLayout;
                // No window update happens without controlsLayout; any Throwable from
                // updateViewLayout is caught and that frame is skipped.
                if (frameLayout != null) {
                    try {
                        floatingShortcutView.windowManager.updateViewLayout(frameLayout, layoutParams);
                        return;
                    } catch (Throwable unused) {
                        return;
                    }
                }
                return;
            default:
                // Relies on binding being a Binding2 whose root has a View parent.
                View view = (View) ((Binding2) ((Holder2) first).binding).root.getParent();
                view.invalidate();
                return;
        }
    }

    public WindowLayoutUpdater(Holder2 holder2, View view) {
        this.$type = 1;
        this.primary = holder2;
        this.secondary = view;
    }
}
