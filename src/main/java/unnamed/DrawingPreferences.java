/*
 * Migrates drawing settings from the legacy scr_config.prefs shared preferences into the
 * UserPreferences message. isOutdated reports whether the stored drawing settings version is below
 * 1. updateDrawingSettings then reads the old color id and brush size, maps and validates them,
 * and returns a rebuilt message carrying the color, the width and the version update. The static
 * colorMap translates legacy color ids into the values that are checked against ToolState.colors.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenratia.irecordscreen.data.proto.UserPreferences;

import java.util.Map;

public final class DrawingPreferences implements PreferenceMigration {
    public final SharedPreferences prefs;
    public static final Map colorMap;

    public DrawingPreferences(Context context) {
        super();
        // Mode 0 is Context.MODE_PRIVATE.
        this.prefs = context.getSharedPreferences("scr_config.prefs", 0);
    }

    @Override
    public final Boolean isOutdated(Object preferences) {
        return ((UserPreferences) preferences).getDrawingSettingsVersion() < 1;
    }

    @Override
    public final com.google.protobuf.g0 updateDrawingSettings(Object preferences) {
        com.google.protobuf.g0 message = (UserPreferences) preferences;
        Map all = this.prefs.getAll();
        all.getClass();
        // An absent id falls back to 2131034172, which colorMap maps to -2410094. The default path
        // and the unknown-id path therefore give the same color.
        int colorId = RangeUtils.getInt(all, 2131034172, "cur_selected_color_id");
        int brushSize = RangeUtils.getInt(all, 10, "cur_selected_brush_size");
        Integer mapped = (Integer) colorMap.get(Integer.valueOf(colorId));

        int colorValue;
        if (mapped != null) {
            colorValue = mapped;
        } else {
            colorValue = -2410094;
        }

        int color;
        // A mapped value is still replaced unless ToolState.colors contains it, so the stored
        // color is either a member of that list or -2410094.
        if (!ArrayChecks.contains(ToolState.colors, colorValue)) {
            color = -2410094;
        } else {
            color = colorValue;
        }

        int width = RangeUtils.clamp(brushSize, 1, 100);
        if (1 <= width && width < 101) {
            MessageBuilderImpl builder = (PreferencesBuilder) message.toBuilder();
            builder.ensureMutable();
            UserPreferences.setDrawingColorArgb2((UserPreferences) builder.instance, color);
            builder.ensureMutable();
            UserPreferences.setDrawingWidthPx2((UserPreferences) builder.instance, width);
            builder.ensureMutable();
            UserPreferences.setDrawingSettingsVersion2((UserPreferences) builder.instance);
            return builder.build();
        }

        // A width outside 1..100 reports an illegal argument and returns null instead of a
        // message.
        ErrorReporter.illegalArgument("Failed requirement.");
        return null;
    }

    @Override
    public final void reset() {
    }

    static {
        RatioButton[] pairs = new RatioButton[] {new RatioButton(Integer.valueOf(2131034452), -1), new RatioButton(Integer.valueOf(2131034145), -16777216), new RatioButton(Integer.valueOf(2131034167), -2338744), new RatioButton(Integer.valueOf(2131034168), -1594042), new RatioButton(Integer.valueOf(2131034169), -7674030), new RatioButton(Integer.valueOf(2131034170), -11037713), new RatioButton(Integer.valueOf(2131034171), -9359128), new RatioButton(Integer.valueOf(2131034172), -2410094)};
        colorMap = MapBuilders.ofPairs(pairs);
    }
}
