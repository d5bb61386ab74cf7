/*
 * Bundles two booleans with type tag 3 for serialization, where bypassed records whether an
 * explicit enabled value was given.
 */
package unnamed;

import android.os.Bundle;

import java.util.Objects;

public final class ToggleBundle extends BundleableBase {

    /**
     * These keys are the base-36 strings "1" and "2".
     */
    public static final String keyBypassed = Integer.toString(1, 36);
    public static final String keyEnabled = Integer.toString(2, 36);

    public final boolean enabled;
    public final boolean bypassed;

    public ToggleBundle() {
        // The default instance has both flags false.
        bypassed = false;
        enabled = false;
    }

    @Override
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(BundleableBase.TYPE_KEY, 3);
        bundle.putBoolean(keyBypassed, this.bypassed);
        bundle.putBoolean(keyEnabled, this.enabled);
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ToggleBundle) {
            ToggleBundle toggleBundle = (ToggleBundle) obj;
            return this.enabled == toggleBundle.enabled && this.bypassed == toggleBundle.bypassed;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(new Object[]{Boolean.valueOf(this.bypassed), Boolean.valueOf(this.enabled)});
    }

    public ToggleBundle(boolean enabled) {
        // Passing an enabled value always marks the bundle as bypassed, so new ToggleBundle(false)
        // differs from the default instance in both equals and toBundle.
        bypassed = true;
        this.enabled = enabled;
    }
}
