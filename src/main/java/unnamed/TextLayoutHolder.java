/*
 * Wraps a SubtitleCue, built from styled text and layout data, together with a priority.
 */
package unnamed;

import android.text.Layout;
import android.text.SpannableStringBuilder;

public final class TextLayoutHolder {
    public final SubtitleCue cue;
    public final int priority;
    public static final ModeComparator COMPARATOR = new ModeComparator(3);

    public TextLayoutHolder(SpannableStringBuilder builder, Layout.Alignment alignment, float line, int lineType, float position, int positionAnchor, boolean colorSet, int color, int priority) {
        // When no color is set, a fixed default color is used, and colorSet still reaches the cue
        // as false.
        if (!colorSet) {
            color = -16777216;
        }
        // Only the text, alignment, line, line type, position, anchor and color come from the
        // caller; every other cue field gets a fixed value.
        this.cue = new SubtitleCue(builder, alignment, null, null, line, 0, lineType, position, positionAnchor, Integer.MIN_VALUE,
                -3.4028235E38f, -3.4028235E38f, -3.4028235E38f, colorSet, color, Integer.MIN_VALUE, 0.0f, 0);
        this.priority = priority;
    }
}
