/*
 * Shows a small floating button as a system overlay window and removes it again. show() builds a
 * 48 dp container holding a 30 dp circle with an icon, attaches it through the WindowManager and
 * starts a 2 s auto-hide timer. hide() detaches it and clears pending callbacks and animation. The
 * overlay field holds the shown state: null means no view is attached, and show() returns early
 * while it is set. Drag tracking shares mutable holders and the window's LayoutParams with the
 * touch listener.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

public final class FloatingToolController {
    public final Context appContext;
    public final String toolName;
    public final int iconRes;
    public final int labelRes;
    public final int dockDp;
    public final Appearance style;
    public final ValueProducer tapAction;
    public final ValueProducer longPressAction;
    public final WindowManager windowManager;
    public final FloatingDismissTarget dragHelper;
    public final RunnableTask hideTask;
    public boolean enabled;
    public FrameLayout overlay;
    public ValueAnimator animator;

    public FloatingToolController(
            Context context,
            String toolName,
            int iconRes,
            int labelRes,
            int dockDp,
            boolean enabled,
            Appearance style,
            ValueProducer tapAction,
            ValueProducer longPressAction) {
        // Dereferences context so a null argument fails here, before any field is set.
        context.getClass();
        this.toolName = toolName;
        this.iconRes = iconRes;
        this.labelRes = labelRes;
        this.dockDp = dockDp;
        this.enabled = enabled;
        this.style = style;
        this.tapAction = tapAction;
        this.longPressAction = longPressAction;
        this.appContext = context.getApplicationContext();
        this.windowManager = appContext.getSystemService(WindowManager.class);
        this.dragHelper = new FloatingDismissTarget(appContext);
        this.hideTask = new RunnableTask(4, this);
    }

    /**
     * Rounds dp times the display density, e.g. 48 dp at density 2.75 gives 132 px.
     */
    public final int dpToPx(int dp) {
        DisplayMetrics metrics = appContext.getResources().getDisplayMetrics();
        return FloatUtils.roundToInt(dp * metrics.density);
    }

    public final void hide() {
        // The drag helper is hidden even when no overlay is present.
        dragHelper.hide();

        FrameLayout container = this.overlay;
        if (container == null) {
            return;
        }

        // Cleared before removal, so a repeated call returns at the null check above.
        this.overlay = null;

        if (animator != null) {
            animator.cancel();
        }
        animator = null;

        container.removeCallbacks(hideTask);
        container.animate().cancel();

        // Removal failures are swallowed; the overlay is already treated as gone.
        try {
            windowManager.removeViewImmediate(container);
        } catch (Throwable ignored) {
        }

        VendorSettingsHelper.logInfo("FloatingToolBall", "hide: removed, tool=".concat(toolName));
    }

    /**
     * Largest x that keeps a 48 dp ball inside the bounds, never below the left edge. Bounds
     * 0..1080 at density 3 give 1080 − 144 = 936.
     */
    public final int clampX() {
        Rect bounds = getVisibleBounds();
        int maxX = bounds.right - dpToPx(48);
        return maxX < bounds.left ? bounds.left : maxX;
    }

    /**
     * Same rule vertically: bottom minus the ball height, never above the top.
     */
    public final int clampY() {
        Rect bounds = getVisibleBounds();
        int maxY = bounds.bottom - dpToPx(48);
        return maxY < bounds.top ? bounds.top : maxY;
    }

    public final Rect getVisibleBounds() {
        return WindowMetricsUtils.getSafeWindowBounds(windowManager);
    }

    public final void scheduleAutoHide() {
        View anchor = overlay;
        if (anchor != null) {
            // Removing the pending task first means each call restarts the 2 s delay instead of
            // queueing a second task.
            anchor.removeCallbacks(hideTask);
            anchor.postDelayed(hideTask, 2_000L);
        }
    }

    public final boolean show() {
        if (overlay != null) {
            return true;
        }

        // Without overlay permission nothing is added and false is returned.
        if (!Settings.canDrawOverlays(appContext)) {
            VendorSettingsHelper.logWarn("FloatingToolBall", "show: blocked, tool=".concat(toolName));
            return false;
        }

        Context ctx = appContext;
        int sizePx = dpToPx(48);
        int ballSizePx = dpToPx(48);

        // TYPE_APPLICATION_OVERLAY from Android O on, TYPE_PHONE before
        int type;
        if (Build.VERSION.SDK_INT >= 26) {
            type = 2038;
        } else {
            type = 2002;
        }

        int flags = 40;
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(sizePx, ballSizePx, type, flags, 1);
        params.gravity = 8388659;

        Rect bounds = getVisibleBounds();
        params.x = bounds.left;
        // The ball docks at the left edge, shifted by (dockDp − 9) dp from the vertical centre and
        // kept between top and clampY(). With bounds 0..2400, density 3 and dockDp 9, y = 1200 + 0
        // = 1200.
        params.y = MathUtils.coerceInInt(bounds.centerY() + dpToPx(dockDp - 9), bounds.top, clampY());

        FrameLayout container = new FrameLayout(ctx);
        container.setContentDescription(ctx.getString(labelRes));

        FrameLayout circle = new FrameLayout(ctx);
        int size30 = dpToPx(30);
        GradientDrawable background = new GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            new int[]{-34778, -769226}
        );
        background.setShape(1);
        circle.setBackground(background);
        circle.setElevation(dpToPx(0));

        ImageView icon = new ImageView(ctx);
        icon.setImageResource(iconRes);
        icon.setColorFilter(-1);
        icon.setScaleType(ImageView.ScaleType.FIT_XY);
        icon.setImportantForAccessibility(2);

        // The icon's side length comes from the style, independent of the 30 dp circle.
        int iconSize = style.iconSizeDp;
        FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(dpToPx(iconSize), dpToPx(iconSize), 17);
        circle.addView(icon, iconParams);

        FrameLayout.LayoutParams circleParams = new FrameLayout.LayoutParams(size30, size30, 17);
        container.addView(circle, circleParams);

        container.setOnClickListener(new FloatingBallClickListener(1, this));

        // These holders carry drag state between touch events. The listener also gets params, so
        // moves can reposition the window.
        FloatHolder floatHolder1 = new FloatHolder();
        FloatHolder floatHolder2 = new FloatHolder();
        IntHolder intHolder1 = new IntHolder();
        IntHolder intHolder2 = new IntHolder();
        BooleanHolder booleanHolder = new BooleanHolder();
        ViewConfiguration viewConfig = ViewConfiguration.get(ctx);
        int touchSlop = viewConfig.getScaledTouchSlop();

        container.setOnTouchListener(new FloatingBallTouchListener(this, floatHolder1, floatHolder2, intHolder1, params, intHolder2, booleanHolder, touchSlop, 1));

        boolean result;
        try {
            windowManager.addView(container, params);
            // overlay is set only after addView succeeds, so a failed attach leaves the controller
            // in its hidden state.
            this.overlay = container;
            scheduleAutoHide();
            VendorSettingsHelper.logInfo("FloatingToolBall", "show: attached, tool=".concat(toolName));
            result = true;
        } catch (Throwable failure) {
            result = false;
            // On failure the result stays false. The container is removed only if it did get
            // attached, and the failure is logged.
            Object wrapped = new FailureResult2(failure);
            if (LoadResult.exceptionOrNull(wrapped) != null) {
                try {
                    if (container.isAttachedToWindow()) {
                        windowManager.removeViewImmediate(container);
                    }
                } catch (Throwable ignored) {
                }
                VendorSettingsHelper.logError("FloatingToolBall", "show: add view failed, tool=".concat(toolName));
                result = false;
            }
        }

        return result;
    }
}
