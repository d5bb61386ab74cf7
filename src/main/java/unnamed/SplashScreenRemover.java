/*
 * Waits for a SplashScreenView to be added as a child and passes it to
 * SplashScreenHandler.handleSplashView. It then clears the activity decor view's hierarchy
 * listener, so later children are not examined.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.window.SplashScreenView;

import com.zenratia.irecordscreen.MainActivity;

public final class SplashScreenRemover implements ViewGroup.OnHierarchyChangeListener {
    public final MainActivity activity;

    public SplashScreenRemover(SplashScreenHandler splashScreenHandler, MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // android.view.ViewGroup.OnHierarchyChangeListener
    public final void onChildViewAdded(View view, View view2) {
        if (view2 instanceof SplashScreenView) {
            SplashScreenHandler.handleSplashView((SplashScreenView) view2);
            View decorView = this.activity.getWindow().getDecorView();
            decorView.getClass();
            ((ViewGroup) decorView).setOnHierarchyChangeListener(null);
        }
    }

    @Override // android.view.ViewGroup.OnHierarchyChangeListener
    public final void onChildViewRemoved(View view, View view2) {
    }
}
