/*
 * Forces each line the span covers to a fixed height: chooseHeight scales descent by the ratio of
 * target to current height, then puts ascent exactly target pixels above it.
 */
package unnamed;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public final class ScaledLineHeightSpan implements LineHeightSpan {
    public final float extraPadding;

    public ScaledLineHeightSpan(float extraPadding) {
        this.extraPadding = extraPadding;
    }

    @Override
    public final void chooseHeight(CharSequence text, int start, int end, int spanstartv, int v, Paint.FontMetricsInt fm) {
        int originalHeight = fm.descent - fm.ascent;
        // A zero or negative height is left untouched, which also avoids dividing by zero below.
        if (originalHeight <= 0) {
            return;
        }
        // extraPadding is used as the whole target height, rounded up. Example: 30.2 gives 31;
        // ascent -20 and descent 5 give ratio 1.24, descent 7 and ascent -24.
        int targetHeight = (int) (float) Math.ceil(this.extraPadding);
        float ratio = (targetHeight * 1.0f) / originalHeight;
        fm.descent = (int) Math.ceil((double) fm.descent * ratio);
        fm.ascent = fm.descent - targetHeight;
    }
}
