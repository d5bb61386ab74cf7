/*
 * Writes an array of float values onto a given View.
 */
package unnamed;

import android.view.View;

public interface TransformApplier {
    void applyValues(View view, float[] fArr);
}
