/*
 * Sets a StaticLayout builder's text direction from the TextView's own heuristic, fetched by
 * reflection, and falls back to FIRSTSTRONG_LTR when the lookup or the call throws.
 */
package unnamed;

import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.widget.TextView;

public class TextDirectionCompat extends TextLayoutConfigurer {
    public TextDirectionCompat() {
        super();
    }

    @Override
    public void applyTextDirection(StaticLayout.Builder builder, TextView view) {
        Object heuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR;
        try {
            heuristic = TextViewReflection.getMethod("getTextDirectionHeuristic").invoke(view);
        } catch (Exception e) {
            // keep FIRSTSTRONG_LTR when the reflective call fails
        }

        // The cast sits outside the try, so it is not covered by the fallback.
        builder.setTextDirection((TextDirectionHeuristic)heuristic);
    }
}
