/*
 * Animates inset changes on a view. Each laid-out pass compares the new insets with the stored
 * lastInsets. Types whose edges moved only one way drive a ValueAnimator, which is deferred to a
 * view trigger once prepare has been dispatched. lastInsets is seeded from the root insets and
 * replaced by the new insets on each path except when a callback already dispatched the same
 * insets. Every path ends by calling the view's own onApplyWindowInsets unless the listener tag is
 * set; in that case the insets are returned unchanged.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.animation.Interpolator;

import com.garlerix.screen.record.R;

import java.util.Objects;
import java.util.WeakHashMap;

public final class WindowInsetsHandler implements View.OnApplyWindowInsetsListener {
    public final InsetsAnimCallback listener;
    public InsetsSnapshot lastInsets;

    public WindowInsetsHandler(View view, InsetsAnimCallback listener) {
        this.listener = listener;
        WeakHashMap weakHashMap = AccessibilityUtil.viewMap;
        // When the root insets are null, lastInsets stays null and the first laid-out pass tries
        // the root insets again.
        InsetsSnapshot rootInsets = ViewInsetsApi.rootInsets(view);
        InsetsSnapshot copy;
        if (rootInsets != null) {
            int sdk = Build.VERSION.SDK_INT;
            // Copies the root insets with the builder for the running API level.
            copy = (sdk >= 36 ? new InsetsBuilder36(rootInsets)
                    : sdk >= 35 ? new InsetsBuilder35(rootInsets)
                    : sdk >= 34 ? new InsetsBuilder34(rootInsets)
                    : sdk >= 31 ? new InsetsBuilder31(rootInsets)
                    : sdk >= 30 ? new InsetsBuilder30(rootInsets)
                    : sdk >= 29 ? new InsetsBuilder29(rootInsets) : new InsetsBuilderLegacy(rootInsets)).build();
        } else {
            copy = null;
        }
        this.lastInsets = copy;
    }

    @Override // android.view.View.OnApplyWindowInsetsListener
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        // Before layout no animation is built; the insets are only stored as the new baseline.
        if (!view.isLaidOut()) {
            this.lastInsets = InsetsSnapshot.fromInsets(windowInsets, view);
            if (view.getTag(R.id.tag_on_apply_window_listener) == null) {
                return view.onApplyWindowInsets(windowInsets);
            }
            return windowInsets;
        }
        final InsetsSnapshot targetInsets = InsetsSnapshot.fromInsets(windowInsets, view);
        InsetsImpl targetImpl = targetInsets.impl;
        InsetsSnapshot previousInsets = this.lastInsets;
        // With no baseline yet, the root insets are tried. If they are also null, the new insets
        // become the baseline without animating.
        if (previousInsets == null) {
            WeakHashMap weakHashMap = AccessibilityUtil.viewMap;
            previousInsets = ViewInsetsApi.rootInsets(view);
            this.lastInsets = previousInsets;
        }
        if (previousInsets == null) {
            this.lastInsets = targetInsets;
            if (view.getTag(R.id.tag_on_apply_window_listener) == null) {
                return view.onApplyWindowInsets(windowInsets);
            }
            return windowInsets;
        }
        InsetsAnimCallback callback = AnimationUtils2.getCallback(view);
        // When the view's callback already dispatched equal insets, no new animation starts and
        // lastInsets is not updated.
        if (callback != null && Objects.equals(callback.dispatchedInsets, targetInsets)) {
            if (view.getTag(R.id.tag_on_apply_window_listener) == null) {
                return view.onApplyWindowInsets(windowInsets);
            }
            return windowInsets;
        }
        int[] showMask = new int[1];
        int[] hideMask = new int[1];
        final InsetsSnapshot lastSnapshot = this.lastInsets;
        // Sorts every inset type that changed into growing or shrinking.
        for (int i = 1; i <= 512; i <<= 1) {
            InsetValues current = targetImpl.getInsets(i);
            InsetValues previous = lastSnapshot.impl.getInsets(i);
            // A type grows when any edge got larger and shrinks when any edge got smaller. For
            // example, a bottom edge going from 0 to 300 with the other edges equal counts as grew
            // only.
            boolean grew = !(current.left <= previous.left && current.top <= previous.top
                    && current.right <= previous.right && current.bottom <= previous.bottom);
            boolean shrank = !(current.left >= previous.left && current.top >= previous.top
                    && current.right >= previous.right && current.bottom >= previous.bottom);
            // Types that grew on some edges and shrank on others, or that did not change, go into
            // neither mask.
            if (grew != shrank) {
                if (grew) {
                    showMask[0] = i | showMask[0];
                } else {
                    hideMask[0] = i | hideMask[0];
                }
            }
        }
        final int types = showMask[0] | hideMask[0];
        // No type moved in a single direction, so the new insets become the baseline without an
        // animation.
        if (types == 0) {
            this.lastInsets = targetInsets;
            if (view.getTag(R.id.tag_on_apply_window_listener) == null) {
                return view.onApplyWindowInsets(windowInsets);
            }
            return windowInsets;
        }
        final InsetsSnapshot startInsets = this.lastInsets;
        // Bit 8 takes priority: showing picks showImeInterpolator and hiding picks
        // hideImeInterpolator. Otherwise bits 0x207 pick the system pair, with showing checked
        // first; if neither applies, the interpolator is null.
        Interpolator interpolator = (showMask[0] & 8) != 0 ? AnimationUtils2.showImeInterpolator
                : (hideMask[0] & 8) != 0 ? AnimationUtils2.hideImeInterpolator
                : (showMask[0] & 0x207) != 0 ? AnimationUtils2.showSystemInterpolator
                : (hideMask[0] & 0x207) != 0 ? AnimationUtils2.hideSystemInterpolator : null;
        // The duration is 160 ms when bit 8 changed and 250 ms otherwise.
        final AnimatorHolder animatorHolder = new AnimatorHolder(types, interpolator, (types & 8) != 0 ? 160L : 250L);
        animatorHolder.impl.setFraction(0.0f);
        final ValueAnimator duration = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(animatorHolder.impl.getDurationMillis());
        InsetValues targetValues = targetImpl.getInsets(types);
        InsetValues startValues = startInsets.impl.getInsets(types);
        // lower and upper take the per-edge minimum and maximum of the start and target insets
        // over the changed types. For example, a bottom edge going from 0 to 300 gives 0 and 300.
        InsetValues lower = InsetValues.of(Math.min(targetValues.left, startValues.left), Math.min(targetValues.top, startValues.top), Math.min(targetValues.right, startValues.right), Math.min(targetValues.bottom, startValues.bottom));
        InsetValues upper = InsetValues.of(Math.max(targetValues.left, startValues.left), Math.max(targetValues.top, startValues.top), Math.max(targetValues.right, startValues.right), Math.max(targetValues.bottom, startValues.bottom));
        final BoundsPair bounds = new BoundsPair(21, lower, upper);
        // Prepare is dispatched before any listener is added to the animator, while the holder's
        // fraction is still 0.
        AnimationUtils2.dispatchOnPrepare(view, animatorHolder, targetInsets, false);
        duration.addUpdateListener(new InsetsUpdateListener(animatorHolder, targetInsets, startInsets, types, view));
        duration.addListener(new AnimatorCallbackAdapter(1, view, animatorHolder));
        // Nothing starts here. The deferred runnable, which holds the bounds and the animator, is
        // registered with a trigger on the view's pre-draw and attach-state events.
        final DeferredAnimationRunnable deferred = new DeferredAnimationRunnable(view, animatorHolder, bounds, duration);
        if (view != null) {
            PreDrawTrigger trigger = new PreDrawTrigger(view, deferred);
            view.getViewTreeObserver().addOnPreDrawListener(trigger);
            view.addOnAttachStateChangeListener(trigger);
        } else {
            ThrowHelpers.throwNullPointer("view == null");
        }
        // The target becomes the baseline at once, so the next pass compares against it rather
        // than against a value from partway through the animation.
        this.lastInsets = targetInsets;
        if (view.getTag(R.id.tag_on_apply_window_listener) == null) {
            return view.onApplyWindowInsets(windowInsets);
        }
        return windowInsets;
    }
}
