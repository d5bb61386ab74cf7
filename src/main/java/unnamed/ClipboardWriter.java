/*
 * Writes a clip to the system clipboard, or clears it when given null. API 28 and later use
 * clearPrimaryClip; older versions overwrite the clipboard with an empty plain-text clip.
 */
package unnamed;

import android.content.ClipData;
import android.os.Build;

public final class ClipboardWriter implements ClipboardSink {
    public final ClipboardProvider clipboard;

    public ClipboardWriter(ClipboardProvider clipboard) {
        this.clipboard = clipboard;
    }

    public final void setClip(ClipContent clip) {
        ClipboardProvider clipboard = this.clipboard;
        if (clip == null) {
            if (Build.VERSION.SDK_INT >= 28) {
                clipboard.getClipboard().clearPrimaryClip();
                return;
            } else {
                clipboard.getClipboard().setPrimaryClip(ClipData.newPlainText("", ""));
                return;
            }
        }
        // A non-null clip replaces the primary clip with its ClipData.
        clipboard.getClipboard().setPrimaryClip(clip.clipData);
    }
}
