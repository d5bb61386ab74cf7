/*
 * Runnable whose behaviour is fixed by the constructor used to build it. Kind 0 closes an open
 * menu and may then perform a menu item's action. Kind 1 runs an animation setup on a view and
 * then starts a ValueAnimator. field1 holds the value holder in the first mode and the animator in
 * the second.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class DeferredAnimationRunnable implements Runnable {
    public final int kind;
    public final Object field2;
    public final Object field3;
    public final Object field4;
    public final Object field1;

    public DeferredAnimationRunnable(TaggedValueHolder holder, MenuInfo info, MenuEntry item, MenuModel menu) {
        this.kind = 0;
        this.field1 = holder;
        this.field2 = info;
        this.field3 = item;
        this.field4 = menu;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    PopupMenuController menuPresenter = (PopupMenuController) ((TaggedValueHolder) this.field1).value;
                    MenuEntry item = (MenuEntry) this.field3;
                    MenuInfo info = (MenuInfo) this.field2;
                    if (info != null) {
                        // suppressing is set only for the duration of close(false) and cleared
                        // right after. Nothing is closed when info is null.
                        menuPresenter.suppressing = true;
                        info.menu.close(false);
                        menuPresenter.suppressing = false;
                    }
                    // The item action runs only for an enabled item that has a submenu, whether or
                    // not a menu was closed first.
                    if (item.isEnabled() && item.hasSubMenu()) {
                        ((MenuModel) this.field4).performItemAction(item, null, 4);
                    }
                    return;
                }
            default:
                // The setup call comes before start(), so the animator begins only after the setup
                // returns.
                AnimationRunner.runNetworkAnimation((View) this.field2, (AnimatorHolder) this.field3, (AnimatorSpec) this.field4);
                ((ValueAnimator) this.field1).start();
                return;
        }
    }

    public DeferredAnimationRunnable(View view, AnimatorHolder holder, AnimatorSpec spec, ValueAnimator animator) {
        this.kind = 1;
        this.field2 = view;
        this.field3 = holder;
        this.field4 = spec;
        this.field1 = animator;
    }
}
