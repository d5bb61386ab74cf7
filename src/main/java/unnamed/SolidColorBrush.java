/*
 * A brush that holds one packed color. a sets that color on a paint, scaled by f when f is not 1,
 * and removes any shader the paint has. equals compares colors through m56.a, and toString shows
 * the color formatted by yk0.h.
 */
package unnamed;

import android.graphics.Shader;

public final class SolidColorBrush extends x30 {
    public final long value;

    public SolidColorBrush(long j) {
        super();
        this.value = j;
    }

    @Override
    public final void a(float f, long j, ae paint) {
        paint.m(1.0f);
        long j2 = this.value;
        // When f is exactly 1 the stored color is passed on unchanged. Otherwise the value from
        // yk0.c is multiplied by f and combined with the color through yk0.b.
        if (f != 1.0f) {
            paint.p(yk0.b(yk0.c(j2) * f, j2));
        } else {
            paint.p(j2);
        }
        // t(null) is called only when the paint currently holds a shader.
        if ((Shader)paint.d != null) {
            paint.t(null);
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof SolidColorBrush) {
            if (m56.a(this.value, ((SolidColorBrush)object).value)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SolidColor(value=");
        sb.append(yk0.h(this.value));
        sb.append(')');
        return sb.toString();
    }
}
