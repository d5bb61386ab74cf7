/*
 * Listens for telephony display-info changes and sends a status code, derived from the override
 * network type, to a ThermalStatusMonitor.
 */
package unnamed;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

public final class NetworkTypeCallback extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    public final ThermalStatusMonitor networkTypeSink;

    public NetworkTypeCallback(ThermalStatusMonitor networkTypeSink) {
        this.networkTypeSink = networkTypeSink;
    }

    public final void onDisplayInfoChanged(TelephonyDisplayInfo telephonyDisplayInfo) {
        int overrideNetworkType = telephonyDisplayInfo.getOverrideNetworkType();
        boolean isAdvancedNetwork;
        // Override types 3, 4 and 5 produce status 10; every other type, such as 0, produces 5.
        if (overrideNetworkType != 3 && overrideNetworkType != 4 && overrideNetworkType != 5) {
            isAdvancedNetwork = false;
        } else {
            isAdvancedNetwork = true;
        }

        this.networkTypeSink.setStatus(isAdvancedNetwork ? 10 : 5);
    }
}
