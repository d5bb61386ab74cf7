/*
 * Thin wrappers over two platform calls: turning stylus handwriting on or off for an editor, and
 * reporting a scroll view's frame velocity.
 */
package unnamed;

import android.view.inputmethod.EditorInfo;

import androidx.core.widget.NestedScrollView;

public abstract class ImeHelper {
    public static void setStylusHandwriting(EditorInfo editorInfo, boolean enabled) {
        editorInfo.setStylusHandwritingEnabled(enabled);
    }

    public static void setFrameVelocity(NestedScrollView sv, float velocityPixelsPerSecond) {
        // A LinkageError, raised when the runtime lacks this method, is caught, so on such
        // runtimes the call does nothing.
        try {
            sv.setFrameContentVelocity(velocityPixelsPerSecond);
        } catch (LinkageError e) {
        }
    }
}
