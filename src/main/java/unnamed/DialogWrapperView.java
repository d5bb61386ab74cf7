/*
 * Compose host view inside a dialog Window. Content composes the lambda held in contentState, and
 * measureContent sizes the first child against a window-adjusted height and may enlarge the
 * window. layoutContent centers that child within the padding, and the insets callback takes away
 * the space left around it. Measure, layout and insets all depend on child 0; without it, layout
 * and insets do nothing and measurement falls back to the superclass.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;

import java.util.WeakHashMap;

public final class DialogWrapperView extends ComposeViewBase implements WindowProvider, InsetsListener {
    public final Window window;
    public boolean shouldCreateComposition;
    public boolean insetsDisabled;
    public boolean widthFixed;
    public boolean compositionAttached;
    public final MutableStateHolder contentState;

    public DialogWrapperView(Context context, Window window) {
        super(context);
        this.window = window;
        contentState = Assertions.mutableStateOf(EmptyContent.INSTANCE);
        WeakHashMap weakHashMap = AccessibilityUtil.registry;
        // Registers this view as its own insets listener, so onApplyWindowInsets below receives
        // them.
        ViewInsetsCompat.setListener(this, this);
        AnimatorHolder.attach(this, new ViewAction(this, 1));
    }

    @Override
    public final void Content(int changedFlags, Composer composer) {
        composer.startRestartGroup(1735448596);
        // Dirty bits are 4 when this view changed since the last composition, else 2, merged with
        // the caller's flags; shouldExecute uses them to run or skip the content.
        int dirty = (composer.changed(this) ? 4 : 2) | changedFlags;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            ((Function2) contentState.getValue()).invoke(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Lets the scope rerun Content with the same flags when it is invalidated.
            scope.updateBlock = new ComposableRestart(this, changedFlags, 6);
        }
    }

    @Override
    public final void layoutContent(boolean changed, int left, int top, int right, int bottom) {
        View childAt = getChildAt(0);
        if (childAt == null) {
            return;
        }
        int paddingRight = getPaddingRight() + getPaddingLeft();
        int paddingBottom = getPaddingBottom() + getPaddingTop();
        int measuredWidth = childAt.getMeasuredWidth();
        int measuredHeight = childAt.getMeasuredHeight();
        // Example: width 1000, padding 20 on each side and a child of 600 give left = 20 + (1000 -
        // 600 - 40) / 2 = 200.
        int paddingLeft = getPaddingLeft() + (((right - left) - measuredWidth) - paddingRight) / 2;
        int paddingTop = getPaddingTop() + (((bottom - top) - measuredHeight) - paddingBottom) / 2;
        childAt.layout(paddingLeft, paddingTop, measuredWidth + paddingLeft, measuredHeight + paddingTop);
    }

    @Override
    public final boolean getShouldCreateCompositionOnAttachedToWindow() {
        return shouldCreateComposition;
    }

    @Override
    public final Window getDialogWindow() {
        return window;
    }

    @Override
    public final void measureContent(int widthSpec, int heightSpec) {
        int childMaxHeight = 0;
        View childAt = getChildAt(0);
        if (childAt == null) {
            super.measureContent(widthSpec, heightSpec);
            return;
        }
        int size = View.MeasureSpec.getSize(widthSpec);
        int size2 = View.MeasureSpec.getSize(heightSpec);
        int mode = View.MeasureSpec.getMode(heightSpec);
        Window window = this.window;
        int availableHeight;
        // The height is adjusted only for an AT_MOST height spec on a wrap-content (-2) window
        // whose width is not fixed.
        if (mode == Integer.MIN_VALUE && !this.widthFixed && window.getAttributes().height == -2) {
            if (!this.insetsDisabled) {
                availableHeight = size2 + 1;
            } else {
                int sdkInt = Build.VERSION.SDK_INT;
                // Below API 30 and on 30 to 31, the height comes from the window through different
                // helpers; 32 and up keep the spec height.
                if (sdkInt < 30) {
                    availableHeight = DecorFrameHeight.INSTANCE.availableHeight(window);
                } else if (sdkInt < 32) {
                    availableHeight = WindowMetricsHeight.INSTANCE.availableHeight(window);
                } else {
                    availableHeight = size2;
                }
            }
        } else {
            availableHeight = size2;
        }
        int paddingRight = getPaddingRight() + getPaddingLeft();
        int paddingBottom = getPaddingBottom() + getPaddingTop();
        int childMaxWidth = size - paddingRight;
        if (childMaxWidth < 0) {
            childMaxWidth = 0;
        }
        int remainingHeight = availableHeight - paddingBottom;
        if (remainingHeight >= 0) {
            childMaxHeight = remainingHeight;
        }
        int mode2 = View.MeasureSpec.getMode(widthSpec);
        // A constrained spec becomes AT_MOST the padded limit, floored at zero; UNSPECIFIED (0)
        // passes through. Example: a width of 300 with 400 of padding gives AT_MOST 0.
        if (mode2 != 0) {
            widthSpec = View.MeasureSpec.makeMeasureSpec(childMaxWidth, Integer.MIN_VALUE);
        }
        if (mode != 0) {
            heightSpec = View.MeasureSpec.makeMeasureSpec(childMaxHeight, Integer.MIN_VALUE);
        }
        childAt.measure(widthSpec, heightSpec);
        // AT_MOST reports the child plus padding capped at the spec size, EXACTLY reports the spec
        // size, and UNSPECIFIED reports the child plus padding.
        setMeasuredDimension(mode2 != Integer.MIN_VALUE ? mode2 != 1073741824 ? childAt.getMeasuredWidth() + paddingRight : size : Math.min(size, childAt.getMeasuredWidth() + paddingRight), mode != Integer.MIN_VALUE ? mode != 1073741824 ? childAt.getMeasuredHeight() + paddingBottom : size2 : Math.min(size2, childAt.getMeasuredHeight() + paddingBottom));
        // The window may be enlarged only when insets are enabled, the window wraps its height,
        // and content plus padding overflow the spec height. Then the window gets an extra flag
        // and, unless width is fixed, is resized to match parent in both directions.
        if (this.insetsDisabled || childAt.getMeasuredHeight() + paddingBottom <= size2 || window.getAttributes().height != -2) {
            return;
        }
        window.addFlags(Integer.MIN_VALUE);
        if (this.widthFixed) {
            return;
        }
        window.setLayout(-1, -1);
    }

    @Override
    public final InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets) {
        if (!this.insetsDisabled) {
            View childAt = getChildAt(0);
            if (childAt == null) {
                return insets;
            }
            // Gaps between the child and this view's edges, clamped at zero, are handed to
            // impl.inset, and the result replaces the insets. With no gap, or with insets
            // disabled, the insets pass through unchanged.
            int max = Math.max(0, childAt.getLeft());
            int max2 = Math.max(0, childAt.getTop());
            int max3 = Math.max(0, getWidth() - childAt.getRight());
            int max4 = Math.max(0, getHeight() - childAt.getBottom());
            if (max != 0 || max2 != 0 || max3 != 0 || max4 != 0) {
                return insets.impl.inset(max, max2, max3, max4);
            }
        }
        return insets;
    }
}
