/*
 * Holds a NoOpListener2 only when Build.FINGERPRINT reads "robolectric" ignoring case, as under
 * Robolectric tests; otherwise the field is null.
 */
package unnamed;

import android.os.Build;

import java.util.Locale;

public abstract class RobolectricCheck {

    public static final NoOpListener2 robolectricInstance;

    static {
        String fingerprint = Build.FINGERPRINT;
        robolectricInstance = (fingerprint != null && fingerprint.toLowerCase(Locale.ROOT).equals("robolectric")) ? new NoOpListener2() : null;
    }

}
