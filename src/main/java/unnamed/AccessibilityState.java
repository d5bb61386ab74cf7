/*
 * Reports whether switch-based or voice-based assistive services are driving the device, as a
 * single boolean. The system-wide accessibility flag arrives through onAccessibilityStateChanged
 * and is stored in accessibilityEnabled. getValue combines that flag with the states held by the
 * switch and voice holders. The two static helpers scan the enabled services for a settings
 * activity name that kl5.r0 matches against a marker string.
 */
package unnamed;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.os.Build;
import android.view.accessibility.AccessibilityManager;

import java.util.List;

public final class AccessibilityState implements AccessibilityManager.AccessibilityStateChangeListener, tj5 {
    public final boolean enabled;
    public final r04 accessibilityEnabled;
    public final g23 switchAccessState;
    public final f23 voiceAccessState;

    public AccessibilityState(boolean enabled) {
        this.enabled = enabled;
        this.accessibilityEnabled = nk2.r(Boolean.FALSE);
        this.switchAccessState = new g23();
        // The voice holder exists only when enabled is true and the SDK level is at least 33;
        // otherwise it stays null, and getValue then counts voice as inactive.
        this.voiceAccessState = (!enabled || Build.VERSION.SDK_INT < 33) ? null : new f23(this);
    }

    public static boolean isSwitchAccessEnabled(AccessibilityManager manager) {
        // The mask 16 is AccessibilityServiceInfo.FEEDBACK_GENERIC, so only services that report
        // generic feedback are scanned.
        List<AccessibilityServiceInfo> services = manager.getEnabledAccessibilityServiceList(16);
        int i = 0;
        // The size is read once, and `size = size` changes nothing. A service whose settings
        // activity name is null is skipped instead of being matched.
        for (int size = services.size(); i < size; size = size) {
            String settings = services.get(i).getSettingsActivityName();
            if (settings != null && kl5.r0(settings, "SwitchAccess", true)) {
                return true;
            }
            i++;
        }
        return false;
    }

    public static boolean isVoiceAccessEnabled(AccessibilityManager manager) {
        List<AccessibilityServiceInfo> services = manager.getEnabledAccessibilityServiceList(16);
        int i = 0;
        for (int size = services.size(); i < size; size = size) {
            String settings = services.get(i).getSettingsActivityName();
            if (settings != null && kl5.r0(settings, "VoiceAccess", true)) {
                return true;
            }
            i++;
        }
        return false;
    }

    @Override
    public final Object getValue() {
        boolean combined = false;
        // When the system flag is false the result is false, whatever the per-service holders say.
        // With the flag true, switch false, voice true and enabled true, the result is true.
        if ((Boolean) this.accessibilityEnabled.getValue()) {
            g23 switchAccess = this.switchAccessState;
            f23 voiceAccess = this.voiceAccessState;
            combined = (switchAccess != null && (Boolean) switchAccess.a.getValue())
                    || (this.enabled && voiceAccess != null && (Boolean) voiceAccess.a.getValue());
        }
        return combined;
    }

    @Override
    public final void onAccessibilityStateChanged(boolean z) {
        // This keeps the system callback's flag, so the next getValue reflects it.
        this.accessibilityEnabled.setValue(z);
    }
}
