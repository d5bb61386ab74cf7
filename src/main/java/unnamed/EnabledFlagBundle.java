/*
 * Immutable optional boolean that writes itself into a Bundle. The no-argument constructor means
 * no value is set; the other constructor stores a value.
 */
package unnamed;

import android.os.Bundle;

import java.util.Objects;

public final class EnabledFlagBundle extends hh4 {

    static {
        // Reading c96.a makes sure c96 is initialized first.
        String initTrigger = c96.a;
    }

    /**
     * Base 36 of 1 and 2 gives the keys "1" and "2".
     */
    public static final String FIELD_FIRST = Integer.toString(1, 36);
    public static final String FIELD_SECOND = Integer.toString(2, 36);

    public final boolean hasValue;
    public final boolean value;

    public EnabledFlagBundle() {
        this.hasValue = false;
        this.value = false;
    }

    @Override
    public Bundle b() {
        Bundle bundle = new Bundle();
        // The hh4.a key always holds 0 for this type.
        bundle.putInt(hh4.a, 0);
        bundle.putBoolean(FIELD_FIRST, hasValue);
        bundle.putBoolean(FIELD_SECOND, value);
        return bundle;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof EnabledFlagBundle) {
            EnabledFlagBundle other = (EnabledFlagBundle) obj;
            // Both flags are compared, so the unset instance is not equal to one built with false.
            return value == other.value && hasValue == other.hasValue;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(hasValue, value);
    }

    public EnabledFlagBundle(boolean value) {
        this.hasValue = true;
        this.value = value;
    }
}
