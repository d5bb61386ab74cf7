/*
 * Bundles six n62 callbacks in final fields with value semantics. The constructor rejects null for
 * each argument before storing any, and equals, hashCode and toString each cover all six fields in
 * declaration order. Two bundles are equal only when ip2.e reports every pair of corresponding
 * callbacks equal, and hashCode reads the same six fields, so adding or removing a field means
 * changing all three methods together.
 */
package unnamed;

public final class SystemAccessSettingsActions {
    public final n62 onBack;
    public final n62 onShowBackgroundRuntimeGuide;
    public final n62 onOpenBackgroundActivityGuide;
    public final n62 onOpenAppSettings;
    public final n62 onOpenNotificationSettings;
    public final n62 onOpenOverlayPermissionGuide;

    /**
     * Each getClass() call throws NullPointerException for a null argument, so a bad argument
     * fails before any field is assigned.
     */
    public SystemAccessSettingsActions(n62 onBack, n62 onShowBackgroundRuntimeGuide, n62 onOpenBackgroundActivityGuide, n62 onOpenAppSettings, n62 onOpenNotificationSettings, n62 onOpenOverlayPermissionGuide) {
        onBack.getClass();
        onShowBackgroundRuntimeGuide.getClass();
        onOpenBackgroundActivityGuide.getClass();
        onOpenAppSettings.getClass();
        onOpenNotificationSettings.getClass();
        onOpenOverlayPermissionGuide.getClass();
        this.onBack = onBack;
        this.onShowBackgroundRuntimeGuide = onShowBackgroundRuntimeGuide;
        this.onOpenBackgroundActivityGuide = onOpenBackgroundActivityGuide;
        this.onOpenAppSettings = onOpenAppSettings;
        this.onOpenNotificationSettings = onOpenNotificationSettings;
        this.onOpenOverlayPermissionGuide = onOpenOverlayPermissionGuide;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null and objects of any other type are unequal, since instanceof is false for null.
        if (!(obj instanceof SystemAccessSettingsActions)) {
            return false;
        }
        SystemAccessSettingsActions systemAccessSettingsActions = (SystemAccessSettingsActions) obj;
        // Fields are compared in declaration order and the first mismatch returns false.
        if (!ip2.e(this.onBack, systemAccessSettingsActions.onBack) || !ip2.e(this.onShowBackgroundRuntimeGuide, systemAccessSettingsActions.onShowBackgroundRuntimeGuide) || !ip2.e(this.onOpenBackgroundActivityGuide, systemAccessSettingsActions.onOpenBackgroundActivityGuide) || !ip2.e(this.onOpenAppSettings, systemAccessSettingsActions.onOpenAppSettings) || !ip2.e(this.onOpenNotificationSettings, systemAccessSettingsActions.onOpenNotificationSettings) || !ip2.e(this.onOpenOverlayPermissionGuide, systemAccessSettingsActions.onOpenOverlayPermissionGuide)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts with onBack's hash times 31 and folds the next four fields in order through eu0.c
        // with factor 31.
        int combined = eu0.c(eu0.c(eu0.c(eu0.c(this.onBack.hashCode() * 31, 31, this.onShowBackgroundRuntimeGuide), 31, this.onOpenBackgroundActivityGuide), 31, this.onOpenAppSettings), 31, this.onOpenNotificationSettings);
        // The sixth field's hash is added without a further multiply; no field can be null here
        // because the constructor checks all six and the fields are final.
        return this.onOpenOverlayPermissionGuide.hashCode() + combined;
    }

    @Override
    public final String toString() {
        return "SystemAccessSettingsActions(onBack=" + this.onBack + ", onShowBackgroundRuntimeGuide=" + this.onShowBackgroundRuntimeGuide + ", onOpenBackgroundActivityGuide=" + this.onOpenBackgroundActivityGuide + ", onOpenAppSettings=" + this.onOpenAppSettings + ", onOpenNotificationSettings=" + this.onOpenNotificationSettings + ", onOpenOverlayPermissionGuide=" + this.onOpenOverlayPermissionGuide + ")";
    }
}
