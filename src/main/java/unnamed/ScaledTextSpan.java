/*
 * A text span that, in mode 0, shifts the baseline by a fraction of the font ascent, and in any
 * other mode adds the factor to the horizontal skew. It applies the same change while measuring
 * and while drawing, so layout and rendering agree.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class ScaledTextSpan extends MetricAffectingSpan {
    public final float factor;
    public final int mode;

    public ScaledTextSpan(float f, int i) {
        this.mode = i;
        this.factor = f;
    }

    @Override // android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint tp) {
        int i = this.mode;
        float f = this.factor;
        switch (i) {
            case 0:
                // ascent() is negative, so with ascent -20 and factor 0.5 the shift is ceil(-10) =
                // -10, which moves the text up 10 pixels. The result is added to any existing
                // shift instead of replacing it.
                tp.baselineShift = ((int) ((float) Math.ceil(tp.ascent() * f))) + tp.baselineShift;
                return;
            default:
                // Skew also accumulates, so overlapping spans add their factors together.
                tp.setTextSkewX(tp.getTextSkewX() + f);
                return;
        }
    }

    @Override // android.text.style.MetricAffectingSpan
    public final void updateMeasureState(TextPaint textPaint) {
        int i = this.mode;
        float f = this.factor;
        switch (i) {
            case 0:
                textPaint.baselineShift = ((int) ((float) Math.ceil(textPaint.ascent() * f))) + textPaint.baselineShift;
                return;
            default:
                textPaint.setTextSkewX(textPaint.getTextSkewX() + f);
                return;
        }
    }
}
