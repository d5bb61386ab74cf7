/*
 * Foreground style backed by one packed color long. Alpha is read from that value through
 * ColorValue, and no shader is ever supplied.
 */
package unnamed;

public final class ColorStyle implements ForegroundStyle {
    public final long value;

    public ColorStyle(long value) {
        this.value = value;
        // The value 16 is rejected as unspecified, as the failure message says, so such a style
        // can't be constructed without Checks.fail being reached.
        boolean specified = value != 16L;
        if (!specified) {
            Checks.fail("ColorStyle value must be specified, use TextForegroundStyle.Unspecified instead.");
        }
    }

    @Override
    public final float getAlpha() {
        return ColorValue.alpha(this.value);
    }

    @Override
    public final long getColor() {
        return this.value;
    }

    @Override
    public final BrushStyle getShader() {
        return null;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ColorStyle)) {
            return false;
        }
        long otherValue = ((ColorStyle) object).value;
        int stable = ColorValue.stable;
        // Equality compares only the packed longs, and hashCode hashes that same long.
        return PackedLongs.equal(this.value, otherValue);
    }

    public final int hashCode() {
        int stable = ColorValue.stable;
        return Long.hashCode(this.value);
    }

    public final String toString() {
        return "ColorStyle(value=" + ColorValue.describe(this.value) + ")";
    }
}
