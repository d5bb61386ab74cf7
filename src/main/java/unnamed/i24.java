/*
 * A percentage value: a float in [0, 100], or -1 when it is unset. b writes it into a Bundle with
 * the type marker 1 under hh4.a and the value under PERCENT_KEY. equals and hashCode use only
 * percent.
 */
package unnamed;

import android.os.Bundle;

import java.util.Objects;

public final class i24 extends hh4 {
    public static final String PERCENT_KEY;
    public final float percent;

    static {
        // reading c96.a makes sure c96 is initialized first
        String utilState = c96.a;
        // Integer.toString(1, 36) gives "1", which is the Bundle key for the value.
        PERCENT_KEY = Integer.toString(1, 36);
    }

    public i24() {
        // -1 marks an unset value and lies outside the range the other constructor checks.
        this.percent = -1.0f;
    }

    public i24(float f) {
        // The condition is false for values outside [0, 100], and also for NaN, because NaN fails
        // both comparisons.
        bf2.n("percent must be in the range of [0, 100]", f >= 0.0f && f <= 100.0f);
        this.percent = f;
    }

    @Override
    public final Bundle b() {
        Bundle bundle = new Bundle();
        bundle.putInt(hh4.a, 1);
        bundle.putFloat(PERCENT_KEY, this.percent);
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof i24)) {
            return false;
        }
        return this.percent == ((i24) obj).percent;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(Float.valueOf(this.percent));
    }
}
