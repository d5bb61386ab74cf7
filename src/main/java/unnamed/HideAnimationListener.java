/*
 * Animation-end callback for a Binding2 host, chosen by step: step 0 resets translations, hides
 * the container and releases mode state, while any other step only clears the animator and
 * requests a layout.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class HideAnimationListener extends CommonUtils {
    public final int step;
    public final Binding2 host;

    public HideAnimationListener(Binding2 host, int step) {
        super();
        this.step = step;
        this.host = host;
    }

    @Override
    public final void runEnd() {
        int i = this.step;
        Binding2 host = this.host;
        switch (i) {
            case 0:
                // Translations are reset only when content animation is on and a content view
                // exists.
                if (host.animateContent) {
                    View content = host.contentView;
                    if (content != null) {
                        content.setTranslationY(0.0f);
                        host.container.setTranslationY(0.0f);
                    }
                }
                // 8 is View.GONE, so the container no longer takes up layout space.
                host.container.setVisibility(8);
                host.container.setTransitioning(false);
                host.animator = null;
                MultiRoleHolder multiRoleHolder = host.modeHolder;
                // The holder learns which mode finished before both references are cleared, so it
                // is notified once.
                if (multiRoleHolder != null) {
                    multiRoleHolder.onFinished(host.mode);
                    host.mode = null;
                    host.modeHolder = null;
                }
                View view = host.overlayView;
                if (view != null) {
                    WeakHashMap weakHashMap = AccessibilityUtil.registry;
                    view.requestApplyInsets();
                }
                break;
            default:
                host.animator = null;
                host.container.requestLayout();
                break;
        }
    }
}
