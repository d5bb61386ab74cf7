/*
 * Defers a layout update of an overlay view. The owner, its TextView and the WindowManager layout
 * parameters are captured at construction and handed to the owner's updateLayout when run is
 * called.
 */
package unnamed;

import android.view.WindowManager;
import android.widget.TextView;

public final class OverlayUpdateTask implements Runnable {
    public final int mode;
    public final FloatingWindowTarget owner;
    public final TextView view;
    public final WindowManager.LayoutParams params;

    /**
     * The constructor takes mode last, although it is stored first. Callers pass owner, view,
     * params, mode.
     */
    public OverlayUpdateTask(FloatingWindowTarget owner, TextView view, WindowManager.LayoutParams params, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.view = view;
        this.params = params;
    }

    @Override
    public final void run() {
        int i = this.mode;
        WindowManager.LayoutParams layoutParams = this.params;
        TextView textView = this.view;
        FloatingWindowTarget floatingWindowTarget = this.owner;
        // Both branches make the same updateLayout call, so every mode value runs the same code.
        switch (i) {
            case 0:
                floatingWindowTarget.updateLayout(textView, layoutParams);
                return;
            default:
                floatingWindowTarget.updateLayout(textView, layoutParams);
                return;
        }
    }
}
