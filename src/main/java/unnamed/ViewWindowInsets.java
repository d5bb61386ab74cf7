/*
 * Builds an InsetsSnapshot from a view's root window insets and returns null when the view has
 * none. The snapshot's impl is then given the snapshot itself, the root view's bounds and the root
 * view before refreshRootData runs.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class ViewWindowInsets {
    public static InsetsSnapshot getRootWindowInsetsCompat(View view) {
        WindowInsets rootInsets = view.getRootWindowInsets();
        if (rootInsets == null) {
            return null;
        } else {
            InsetsSnapshot insets = InsetsSnapshot.fromPlatform(rootInsets, (View)null);
            InsetsSnapshotImpl impl = insets.impl;
            impl.setRootWindowInsets(insets);
            View rootView = view.getRootView();
            impl.copyRootViewBounds(rootView);
            impl.setRootView(rootView);
            impl.refreshRootData();
            return insets;
        }
    }
}
