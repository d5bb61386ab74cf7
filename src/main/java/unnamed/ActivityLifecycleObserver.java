/*
 * Responds to lifecycle events of a host activity, and the kind given at construction picks the
 * behaviour. Kind 0 cancels pending input events on the decor view when the activity stops. Any
 * other kind, on destroy, clears the context holder, clears the store unless a configuration
 * change is in progress, and detaches the draw callback.
 */
package unnamed;

import android.view.View;
import android.view.Window;

public final class ActivityLifecycleObserver implements StateListener {
    public final int kind;
    public final HostActivity activity;

    public ActivityLifecycleObserver(HostActivity hostActivity, int i) {
        this.kind = i;
        this.activity = hostActivity;
    }

    @Override
    public final void onStateChanged(Session session, Event2 event) {
        switch (this.kind) {
            case 0:
                if (event == Event2.ON_STOP) {
                    Window window = this.activity.getWindow();
                    if (window != null) {
                        // peekDecorView returns null instead of creating a decor view, so nothing
                        // is cancelled when no view exists yet.
                        View peekDecorView = window.peekDecorView();
                        if (peekDecorView != null) {
                            peekDecorView.cancelPendingInputEvents();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                if (event == Event2.ON_DESTROY) {
                    this.activity.contextHolder.context = null;
                    // The store is cleared only when the destroy is not part of a configuration
                    // change.
                    if (!this.activity.isChangingConfigurations()) {
                        this.activity.getStore().clear();
                    }
                    DrawCallback drawCallback = this.activity.drawCallback;
                    // The draw callback is removed both as a posted runnable and as a draw
                    // listener, so it stays registered in neither role.
                    drawCallback.activity.getWindow().getDecorView().removeCallbacks(drawCallback);
                    drawCallback.activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(drawCallback);
                    return;
                }
                return;
        }
    }
}
