/*
 * Picks the Layout.Alignment constants named ALIGN_LEFT and ALIGN_RIGHT by scanning all values
 * once when the class loads.
 */
package unnamed;

import android.text.Layout;

public abstract class TextAlignments {
    public static final Layout.Alignment leftAlignment;
    public static final Layout.Alignment rightAlignment;

    static {
        // Looked up by name; both fall back to ALIGN_NORMAL.
        Layout.Alignment[] alignments = Layout.Alignment.values();
        Layout.Alignment left = Layout.Alignment.ALIGN_NORMAL;
        int size = alignments.length;
        Layout.Alignment right = left;
        for (int id = 0; id < size; id++) {
            Layout.Alignment it = alignments[id];
            // Comparing names avoids naming those constants in code, so a platform whose enum
            // lacks them still loads this class.
            if (MediaHelpers.objectsEqual(it.name(), "ALIGN_LEFT")) {
                left = it;
            } else if (MediaHelpers.objectsEqual(it.name(), "ALIGN_RIGHT")) {
                right = it;
            }
        }
        leftAlignment = left;
        rightAlignment = right;
    }
}
