/*
 * Manages a small floating control drawn over other apps through the WindowManager. show builds
 * and attaches a bordered text button with a close icon in one of four screen corners. setPlaying
 * switches that control between a labelled, touchable state and a transparent one, and hide
 * detaches everything. Clicks on the text and close views go to ClickHandler with codes 0 and 1,
 * and long clicks go to LongClickHandler, each given this controller. overlayLayout, titleView and
 * closeView are set together on a successful show and cleared together on failure or hide.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlerix.screen.record.R;

public final class OverlayController {
    public final Context appContext;
    /**
     * expanded and toolbarLayout track a second window; every method here only closes it,
     * resetting expanded and removing that layout.
     */
    public boolean expanded;
    public ImageView closeView;
    public LinearLayout toolbarLayout;
    public final ActionInvoker dragListener;
    public final MagicPositions position;
    public final ActionInvoker pauseState;
    public final ActionInvoker resumeState;
    public TextView titleView;
    public final ConfirmCallback sizeConfig;
    public final ActionInvoker stopState;
    public FrameLayout overlayLayout;
    /**
     * Holds the last value passed to setPlaying.
     */
    public boolean visible;
    public final WindowManager windowManager;

    public OverlayController(Context context, MagicPositions position, ActionInvoker dragListener, ConfirmCallback sizeConfig, ActionInvoker pauseState, ActionInvoker resumeState, ActionInvoker stopState) {
        context.getClass();
        position.getClass();
        this.position = position;
        this.dragListener = dragListener;
        this.sizeConfig = sizeConfig;
        this.pauseState = pauseState;
        this.resumeState = resumeState;
        this.stopState = stopState;
        Context applicationContext = context.getApplicationContext();
        this.appContext = applicationContext;
        // Both the stored context and the WindowManager come from the application context, not
        // from the context that was passed in.
        this.windowManager = applicationContext.getSystemService(WindowManager.class);
    }

    /**
     * Converts dp to pixels using the display density, rounded to an int; at density 3.0,
     * dpToPx(102) gives 306.
     */
    public final int dpToPx(int i) {
        return FloatUtils.toIntRounded(i * this.appContext.getResources().getDisplayMetrics().density);
    }

    /**
     * Maps position ordinals 0 to 3 to one of four fixed gravity values for the overlay window;
     * any other ordinal goes to noBranchMatched and yields 0 if that call returns.
     */
    public static int gravityFor(MagicPositions position) {
        int ordinal = position.ordinal();
        if (ordinal == 0) {
            return 8388659;
        }
        if (ordinal == 1) {
            return 8388661;
        }
        if (ordinal == 2) {
            return 8388691;
        }
        if (ordinal == 3) {
            return 8388693;
        }
        UnreachableUtil.noBranchMatched();
        return 0;
    }

    public final boolean show() {
        int i;
        // When the overlay is already attached, show reports success without building a second
        // one.
        if (this.overlayLayout != null) {
            return true;
        }
        Context context = this.appContext;
        // Without the draw-over-other-apps permission, nothing is built and show returns false.
        if (Settings.canDrawOverlays(context)) {
            int i2 = Build.VERSION.SDK_INT;
            // 2038: application overlay window type, 2002: phone window type before API 26
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(dpToPx(102), dpToPx(48), i2 >= 26 ? 2038 : 2002, 296, -3);
            MagicPositions magicPositions = this.position;
            layoutParams.gravity = gravityFor(magicPositions);
            // These 12 dp and 48 dp offsets are measured from the corner chosen by the gravity.
            layoutParams.x = dpToPx(12);
            layoutParams.y = dpToPx(48);
            TextView textView = new TextView(context);
            textView.setGravity(17);
            textView.setTextColor(-1);
            textView.setTextSize(16.0f);
            textView.getPaint().setFakeBoldText(true);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(Color.argb(51, 0, 0, 0));
            gradientDrawable.setCornerRadius(dpToPx(3));
            textView.setBackground(gradientDrawable);
            textView.setOnClickListener(new ClickHandler(this, 0));
            textView.setOnLongClickListener(new LongClickHandler(this));
            ImageView imageView = new ImageView(context);
            imageView.setImageResource(R.drawable.ic_magic_control_close_white);
            imageView.setPadding(dpToPx(3), dpToPx(3), dpToPx(3), dpToPx(3));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setContentDescription(context.getString(R.string.magic_control_close_action));
            imageView.setOnClickListener(new ClickHandler(this, 1));
            // The views are stored before addView so that a failed attach can clear them again
            // below.
            this.titleView = textView;
            this.closeView = imageView;
            FrameLayout frameLayout = new FrameLayout(context);
            FrameLayout frameLayout2 = new FrameLayout(context);
            frameLayout2.setPadding(dpToPx(1), dpToPx(1), dpToPx(1), dpToPx(1));
            GradientDrawable gradientDrawable2 = new GradientDrawable();
            gradientDrawable2.setColor(0);
            gradientDrawable2.setCornerRadius(dpToPx(3));
            gradientDrawable2.setStroke(dpToPx(2), -1, dpToPx(3), dpToPx(5));
            frameLayout2.setBackground(gradientDrawable2);
            frameLayout2.addView(textView, new FrameLayout.LayoutParams(dpToPx(100), dpToPx(40)));
            // Bottom positions push the bordered frame 4 dp down inside the 48 dp window; top
            // positions leave it at 0.
            if (magicPositions == MagicPositions.BOTTOM_LEFT || magicPositions == MagicPositions.BOTTOM_RIGHT) {
                i = 4;
            } else {
                i = 0;
            }
            FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(dpToPx(102), dpToPx(44));
            layoutParams2.topMargin = dpToPx(i);
            frameLayout.addView(frameLayout2, layoutParams2);
            // The close icon sits at the start edge, pulled 4 dp outside the frame. Its top is 15
            // dp down, or 19 dp for bottom positions, so it follows the frame's shift.
            FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(dpToPx(28), dpToPx(28), 8388659);
            layoutParams3.setMarginStart(-dpToPx(4));
            layoutParams3.topMargin = dpToPx(i + 15);
            frameLayout.addView(imageView, layoutParams3);
            Object result;
            // A throwing addView is captured as a FailureResult2 and turned into false instead of
            // escaping show.
            try {
                this.windowManager.addView(frameLayout, layoutParams);
                this.overlayLayout = frameLayout;
                result = Boolean.TRUE;
            } catch (Throwable th) {
                result = new FailureResult2(th);
            }
            Boolean bool = Boolean.FALSE;
            boolean added = (Boolean) (result instanceof FailureResult2 ? bool : result);
            // On failure all three view fields are reset so that no half-built view is kept.
            if (!added) {
                this.overlayLayout = null;
                this.titleView = null;
                this.closeView = null;
            }
            return added;
        }
        return false;
    }

    public final void hide() {
        // The toolbar is removed before the overlay, and each field is cleared before its removal,
        // so a throwing removeViewImmediate, swallowed here, still leaves the controller reset.
        this.expanded = false;
        LinearLayout linearLayout = this.toolbarLayout;
        this.toolbarLayout = null;
        WindowManager windowManager = this.windowManager;
        if (linearLayout != null) {
            try {
                windowManager.removeViewImmediate(linearLayout);
            } catch (Throwable unused) {
            }
        }
        FrameLayout frameLayout = this.overlayLayout;
        this.overlayLayout = null;
        this.titleView = null;
        this.closeView = null;
        if (frameLayout != null) {
            try {
                windowManager.removeViewImmediate(frameLayout);
            } catch (Throwable unused2) {
            }
        }
    }

    public final void setPlaying(boolean playing) {
        // Any open toolbar is closed first, the same way hide does it.
        this.expanded = false;
        LinearLayout linearLayout = this.toolbarLayout;
        this.toolbarLayout = null;
        if (linearLayout != null) {
            try {
                this.windowManager.removeViewImmediate(linearLayout);
            } catch (Throwable unused) {
            }
        }
        this.visible = playing;
        ImageView imageView = this.closeView;
        FrameLayout frameLayout = this.overlayLayout;
        if (frameLayout != null) {
            // Hiding only makes the attached overlay transparent and hides it from accessibility.
            // The window stays added, so a later show returns true without change.
            frameLayout.setAlpha(playing ? 1.0f : 0.0f);
            frameLayout.setImportantForAccessibility(playing ? 1 : 4);
            if (!playing || imageView == null) {
                frameLayout.setTouchDelegate(null);
            } else {
                // When shown with a close view, the touch delegate is set in an action posted to
                // the frame's message queue; otherwise it is cleared at once.
                frameLayout.post(new PostedAction(this, frameLayout, imageView, 14));
            }
        }
        TextView textView = this.titleView;
        if (textView != null) {
            // The label is the resume string only when playing is true and is empty otherwise; the
            // content description below copies the resulting text.
            textView.setText(playing ? this.appContext.getString(R.string.magic_control_resume) : "");
        }
        TextView textView2 = this.titleView;
        if (textView2 != null) {
            textView2.setContentDescription(textView2.getText());
        }
        ImageView imageView2 = this.closeView;
        if (imageView2 != null) {
            // The close icon is visible only in the playing state and is removed from layout
            // otherwise.
            imageView2.setVisibility(playing ? View.VISIBLE : View.GONE);
        }
    }
}
