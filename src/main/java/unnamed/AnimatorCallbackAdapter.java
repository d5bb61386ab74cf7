package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * AnimatorCallbackAdapter - Animator listener with two modes.
 *
 * <p>In mode 0 the start, end and cancel events are forwarded to the payload.
 * In other modes, on end the payload holder's progress is set to 1 and the
 * holder is applied to the view.</p>
 */
public final class AnimatorCallbackAdapter extends AnimatorListenerAdapter {

    // ---- Fields ----
    /** Mode indicator: 0 forwards events, any other value updates a holder on end */
    public final int mode;

    /** Event target in mode 0, holder in other modes */
    public final Object payload;

    /** The target view being animated */
    public final View view;

    /**
     * Constructs an AnimatorCallbackAdapter.
     *
     * @param mode    the mode
     * @param view    the view being animated
     * @param payload the event target or holder
     */
    public AnimatorCallbackAdapter(int mode, View view, Object payload) {
        // Mode decides how payload is cast: in mode 0 it must be an in6, otherwise an
        // AnimatorHolder, or the casts below throw.
        super();
        this.mode = mode;
        this.payload = payload;
        this.view = view;
    }

    /**
     * Called when animation is canceled.
     *
     * <p>This method delegates to the payload when in mode 0.</p>
     *
     * @param animation the animator that was canceled
     */
    @Override
    public void onAnimationCancel(Animator animation) {
        switch (this.mode) {
            case 0:
                // Cancel maps to a(), start to b() and end to c() on the listener.
                in6 listener = (in6) this.payload;
                listener.a();
                return;
            default:
                super.onAnimationCancel(animation);
                return;
        }
    }

    /**
     * Called when animation completes.
     *
     * <p>In mode 0 delegates to the payload; otherwise sets the holder's progress
     * to 1.0 and applies the holder to the view.</p>
     *
     * @param animation the animator that finished
     */
    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (this.mode) {
            case 0:
                in6 listener = (in6) this.payload;
                listener.c();
                return;
            default:
                // Progress is forced to 1 before applying so the view is left at the end state of
                // the animation.
                AnimatorHolder holder = (AnimatorHolder) this.payload;
                holder.state.setProgress(1.0f);
                AnimationUtils2.apply(this.view, holder);
        }
    }

    /**
     * Called when animation starts.
     *
     * <p>This method delegates to the payload when in mode 0.</p>
     *
     * @param animation the animator that started
     */
    @Override
    public void onAnimationStart(Animator animation) {
        switch (this.mode) {
            case 0:
                in6 listener = (in6) this.payload;
                listener.b();
                return;
            default:
                super.onAnimationStart(animation);
                return;
        }
    }
}
