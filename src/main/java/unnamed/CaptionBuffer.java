/*
 * Collects one caption row of at most 32 characters, the rows already finished in lines, and a
 * list of CaptionStyle entries, each marking the buffer index where a style change begins.
 * appendChar and backspace edit the row and keep the style entries in step. build joins the
 * finished rows and the styled current row into a cue. It picks horizontal placement from indent,
 * tabOffset and text length, and vertical placement from row, mode and rowCount.
 */
package unnamed;

import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import java.util.ArrayList;

public final class CaptionBuffer {

    public int indent;
    public final ArrayList lines;
    public int mode;
    public int tabOffset;
    public final ArrayList spans;
    public final StringBuilder buffer;
    public int rowCount;
    public int row;

    public CaptionBuffer(int mode, int rowCount) {
        this.spans = new ArrayList();
        this.lines = new ArrayList();
        this.buffer = new StringBuilder();
        this.mode = mode;
        this.spans.clear();
        this.lines.clear();
        this.buffer.setLength(0);
        row = 15;
        indent = 0;
        tabOffset = 0;
        this.rowCount = rowCount;
    }

    public final void appendChar(char c) {
        // Characters beyond the 32nd are dropped silently.
        if (buffer.length() < 32) {
            buffer.append(c);
        }
    }

    public final void backspace() {
        int length = buffer.length();
        if (length > 0) {
            buffer.delete(length - 1, length);
            // Style entries whose start equals the old length now point past the end, so each is
            // moved back by one, scanning from the last entry while they match; for a buffer "AB",
            // an entry at 2 moves to 1.
            for (int size = spans.size() - 1; size >= 0 && ((CaptionStyle) spans.get(size)).start == length; --size) {
                CaptionStyle span = (CaptionStyle) spans.get(size);
                span.start--;
            }
        }
    }

    /**
     * A textAlignment of Integer.MIN_VALUE lets the method choose the alignment. The result is
     * null only when there are no finished rows and the current row is empty.
     */
    public final CaptionCue build(int textAlignment) {
        int position;
        float line;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        int i = 0;
        while (i < lines.size()) {
            spannableStringBuilder.append((CharSequence) lines.get(i));
            spannableStringBuilder.append('\n');
            ++i;
        }
        spannableStringBuilder.append((CharSequence) this.buildSpannedText());
        if (spannableStringBuilder.length() == 0) {
            return null;
        } else {
            int startColumn = indent + this.tabOffset;
            // The length counts all joined rows and their newline separators, not only the current
            // row. Example: indent 20, tabOffset 0 and length 5 give trailingSpace 7 and offset
            // 13.
            int trailingSpace = 32 - startColumn - spannableStringBuilder.length();
            int offset = startColumn - trailingSpace;
            if (textAlignment == Integer.MIN_VALUE) {
                // In mode 2, text that is nearly centered (offset within ±2) or overflowing picks
                // 1, and text nearer the right picks 2; everything else picks 0. The example
                // above, with offset 13, picks 2.
                if (mode == 2 && (Math.abs(offset) < 3 || trailingSpace < 0)) {
                    textAlignment = Integer.valueOf(1);
                } else if (mode == 2 && offset > 0) {
                    textAlignment = Integer.valueOf(2);
                } else {
                    textAlignment = Integer.valueOf(0);
                }
            }

            if (textAlignment == 1) {
                line = 0.5f;
            } else if (textAlignment == 2) {
                // Right-anchored: the end column, 32 - 7 = 25 in the example, gives 25/32 =
                // 0.78125 and then 0.725.
                position = 32 - trailingSpace;
                line = (float) position / 32.0f;
                // Columns 0 to 32 map linearly onto 0.1 to 0.9.
                line = line * 0.8f + 0.1f;
            } else {
                position = startColumn;
                line = (float) position / 32.0f;
                line = line * 0.8f + 0.1f;
            }

            // Rows above 7 become negative offsets, so row 15 gives -2. Otherwise mode 1 shifts
            // the row by rowCount - 1, and other modes use the row as is.
            if (this.row > 7) {
                position = this.row - 17;
            } else if (mode == 1) {
                position = this.row - (rowCount - 1);
            } else {
                position = this.row;
            }

            return new CaptionCue(spannableStringBuilder, Layout.Alignment.ALIGN_NORMAL, null, null, position, 1, Integer.MIN_VALUE, line, textAlignment, Integer.MIN_VALUE, -3.4028235E38F, -3.4028235E38F, -3.4028235E38F, false, -16777216, Integer.MIN_VALUE, 0.0F, 0);
        }
    }

    public final SpannableString buildSpannedText() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(this.buffer);
        int length = spannableStringBuilder.length();
        int underlineStart = -1;
        int italicStart = -1;
        int color = -1;
        int nextColor = -1;
        int colorStart = 0;
        boolean italic = false;
        // Each entry updates the current underline, italic and color state. A change is applied
        // only when the entry covers at least one character, that is, when its start differs from
        // the next entry's start or, for the last entry, from the text length.
        for (int i = 0; i < this.spans.size(); ++i) {
            CaptionStyle captionStyle = (CaptionStyle) spans.get(i);
            boolean underline = captionStyle.underline;
            int styleIndex = captionStyle.style;
            // Style 8 keeps the previous attributes, style 7 is italics without a color change
            if (styleIndex != 8) {
                // Styles other than 8 set italics only for style 7, so they clear it; those other
                // than 7 also take their color from CaptionDecoder.COLOR_VALUES.
                italic = styleIndex == 7;
                if (styleIndex != 7) {
                    nextColor = CaptionDecoder.COLOR_VALUES[styleIndex];
                }
            }
            int start = captionStyle.start;
            if (start != ((i + 1 < this.spans.size()) ? ((CaptionStyle) this.spans.get(i + 1)).start : length)) {
                if (underlineStart != -1 && !underline) {
                    // An open underline ends where the first entry without underline begins. Flag
                    // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, and StyleSpan(2) is Typeface.ITALIC.
                    spannableStringBuilder.setSpan(new UnderlineSpan(), underlineStart, start, 33);
                    underlineStart = -1;
                } else if (underlineStart == -1 && underline) {
                    underlineStart = start;
                }
                if (italicStart != -1 && !italic) {
                    spannableStringBuilder.setSpan(new StyleSpan(2), italicStart, start, 33);
                    italicStart = -1;
                } else if (italicStart == -1 && italic) {
                    italicStart = start;
                }
                // A color run is written only when the color changes, and it covers the text from
                // where the previous color started; -1 means no color run is open yet.
                if (nextColor != color) {
                    if (color != -1) {
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(color), colorStart, start, 33);
                    }
                    color = nextColor;
                    colorStart = start;
                }
            }
        }
        // Runs still open at the end close at the text length, unless they would be empty.
        if (underlineStart != -1 && underlineStart != length) {
            spannableStringBuilder.setSpan(new UnderlineSpan(), underlineStart, length, 33);
        }
        if (italicStart != -1 && italicStart != length) {
            spannableStringBuilder.setSpan(new StyleSpan(2), italicStart, length, 33);
        }
        if (colorStart != length && color != -1) {
            spannableStringBuilder.setSpan(new ForegroundColorSpan(color), colorStart, length, 33);
        }
        return new SpannableString(spannableStringBuilder);
    }

    public final boolean isEmpty() {
        return spans.isEmpty() && lines.isEmpty() && buffer.length() == 0;
    }
}
