/*
 * Singleton function object that returns a ViewParent's own parent; a null argument throws at
 * getClass. It hands the owner class, method name and JVM signature of ViewParent.getParent to its
 * TaskBase base.
 */
package unnamed;

import android.view.ViewParent;

public final class ViewParentGetter extends TaskBase implements Callback {
    public static final ViewParentGetter INSTANCE = new ViewParentGetter(1, ViewParent.class, "getParent", "getParent()Landroid/view/ViewParent;", 0);

    public ViewParentGetter(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object value) {
        ViewParent viewParent = (ViewParent) value;
        viewParent.getClass();
        return viewParent.getParent();
    }
}
