/*
 * Wraps a platform color filter and extracts its color matrix on first need, caching the float
 * array in colorMatrix. equals compares matrices value by value through getColorMatrix, so both
 * sides extract and cache theirs. hashCode and toString read only the cached field, so they show
 * the matrix only after a first getColorMatrix call.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Build;

import java.util.Arrays;

/**
 * Wraps an Android {@link ColorFilter} that transforms pixels using a color matrix.
 */
public final class ColorMatrixFilter extends LayoutBlock {

    /**
     * Cache filled by getColorMatrix and returned as is on later calls; null until the first
     * successful extraction.
     */
    public float[] colorMatrix;

    public ColorMatrixFilter(ColorFilter androidColorFilter) {
        super(androidColorFilter);
    }

    /**
     * The ColorMatrix contained within this filter.
     */
    public final float[] getColorMatrix() {
        float[] colorMatrix = this.colorMatrix;
        if (colorMatrix != null) {
            return colorMatrix;
        }

        ColorFilter colorFilter = this.colorFilter;
        // Reading a matrix back from a ColorMatrixColorFilter needs API 26 or later, so older
        // platforms and any other filter type fall through to the error report below.
        if ((colorFilter instanceof ColorMatrixColorFilter) && (26 <= Build.VERSION.SDK_INT)) {
            ColorMatrix androidColorMatrix = new ColorMatrix();
            ((ColorMatrixColorFilter) colorFilter).getColorMatrix(androidColorMatrix);
            // getArray gives the matrix's 20 values. Storing them here means later calls skip the
            // platform query.
            return this.colorMatrix = androidColorMatrix.getArray();
        }

        ErrorReporter.throwIllegalArgumentMessage("Unable to obtain ColorMatrix from Android ColorMatrixColorFilter. This method was invoked on an unsupported Android version");
        return null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ColorMatrixFilter)) return false;

        // Arrays.equals matches two arrays when their lengths and every float value are equal, so
        // two wrappers around different filter objects with identical matrices compare equal.
        if (!Arrays.equals(getColorMatrix(), ((ColorMatrixFilter) other).getColorMatrix())) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        float[] colorMatrix = this.colorMatrix;
        // Uses only the cache: before any getColorMatrix call the hash is 0 whatever the wrapped
        // filter holds.
        return colorMatrix != null ? Arrays.hashCode(colorMatrix) : 0;
    }

    @Override
    public final String toString() {
        return "ColorMatrixColorFilter(colorMatrix=" + (this.colorMatrix == null ? "null" : "ColorMatrix(values=" + Arrays.toString(this.colorMatrix) + ")") + ')';
    }
}
