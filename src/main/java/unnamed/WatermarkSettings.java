/*
 * Immutable, serializable watermark configuration for text plus an optional border, with
 * value-based equals, hashCode and toString over all ten fields. The main constructor assigns
 * every field and then checks ranges, so no instance with an out-of-range size, padding, corner or
 * alpha finishes construction. The two-argument constructor supplies defaults. copy builds a
 * modified instance through the same checks, keeping each field whose mask bit is set.
 */
package unnamed;

import java.io.Serializable;

public final class WatermarkSettings implements Serializable {
    public final boolean enabled;
    public final String text;
    public final int textColorArgb;
    public final int textSizeLevel;
    public final int textAlphaPercent;
    public final boolean borderEnabled;
    public final int borderPaddingDp;
    public final int borderColorArgb;
    public final int borderCornerDp;
    public final int borderAlphaPercent;

    public WatermarkSettings(boolean enabled, String text, int textColorArgb, int textSizeLevel, int textAlphaPercent, boolean borderEnabled, int borderPaddingDp,
            int borderColorArgb, int borderCornerDp, int borderAlphaPercent) {
        super();
        this.enabled = enabled;
        this.text = text;
        this.textColorArgb = textColorArgb;
        this.textSizeLevel = textSizeLevel;
        this.textAlphaPercent = textAlphaPercent;
        this.borderEnabled = borderEnabled;
        this.borderPaddingDp = borderPaddingDp;
        this.borderColorArgb = borderColorArgb;
        this.borderCornerDp = borderCornerDp;
        this.borderAlphaPercent = borderAlphaPercent;
        // Accepted ranges, all inclusive: textSizeLevel and borderPaddingDp from 0 to 50;
        // textAlphaPercent, borderCornerDp and borderAlphaPercent from 0 to 100. Colors, text and
        // the two flags are not checked. Any violation reports "Failed requirement.", and the
        // throw null that follows ends construction even if the report returns.
        if(textSizeLevel >= 0 && textSizeLevel < 51) {
            if(textAlphaPercent >= 0 && textAlphaPercent < 101) {
                if(borderPaddingDp >= 0 && borderPaddingDp < 51) {
                    if(borderCornerDp >= 0 && borderCornerDp < 101) {
                        if(borderAlphaPercent < 0 || borderAlphaPercent >= 101) {
                            ErrorReporter.fail("Failed requirement.");
                            throw null;
                        }

                        return;
                    }

                    ErrorReporter.fail("Failed requirement.");
                    throw null;
                }

                ErrorReporter.fail("Failed requirement.");
                throw null;
            }

            ErrorReporter.fail("Failed requirement.");
            throw null;
        }

        ErrorReporter.fail("Failed requirement.");
        throw null;
    }

    public WatermarkSettings(String text, int mask) {
        // Defaults: disabled, text size 5, text alpha 100, border on with padding 10, corner 20
        // and alpha 30, all inside the checked ranges. Text color is -1 (0xFFFFFFFF) and border
        // color is -16777216 (0xFF000000). Bit 2 of mask replaces the given text with
        // "DemoCapture".
        this(false, (mask & 2) != 0 ? "DemoCapture" : text, -1, 5, 100, true, 10, -16777216, 20, 30);
    }

    public static WatermarkSettings copy(WatermarkSettings settings, boolean enabled, String text, int textColorArgb, int textSizeLevel, int textAlphaPercent,
            boolean borderEnabled, int borderPaddingDp, int borderColorArgb, int borderCornerDp, int borderAlphaPercent, int mask) {
        // Mask bits 1 through 0x200, in field order, keep the existing field when set and take the
        // argument when clear. For example, mask 0x3FD keeps every field except text, which comes
        // from the argument. The result is validated again by the main constructor.
        boolean newEnabled = (mask & 1) != 0 ? settings.enabled : enabled;
        String newText = (mask & 2) != 0 ? settings.text : text;
        int newTextColor = (mask & 4) != 0 ? settings.textColorArgb : textColorArgb;
        int newTextSize = (mask & 8) != 0 ? settings.textSizeLevel : textSizeLevel;
        int newTextAlpha = (mask & 16) != 0 ? settings.textAlphaPercent : textAlphaPercent;
        boolean newBorderEnabled = (mask & 0x20) != 0 ? settings.borderEnabled : borderEnabled;
        int newBorderPadding = (mask & 0x40) != 0 ? settings.borderPaddingDp : borderPaddingDp;
        int newBorderColor = (mask & 0x80) != 0 ? settings.borderColorArgb : borderColorArgb;
        int newBorderCorner = (mask & 0x100) != 0 ? settings.borderCornerDp : borderCornerDp;
        int newBorderAlpha = (mask & 0x200) != 0 ? settings.borderAlphaPercent : borderAlphaPercent;
        return new WatermarkSettings(newEnabled, newText, newTextColor, newTextSize, newTextAlpha, newBorderEnabled, newBorderPadding, newBorderColor, newBorderCorner,
                newBorderAlpha);
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof WatermarkSettings)) {
            return false;
        }

        WatermarkSettings that = (WatermarkSettings)other;
        if(this.enabled != that.enabled) {
            return false;
        }

        // Text is the only reference field and is compared through MediaHelpers.objectsEqual;
        // every other field is a primitive comparison.
        if(!MediaHelpers.objectsEqual(this.text, that.text)) {
            return false;
        }

        if(this.textColorArgb != that.textColorArgb) {
            return false;
        }

        if(this.textSizeLevel != that.textSizeLevel) {
            return false;
        }

        if(this.textAlphaPercent != that.textAlphaPercent) {
            return false;
        }

        if(this.borderEnabled != that.borderEnabled) {
            return false;
        }

        if(this.borderPaddingDp != that.borderPaddingDp) {
            return false;
        }

        if(this.borderColorArgb != that.borderColorArgb) {
            return false;
        }

        if(this.borderCornerDp != that.borderCornerDp) {
            return false;
        }

        return this.borderAlphaPercent == that.borderAlphaPercent;
    }

    @Override
    public final int hashCode() {
        // Rolling hash with multiplier 31 over the fields in declaration order; the last field is
        // added without a final multiply. It covers the same ten fields as equals, so equal
        // instances get equal hashes.
        int hash = Boolean.hashCode(this.enabled) * 31;
        hash = Hash.combineString(this.text, hash, 31);
        hash = TextHelpers.combineHash(this.textColorArgb, hash, 31);
        hash = TextHelpers.combineHash(this.textSizeLevel, hash, 31);
        hash = Hash.combineBoolean(TextHelpers.combineHash(this.textAlphaPercent, hash, 31), 31, this.borderEnabled);
        hash = TextHelpers.combineHash(this.borderPaddingDp, hash, 31);
        hash = TextHelpers.combineHash(this.borderColorArgb, hash, 31);
        hash = TextHelpers.combineHash(this.borderCornerDp, hash, 31);
        return Integer.hashCode(this.borderAlphaPercent) + hash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("WatermarkSettings(enabled=");
        builder.append(this.enabled);
        builder.append(", text=");
        builder.append(this.text);
        builder.append(", textColorArgb=");
        // appendFourParts writes value, label, value, label, covering textColorArgb through the
        // textAlphaPercent label.
        TextHelpers.appendFourParts(builder, this.textColorArgb, ", textSizeLevel=", this.textSizeLevel, ", textAlphaPercent=");
        builder.append(this.textAlphaPercent);
        builder.append(", borderEnabled=");
        builder.append(this.borderEnabled);
        builder.append(", borderPaddingDp=");
        TextHelpers.appendFourParts(builder, this.borderPaddingDp, ", borderColorArgb=", this.borderColorArgb, ", borderCornerDp=");
        return builder.append(this.borderCornerDp).append(", borderAlphaPercent=").append(this.borderAlphaPercent).append(")").toString();
    }
}
