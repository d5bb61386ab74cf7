/*
 * Value object with final fields for the floating-shortcut settings: style, the auto-edge flag,
 * whether to show during recording, and the saved regions. equals compares all four fields, and
 * hashCode combines the same four fields. toString lists them by name.
 */
package unnamed;

public final class ShowFloatingShortcut implements ShortcutMarker {

    public final FloatStyle style;
    public final boolean autoEdgeEnabled;
    public final boolean showDuringRecording;

    public final RatioPresets savedRegions;

    public ShowFloatingShortcut(boolean autoEdgeEnabled, FloatStyle style, boolean showDuringRecording, RatioPresets savedRegions) {
        this.autoEdgeEnabled = autoEdgeEnabled;
        this.style = style;
        this.showDuringRecording = showDuringRecording;
        this.savedRegions = savedRegions;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShowFloatingShortcut)) {
            return false;
        }
        ShowFloatingShortcut shortcut = (ShowFloatingShortcut) other;
        // style is compared with ==, so two distinct style objects that are equal by value make
        // the shortcuts unequal. savedRegions must be non-null, or this line throws.
        return this.autoEdgeEnabled == shortcut.autoEdgeEnabled && this.style == shortcut.style && this.showDuringRecording == shortcut.showDuringRecording && this.savedRegions.equals(shortcut.savedRegions);
    }

    public final int hashCode() {
        return Hash.mix((this.style.hashCode() + (Boolean.hashCode(this.autoEdgeEnabled) * 31)) * 31, 31, this.showDuringRecording) + this.savedRegions.hashCode();
    }

    public final String toString() {
        return "ShowFloatingShortcut(autoEdgeEnabled=" + this.autoEdgeEnabled + ", style=" + this.style + ", showDuringRecording=" + this.showDuringRecording + ", savedRegions=" + this.savedRegions + ")";
    }
}
