/*
 * Pre-draw hook on a view, where type selects where the condition is read. For type 0 the
 * condition comes from the owner reference itself; for any other type it comes from a
 * NestedOwnerRef, which fails with ClassCastException if the owner is not one.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final int type;
    public final OwnerRef owner;
    public final View view;

    public PreDrawListener(
            final OwnerRef ownerRef,
            final View view,
            final int type
    ) {
        this.type = type;
        this.owner = ownerRef;
        this.view = view;
    }

    // Holds back drawing while the condition is still pending, then detaches itself.
    @Override
    public boolean onPreDraw() {
        View view = this.view;
        OwnerRef ownerRef = this.owner;
        switch (this.type) {
            case 0:
                if (!((PreDrawCondition) ownerRef.ref).check()) {
                    // Returning false cancels the current frame while the check holds. Once the
                    // check fails, the listener removes itself so later frames no longer run it.
                    view.getViewTreeObserver().removeOnPreDrawListener(this);
                    return true;
                }
                return false;
            default:
                if (!((PreDrawCondition) ((NestedOwnerRef) ownerRef).ref).check()) {
                    view.getViewTreeObserver().removeOnPreDrawListener(this);
                    return true;
                }
                return false;
        }
    }
}
