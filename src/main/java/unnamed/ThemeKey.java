/*
 * Value key pairing a resource theme with a resource id. Two keys are equal when their themes
 * match through Equality.areEqual and their ids are the same. The hash is the theme hash times 31
 * plus the id hash.
 */
package unnamed;

import android.content.res.Resources;

public final class ThemeKey {
    public final Resources.Theme theme;
    public final int resId;

    public ThemeKey(Resources.Theme theme, int resId) {
        this.theme = theme;
        this.resId = resId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThemeKey)) {
            return false;
        }
        ThemeKey other = (ThemeKey) obj;
        return Equality.areEqual(this.theme, other.theme) && this.resId == other.resId;
    }

    public final int hashCode() {
        return Integer.hashCode(this.resId) + (this.theme.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("Key(theme=");
        sb2.append(this.theme);
        sb2.append(", id=");
        // Produces text such as Key(theme=..., id=5), with the closing parenthesis appended after
        // the id.
        return Hash.appendInt(sb2, this.resId, ')');
    }
}
