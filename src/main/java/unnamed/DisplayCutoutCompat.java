/*
 * Wraps a platform DisplayCutout, giving value equality and a safe-insets query that reads the
 * cutout only on API 30 and later.
 */
package unnamed;

import android.os.Build;
import android.view.DisplayCutout;

public final class DisplayCutoutCompat {
    public final DisplayCutout a;

    public DisplayCutoutCompat(DisplayCutout displayCutout) {
        this.a = displayCutout;
    }

    public final gm2 a() {
        // Below API 30 the cutout is not consulted and the fixed gm2.e is returned.
        return Build.VERSION.SDK_INT >= 30 ? gm2.c(CutoutHelper.safeInsetsRect(this.a)) : gm2.e;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // equals and hashCode both defer to the wrapped cutout, so they stay consistent.
        if (obj != null && DisplayCutoutCompat.class == obj.getClass()) {
            return this.a.equals(((DisplayCutoutCompat) obj).a);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.a.hashCode();
    }

    @Override
    public final String toString() {
        return "DisplayCutoutCompat{" + this.a + "}";
    }
}
