/*
 * Static wrappers for Android font, text-shaping and log-session calls, held in a class with no
 * state.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.fonts.Font;
import android.graphics.text.PositionedGlyphs;
import android.graphics.text.TextRunShaper;
import android.media.metrics.LogSessionId;

public abstract class FontApi {
    public static Font.Builder createBuilder(Font font) {
        return new Font.Builder(font);
    }

    public static Font firstFont(PositionedGlyphs positionedGlyphs) {
        Font font = positionedGlyphs.getFont(0);
        return font;
    }

    public static PositionedGlyphs shapeSpace(Paint paint) {
        // Shapes only the single space character, with a context equal to the run, left to right,
        // at origin 0,0.
        return TextRunShaper.shapeTextRun(" ", 0, 1, 0, 1, 0.0f, 0.0f, false, paint);
    }

    public static boolean isNoneSession(LogSessionId logSessionId) {
        return logSessionId.equals(LogSessionId.LOG_SESSION_ID_NONE);
    }
}
