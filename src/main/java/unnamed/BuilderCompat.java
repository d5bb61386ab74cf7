/*
 * Static helpers that forward to Android builder setters: one gives an AudioTrack.Builder a
 * Context, the other adds visible line bounds to a CursorAnchorInfo.Builder.
 */
package unnamed;

import android.content.Context;
import android.media.AudioTrack;
import android.view.inputmethod.CursorAnchorInfo;

public abstract class BuilderCompat {

    public static void attachContext(AudioTrack.Builder builder, Context context) {
        builder.setContext(context);
    }

    public static void addLineBounds(CursorAnchorInfo.Builder builder, float left, float top, float right, float bottom) {
        builder.addVisibleLineBounds(left, top, right, bottom);
    }
}
