/*
 * One callback whose behaviour is chosen by mode, always acting on the same view. Mode 0 and the
 * default case turn keep-screen-on on and return a ScreenState holding the view, 0 or 1, and the
 * previous flag. Mode 1 puts the view's helper in mode 2, releases it, and returns a
 * DelegatingCallback with the prior count. Mode 2 takes a Context and returns the view.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class ViewKeepScreenOnAction implements Callback {

    public final int mode;

    public final View view;

    public ViewKeepScreenOnAction(View view, int i) {
        this.mode = i;
        this.view = view;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        View view = this.view;
        switch (i) {
            case 0:
                EffectScope effectScope = (EffectScope) obj;
                // getClass checks the argument for null and throws NullPointerException on null.
                effectScope.getClass();
                // The previous flag is captured before it is set, so the returned state carries
                // the earlier value.
                boolean keepScreenOn = view.getKeepScreenOn();
                view.setKeepScreenOn(true);
                return new ScreenState(view, 0, keepScreenOn);
            case 1:
                EffectScope effectScope2 = (EffectScope) obj;
                effectScope2.getClass();
                HelperHolder helperHolder = AccessibilityUtil.findHelper(view);
                // The count is read before setMode and release run. When the view has no helper,
                // the count is null and both calls are skipped.
                Integer previousCount = helperHolder != null ? Integer.valueOf(helperHolder.helper.getCount()) : null;
                if (helperHolder != null) {
                    helperHolder.helper.setMode(2);
                }
                if (helperHolder != null) {
                    helperHolder.helper.release();
                }
                return new DelegatingCallback(0, helperHolder, previousCount);
            case 2:
                Context context = (Context) obj;
                context.getClass();
                return view;
            default:
                // Any mode other than 0, 1 or 2 lands here.
                EffectScope effectScope3 = (EffectScope) obj;
                effectScope3.getClass();
                boolean keepScreenOn2 = view.getKeepScreenOn();
                view.setKeepScreenOn(true);
                return new ScreenState(view, 1, keepScreenOn2);
        }
    }
}
