/*
 * Supplies break positions for a fixed text by delegating to the RenderNodeUtils lookups of the
 * previous and next text-run cursor. Both directions pass the stored paint, the full text length
 * and the caller's offset unchanged, and the result comes straight back.
 */
package unnamed;

import android.text.TextPaint;

public final class TextLineBreaker extends Futures {
    public final CharSequence text;
    public final TextPaint paint;

    public TextLineBreaker(CharSequence text, TextPaint paint) {
        this.text = text;
        this.paint = paint;
    }

    @Override
    public final int precedingBreak(int offset) {
        CharSequence charSequence = this.text;
        int length = charSequence.length();
        return RenderNodeUtils.previousTextRunCursor(this.paint, charSequence, length, offset);
    }

    @Override
    public final int followingBreak(int offset) {
        CharSequence charSequence = this.text;
        int length = charSequence.length();
        return RenderNodeUtils.nextTextRunCursor(this.paint, charSequence, length, offset);
    }
}
