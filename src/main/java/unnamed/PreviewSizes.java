/*
 * Holds one shared default Size of 640 by 480.
 */
package unnamed;

import android.util.Size;

public abstract class PreviewSizes {
    public static final Size defaultSize = new Size(640, 480);
}
