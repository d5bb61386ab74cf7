/*
 * Shows a circular drop target near the bottom of the screen as a system overlay window and
 * reports whether a dragged point lies over it. show adds the window and records the circle's
 * center in screen pixels. updateHover is fed pointer positions and changes the circle's color and
 * scale, with a haptic tick, when the point enters or leaves an 80 dp radius. hide removes the
 * window and resets the state. A non-null targetLayout marks the shown state, so hover checks
 * return true only between show and hide.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.provider.Settings;
import android.view.ViewPropertyAnimator;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.garlerix.screen.record.R;

public final class FloatingDismissTarget {
    public final Context appContext;
    public final WindowManager windowManager;
    /**
     * The circle view inside the overlay window; show animates it and updateHover recolors and
     * scales it. It is null while hidden.
     */
    public FrameLayout hintLayout;
    /**
     * Root view added to the window manager. It is non-null exactly while the target is shown, and
     * show, hide and isWithinRange all test it.
     */
    public FrameLayout targetLayout;
    /**
     * Screen position in pixels of the circle's center, set by show and used as the origin of the
     * hover distance test.
     */
    public float centerX;
    public float centerY;
    /**
     * Last hover result; updateHover only acts when a new result differs from it.
     */
    public boolean isHovered;

    public FloatingDismissTarget(Context context) {
        Context applicationContext = context.getApplicationContext();
        this.appContext = applicationContext;
        this.windowManager = (WindowManager) applicationContext.getSystemService(WindowManager.class);
    }

    /**
     * Multiplies dp by the display density and rounds to pixels; 72 dp at density 2.0 gives 144
     * px.
     */
    public final int dpToPx(int dp) {
        return FloatUtils.roundToInt(dp * this.appContext.getResources().getDisplayMetrics().density);
    }

    /**
     * Compares the Euclidean distance from the stored center against 80 dp. At density 2.0, a
     * point 100 px right of and 120 px below the center is about 156 px away, under 160 px, so it
     * counts. While hidden the result is false, even though the stored center keeps its old
     * values.
     */
    public final boolean isWithinRange(float centerX, float centerY2) {
        if (this.targetLayout == null) {
            return false;
        }
        return ((float) Math.hypot((double) (centerX - this.centerX), (double) (centerY2 - this.centerY))) <= ((float) dpToPx(80));
    }

    public final void hide() {
        FrameLayout frameLayout = this.targetLayout;
        if (frameLayout != null) {
            ViewPropertyAnimator animate;
            // The fields are cleared before the window is removed, so a second hide returns at the
            // null check and a failed removal still leaves the object hidden.
            this.targetLayout = null;
            FrameLayout frameLayout2 = this.hintLayout;
            if (frameLayout2 != null && (animate = frameLayout2.animate()) != null) {
                // Stops a running entrance or hover scale animation on the circle before its
                // window goes away.
                animate.cancel();
            }
            this.hintLayout = null;
            this.isHovered = false;
            Object objA = null;
            try {
                // A removal error is caught and wrapped as a failure result instead of
                // propagating; the throwable taken from that result is only logged.
                this.windowManager.removeViewImmediate(frameLayout);
                objA = Unit.INSTANCE;
            } catch (Throwable th) {
                objA = new FailureResult2(th);
            }
            Throwable thA = LoadResult.exceptionOf((Object) objA);
            if (thA != null) {
                VendorSettingsHelper.log2(5, "FloatingDismissTarget",
                        "hide: remove target failed", thA);
            }
        }
    }

    public final void show() {
        // A second call while shown adds no further window.
        if (this.targetLayout != null) {
            return;
        }
        Context appContext = this.appContext;
        appContext.getClass();
        // Without the draw-over-apps permission nothing is added, and the object stays hidden.
        if (!Settings.canDrawOverlays(appContext)) {
            VendorSettingsHelper.logWarn("FloatingDismissTarget", "show: blocked without overlay permission");
            return;
        }

        this.windowManager.getClass();
        Rect rectE = SerialDescriptors.windowBounds(this.windowManager);
        // The circle is 72 dp with a 12 dp margin, centered horizontally and 108 dp above the
        // bottom of the window bounds. The window origin is pulled back by half the circle plus
        // the margin, so the circle, placed at that margin inside the window, sits on (f, f2). At
        // density 2.0 with bounds 1080 px wide starting at 0, x = round(540 - 72) - 24 = 444.
        int size = dpToPx(72);
        int outset = dpToPx(12);
        int targetOffsetY = dpToPx(36);
        float f = rectE.exactCenterX();
        float f2 = rectE.bottom - dpToPx(108);
        int x = FloatUtils.roundToInt(f - (size / 2.0f)) - outset;
        int y = FloatUtils.roundToInt(f2 - (size / 2.0f)) - outset;

        FrameLayout hintFrame = new FrameLayout(appContext);
        GradientDrawable hintBackground = new GradientDrawable();
        hintBackground.setShape(GradientDrawable.OVAL);
        hintBackground.setColor(-868599238);
        hintBackground.setStroke(dpToPx(1), -1);
        hintFrame.setBackground(hintBackground);
        hintFrame.setScaleX(0.85f);
        hintFrame.setScaleY(0.85f);
        // The circle starts 36 dp lower and at 85% scale; the animation after a successful add
        // brings it to its resting place and full size.
        hintFrame.setTranslationY(targetOffsetY);

        ImageView icon = new ImageView(appContext);
        icon.setImageResource(R.drawable.ic_float_delete);
        icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        hintFrame.addView(icon, new FrameLayout.LayoutParams(dpToPx(32), dpToPx(32), 17));

        FrameLayout containerView = new FrameLayout(appContext);
        containerView.setImportantForAccessibility(4);
        containerView.setClipChildren(true);
        FrameLayout.LayoutParams hintParams = new FrameLayout.LayoutParams(size, size);
        hintParams.leftMargin = outset;
        hintParams.topMargin = outset;
        containerView.addView(hintFrame, hintParams);

        // The window is 96 dp wide (12 + 72 + 12) and 132 dp high: 12 dp above the circle and 48
        // dp below it, which leaves room for the 36 dp starting offset.
        WindowManager.LayoutParams windowLayoutParams = new WindowManager.LayoutParams(dpToPx(96), dpToPx(132),
                Build.VERSION.SDK_INT >= 26 ? 2038 : 2002,
                56, -3);
        windowLayoutParams.gravity = 8388659;
        windowLayoutParams.x = x;
        windowLayoutParams.y = y;

        Object res = null;
        try {
            this.windowManager.addView(containerView, windowLayoutParams);
            res = Unit.INSTANCE;
        } catch (Throwable th) {
            res = new FailureResult2(th);
        }

        // State is stored only after addView succeeds, so a failed add leaves targetLayout null
        // and a later show can try again.
        if (!(res instanceof FailureResult2)) {
            this.targetLayout = containerView;
            this.hintLayout = hintFrame;
            this.centerX = f;
            this.centerY = f2;
            this.isHovered = false;
            hintFrame.animate()
                    .scaleX(1.0f)
                    .scaleY(1.0f)
                    .translationY(0.0f)
                    .setDuration(300L)
                    .start();
        }

        Throwable thA = LoadResult.exceptionOf(res);
        if (thA != null) {
            VendorSettingsHelper.log2(5, "FloatingDismissTarget",
                    "show: add target failed", thA);
        }
    }

    /**
     * Returns the in-range result for (x, y). Color, scale and vibration change only on a
     * transition, so calling this on every move event neither restarts animations nor vibrates
     * repeatedly.
     */
    public final boolean updateHover(float x, float y) {
        boolean z = isWithinRange(x, y);
        if (z != this.isHovered) {
            this.isHovered = z;
            FrameLayout fl = this.hintLayout;
            if (fl != null) {
                GradientDrawable shape = new GradientDrawable();
                shape.setShape(GradientDrawable.OVAL);
                // Entering hover swaps in a background with the hover color; leaving restores the
                // idle color that show uses.
                shape.setColor(z ? -43230 : -868599238);
                shape.setStroke(dpToPx(1), -1);

                fl.setBackground(shape);
                if (this.isHovered) {
                    // On entering, a still-running entrance animation is cancelled and its
                    // vertical offset dropped, so the circle grows from its final spot.
                    fl.animate().cancel();
                    fl.setTranslationY(0.0f);
                }

                // Scales to 110% while hovered and back to 100% otherwise, over 120 ms.
                fl.animate().scaleX(this.isHovered ? 1.1f : 1.0f)
                        .scaleY(this.isHovered ? 1.1f : 1.0f)
                        .setDuration(120)
                        .start();
            }
            // Vibrates only on entering. Any error while getting or using the vibrator is
            // swallowed, so hover tracking continues.
            if (this.isHovered) {
                try {
                    int sdkInt = Build.VERSION.SDK_INT;
                    Vibrator vibrator;
                    // From API 31 the default vibrator comes from VibratorManager. From API 26 a
                    // predefined effect is played; before that, a plain 50 ms pulse.
                    if (sdkInt >= 31) {
                        vibrator = this.appContext.getSystemService(VibratorManager.class).getDefaultVibrator();
                    } else {
                        vibrator = this.appContext.getSystemService(Vibrator.class);
                    }
                    if (sdkInt >= 26) {
                        vibrator.vibrate(VibrationDescriptor.clickEffect());
                    } else {
                        vibrator.vibrate(50L);
                    }
                } catch (Throwable unused) {
                }
            }

        }
        return z;
    }
}
