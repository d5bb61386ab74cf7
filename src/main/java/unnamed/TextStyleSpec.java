/*
 * Immutable description of styled text: the string and color list, a line limit, optional start
 * and end brushes with offsets, font metrics, and a shadow offset. Equality and hashing cover
 * every field, and the brushes are the only fields that may be null.
 */
package unnamed;

import java.util.List;

public final class TextStyleSpec extends AbstractMarker {
    public final float endOffset;
    public final float fontSize;
    public final float letterSpacing;
    public final float lineHeight;
    public final int maxLines;
    public final float shadowX;
    public final float shadowY;
    public final float startOffset;
    public final int style;
    public final int weight;
    public final String text;
    public final List colors;
    public final Brush startBrush;
    public final Brush endBrush;

    /**
     * The parameter order differs from the field declarations: maxLines comes third, and each
     * brush comes just before its offset.
     */
    public TextStyleSpec(String str, List list, int i, Brush brush, float f, Brush brush2, float f2, float f3, int i2, int i3, float f4, float f5, float f6, float f7) {
        this.text = str;
        this.colors = list;
        this.maxLines = i;
        this.startBrush = brush;
        this.startOffset = f;
        this.endBrush = brush2;
        this.endOffset = f2;
        this.fontSize = f3;
        this.weight = i2;
        this.style = i3;
        this.letterSpacing = f4;
        this.lineHeight = f5;
        this.shadowX = f6;
        this.shadowY = f7;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && TextStyleSpec.class == obj.getClass()) {
            TextStyleSpec textStyleSpec = (TextStyleSpec) obj;
            // Floats are compared with ==, so a NaN field never matches itself, while 0.0f matches
            // -0.0f.
            if (this.text.equals(textStyleSpec.text) && MediaHelpers.objectsEqual(this.startBrush, textStyleSpec.startBrush) && this.startOffset == textStyleSpec.startOffset && MediaHelpers.objectsEqual(this.endBrush, textStyleSpec.endBrush) && this.endOffset == textStyleSpec.endOffset && this.fontSize == textStyleSpec.fontSize && this.weight == textStyleSpec.weight && this.style == textStyleSpec.style && this.letterSpacing == textStyleSpec.letterSpacing && this.lineHeight == textStyleSpec.lineHeight && this.shadowX == textStyleSpec.shadowX && this.shadowY == textStyleSpec.shadowY && this.maxLines == textStyleSpec.maxLines && MediaHelpers.objectsEqual(this.colors, textStyleSpec.colors)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // text and colors are hashed directly, so either being null throws NullPointerException.
        int hashCode = this.text.hashCode() * 31;
        int hashCode2 = (this.colors.hashCode() + hashCode) * 31;
        Brush brush = this.startBrush;
        // A null brush adds 0 before the running value is multiplied.
        int combineFloat = Hash.combineFloat((hashCode2 + (brush != null ? brush.hashCode() : 0)) * 31, 31, this.startOffset);
        Brush brush2 = this.endBrush;
        int combineFloat2 = Hash.combineFloat(Hash.combineFloat((combineFloat + (brush2 != null ? brush2.hashCode() : 0)) * 31, 31, this.endOffset), 31, this.fontSize);
        int combineWeight = TextHelpers.combineHash(this.weight, combineFloat2, 31);
        int combined = Hash.combineFloat(Hash.combineFloat(Hash.combineFloat(Hash.combineFloat(TextHelpers.combineHash(this.style, combineWeight, 31), 31, this.letterSpacing), 31, this.lineHeight), 31, this.shadowX), 31, this.shadowY);
        // maxLines is added last without a multiplier.
        return Integer.hashCode(this.maxLines) + combined;
    }
}
