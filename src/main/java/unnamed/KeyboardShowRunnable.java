/*
 * Opens the soft keyboard for an edit field by posting itself to the field's message queue. The
 * field is held weakly, so a queued show does not keep a discarded view alive; schedule does
 * nothing if the view is gone or has no handler, as when not attached to a window.
 */
package unnamed;

import android.os.Handler;
import android.widget.EditText;

import java.lang.ref.WeakReference;

public final class KeyboardShowRunnable extends DeferredAction4 implements Runnable {
    public final WeakReference<EditText> viewRef;

    public KeyboardShowRunnable(EditText editText) {
        this.viewRef = new WeakReference<>(editText);
    }

    @Override
    public final void schedule() {
        Handler handle;
        EditText view = this.viewRef.get();
        if (view != null && (handle = view.getHandler()) != null) {
            handle.post(this);
        }
    }

    @Override
    public final void run() {
        // The view may be collected between schedule and run, so this may pass null.
        KeyboardHelper.show(this.viewRef.get(), 1);
    }
}
