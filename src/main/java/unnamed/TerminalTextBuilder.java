/*
 * Collects characters into a SpannableStringBuilder and turns each newline into a finished
 * SpannableString line, keeping a short list of recent lines. Style and colour runs are tracked as
 * start offsets, with -1 meaning no run is open. toggleStyle and setColors open runs and close
 * them into spans on the buffer, buildSpannedText closes open runs on a copy, and appendChar
 * restarts open runs at offset 0 for the next line. reset restores every field and is called by
 * the constructor.
 */
package unnamed;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import java.util.ArrayList;

public final class TerminalTextBuilder {
    /**
     * colorArgb(2, 2, 2, 0) gives full alpha and 255 in each channel, an opaque white;
     * DEFAULT_BACKGROUND below is colorArgb(0, 0, 0, 0), an opaque black.
     */
    public static final int DEFAULT_FOREGROUND = colorArgb(2, 2, 2, 0);
    public static final int DEFAULT_BACKGROUND;
    public static final int[] BOLD_FLAGS;
    public static final int[] UNDERLINE_FLAGS;
    public static final int[] FONT_SIZES;
    public static final boolean[] REVERSE_FLAGS;
    public static final int[] FOREGROUND_COLORS;
    public static final int[] BACKGROUND_INDEXES;
    public static final int[] UNDERLINE_MODES;
    public static final int[] BACKGROUND_COLORS;
    public boolean isBlinking;
    public boolean isReverse;
    public int fontIndex;
    public boolean isHidden;
    public int foregroundIndex;
    public int backgroundIndex;
    public int cursor;
    public int maxLines;
    public int column;
    public int row;
    public int tabStop;
    public int defaultBackground;
    public int boldStart;
    public int underlineStart;
    public int foregroundStart;
    public int foregroundColor;
    public int backgroundStart;
    public int backgroundColor;
    public int lineCount;
    public final ArrayList lines = new ArrayList<>();
    public final SpannableStringBuilder buffer = new SpannableStringBuilder();

    static {
        int[] backgroundColors = new int[7];
        int[] foregroundColors = new int[7];
        DEFAULT_BACKGROUND = colorArgb(0, 0, 0, 0);
        // Opacity level 3 gives alpha 0, so this is a fully transparent black.
        int transparent = colorArgb(0, 0, 0, 3);
        BOLD_FLAGS = new int[]{0, 0, 0, 0, 0, 2, 0};
        UNDERLINE_FLAGS = new int[]{0, 0, 0, 0, 0, 0, 2};
        FONT_SIZES = new int[]{3, 3, 3, 3, 3, 3, 1};
        REVERSE_FLAGS = new boolean[]{false, false, false, true, true, true, false};
        foregroundColors[0] = DEFAULT_BACKGROUND;
        foregroundColors[1] = transparent;
        foregroundColors[2] = DEFAULT_BACKGROUND;
        foregroundColors[3] = DEFAULT_BACKGROUND;
        foregroundColors[4] = transparent;
        foregroundColors[5] = DEFAULT_BACKGROUND;
        foregroundColors[6] = DEFAULT_BACKGROUND;
        FOREGROUND_COLORS = foregroundColors;
        BACKGROUND_INDEXES = new int[]{0, 1, 2, 3, 4, 3, 4};
        UNDERLINE_MODES = new int[]{0, 0, 0, 0, 0, 3, 3};
        backgroundColors[0] = DEFAULT_BACKGROUND;
        backgroundColors[1] = DEFAULT_BACKGROUND;
        backgroundColors[2] = DEFAULT_BACKGROUND;
        backgroundColors[3] = DEFAULT_BACKGROUND;
        backgroundColors[4] = DEFAULT_BACKGROUND;
        backgroundColors[5] = transparent;
        backgroundColors[6] = transparent;
        BACKGROUND_COLORS = backgroundColors;
    }

    public TerminalTextBuilder() {
        reset();
    }

    // Builds an ARGB colour from 2-bit colour components and an opacity level.
    public static int colorArgb(int red, int green, int blue, int opacity) {
        Checks.checkIndex(red, 4);
        Checks.checkIndex(green, 4);
        Checks.checkIndex(blue, 4);
        Checks.checkIndex(opacity, 4);
        int none = 0;
        int alpha;
        // Levels 0 and 1 both map to alpha 255, level 2 to 127 and level 3 to 0; each colour
        // component above 1 becomes 255, and 0 or 1 becomes 0. Example: (3, 1, 0, 2) gives alpha
        // 127, red 255, green 0, blue 0.
        if (opacity != 0 && opacity != 1) {
            if (opacity == 2) {
                alpha = 127;
            } else if (opacity == 3) {
                alpha = 0;
            } else {
                alpha = 255;
            }
        } else {
            alpha = 255;
        }
        return Color.argb(alpha, red > 1 ? 255 : 0, green > 1 ? 255 : 0, blue > 1 ? 255 : none);
    }

    public final void appendChar(char ch) {
        SpannableStringBuilder buffer = this.buffer;
        if (ch == '\n') {
            // The line is built before the buffer is cleared, so any open runs are closed at the
            // line's end in the copy.
            SpannableString line = buildSpannedText();
            ArrayList lines = this.lines;
            lines.add(line);
            buffer.clear();
            // Runs still open restart at offset 0, so their style carries on from the start of the
            // next line.
            if (this.boldStart != -1) {
                this.boldStart = 0;
            }
            if (underlineStart != -1) {
                underlineStart = 0;
            }
            if (foregroundStart != -1) {
                foregroundStart = 0;
            }
            if (backgroundStart != -1) {
                backgroundStart = 0;
            }
            // The oldest lines are dropped until the count is below both maxLines and 15; with the
            // reset value of 15, adding a 15th line trims the list back to 14.
            while (lines.size() >= maxLines || lines.size() >= 15) {
                lines.remove(0);
            }
            lineCount = lines.size();
            return;
        }
        buffer.append(ch);
    }

    /**
     * Works on a copy, so the buffer and the run offsets stay unchanged; each open run gets a span
     * from its start to the end, and an empty buffer gets no spans.
     */
    public final SpannableString buildSpannedText() {
        SpannableStringBuilder builder = new SpannableStringBuilder(buffer);
        int end = builder.length();
        if (end > 0) {
            if (boldStart != -1) {
                builder.setSpan(new StyleSpan(2), boldStart, end, 33);
            }
            if (underlineStart != -1) {
                builder.setSpan(new UnderlineSpan(), underlineStart, end, 33);
            }
            if (foregroundStart != -1) {
                builder.setSpan(new ForegroundColorSpan(foregroundColor), foregroundStart, end, 33);
            }
            if (backgroundStart != -1) {
                builder.setSpan(new BackgroundColorSpan(backgroundColor), backgroundStart, end, 33);
            }
        }
        return new SpannableString(builder);
    }

    /**
     * Leaves no run open and both colours at their defaults; maxLines returns to 15, the same cap
     * appendChar applies.
     */
    public final void reset() {
        lines.clear();
        buffer.clear();
        boldStart = -1;
        underlineStart = -1;
        foregroundStart = -1;
        backgroundStart = -1;
        lineCount = 0;
        isBlinking = false;
        isReverse = false;
        fontIndex = 4;
        isHidden = false;
        foregroundIndex = 0;
        backgroundIndex = 0;
        this.cursor = 0;
        maxLines = 15;
        column = 0;
        row = 0;
        tabStop = 0;
        int background = defaultBackground = DEFAULT_BACKGROUND;
        foregroundColor = DEFAULT_FOREGROUND;
        backgroundColor = background;
    }

    /**
     * Each flag opens a run at the buffer end when none is open, and closes the run into a span
     * when one is open and the flag is false; a true flag with a run already open changes nothing.
     */
    public final void toggleStyle(boolean bold, boolean underline) {
        int boldStart = this.boldStart;
        SpannableStringBuilder buffer = this.buffer;
        if (boldStart != -1) {
            if (!bold) {
                buffer.setSpan(new StyleSpan(2), this.boldStart, buffer.length(), 33);
                this.boldStart = -1;
            }
        } else if (bold) {
            this.boldStart = buffer.length();
        }
        if (underlineStart != -1) {
            if (!underline) {
                buffer.setSpan(new UnderlineSpan(), underlineStart, buffer.length(), 33);
                underlineStart = -1;
                return;
            }
        } else if (underline) {
            underlineStart = buffer.length();
        }
    }

    /**
     * A changed colour first closes the running span at the current end. A colour other than the
     * default then starts a new span at this offset unless its span is still running.
     */
    public final void setColors(int fgColor, int bgColor) {
        int foregroundStart = this.foregroundStart;
        SpannableStringBuilder buffer = this.buffer;
        // Example: with a foreground run of colour A open at 3, setColors(B, ...) at length 10
        // puts an A span over 3..10 and opens a B run at 10; passing DEFAULT_FOREGROUND instead
        // closes the run and opens none.
        if (foregroundStart != -1 && this.foregroundColor != fgColor) {
            buffer.setSpan(new ForegroundColorSpan(this.foregroundColor), this.foregroundStart, buffer.length(), 33);
            this.foregroundStart = -1;
        }
        // When the run already open has the same colour, neither step acts and the original start
        // offset is kept.
        if (fgColor != DEFAULT_FOREGROUND && this.foregroundStart == -1) {
            this.foregroundStart = buffer.length();
            this.foregroundColor = fgColor;
        }
        if (backgroundStart != -1 && this.backgroundColor != bgColor) {
            buffer.setSpan(new BackgroundColorSpan(this.backgroundColor), backgroundStart, buffer.length(), 33);
            backgroundStart = -1;
        }
        if (bgColor != DEFAULT_BACKGROUND && backgroundStart == -1) {
            backgroundStart = buffer.length();
            this.backgroundColor = bgColor;
        }
    }
}
