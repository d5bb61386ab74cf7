/*
 * Immutable value whose only variable property is iconSizeDp; equals, hashCode and toString treat
 * every other property as a fixed constant. As a result, two instances are equal exactly when
 * their icon sizes match, and equal sizes always give equal hashes.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

public final class Appearance {
    public final int iconSizeDp;

    public Appearance(int i) {
        this.iconSizeDp = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Appearance)) {
            return false;
        }
        Appearance appearance = (Appearance) obj;
        if (this.iconSizeDp != appearance.iconSizeDp) {
            return false;
        }
        // The remaining properties are the same constants for every instance, so the float
        // comparison below always succeeds and the outcome rests on the size check alone.
        GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TOP_BOTTOM;
        ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_XY;
        return Float.compare(0.4f, 0.4f) == 0;
    }

    @Override
    public final int hashCode() {
        // Chains constant property hashes through the TextHelpers, Hash and MessageBuilder
        // helpers, with iconSizeDp as the only non-constant input, which keeps hashCode consistent
        // with equals.
        return Long.hashCode(600L) + MessageBuilder.hashLong(Hash.hashFloat(TextHelpers.combineHash(-1, TextHelpers.combineHash(-1, Hash.hashBoolean(TextHelpers.combineHash(0, TextHelpers.combineHash(0, (ImageView.ScaleType.FIT_XY.hashCode() + ((GradientDrawable.Orientation.TOP_BOTTOM.hashCode() + TextHelpers.combineHash(-769226, TextHelpers.combineHash(-34778, TextHelpers.combineHash(this.iconSizeDp, Integer.hashCode(30) * 31, 31), 31), 31)) * 31)) * 31, 31), 31), 31, true), 31), 31), 31, 0.4f), 2000L, 31);
    }

    @Override
    public final String toString() {
        GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TOP_BOTTOM;
        ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_XY;
        // The literal prefix and suffix spell out the constant properties; only the icon size,
        // orientation and scale type are appended from values.
        StringBuilder sb = new StringBuilder("Appearance(visualSizeDp=30, iconSizeDp=");
        sb.append(this.iconSizeDp);
        sb.append(", startColor=-34778, endColor=-769226, gradientOrientation=");
        sb.append(orientation);
        sb.append(", iconScaleType=");
        sb.append(scaleType);
        sb.append(", strokeWidthDp=0, elevationDp=0, fadeWhenIdle=true, iconColor=-1, strokeColor=-1, idleAlpha=0.4, fadeDelayMs=2000, fadeDurationMs=600)");
        return sb.toString();
    }
}
