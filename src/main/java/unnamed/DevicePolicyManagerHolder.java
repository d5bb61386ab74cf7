/*
 * Immutable holder for one Android DevicePolicyManager reference, set once at construction.
 */
package unnamed;

import android.app.admin.DevicePolicyManager;

public final class DevicePolicyManagerHolder {
    public final DevicePolicyManager devicePolicyManager;

    public DevicePolicyManagerHolder(DevicePolicyManager devicePolicyManager) {
        this.devicePolicyManager = devicePolicyManager;
    }
}
