package unnamed;

/**
 * Captured arguments for one settings item composable. When invoked with a composer, it calls
 * settingsItem again with the same label, index, producer, modifier and enabled flag; the second
 * invoke argument is ignored.
 */
public final class SettingsInvoker
        implements Function2 {
    public final String label;
    public final int index;
    public final ValueProducer valueProducer;
    public final Modifier modifier;
    public final boolean enabled;
    public final int changed;
    public final int flags;

    public SettingsInvoker(String label, int index, ValueProducer valueProducer, Modifier modifier, boolean enabled, int changed, int flags) {
        this.label = label;
        this.index = index;
        this.valueProducer = valueProducer;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int updatedFlags;
        Composer composer = (Composer) object;

        // Bit 1 is ORed into the stored changed flags before they pass through updateChangedFlags;
        // the separate flags value is forwarded unchanged.
        updatedFlags = SettingsComposables.updateChangedFlags(changed | 1);

        SettingsComposables.settingsItem(label, index, valueProducer, modifier, enabled, composer, updatedFlags, flags);
        return Unit.INSTANCE;
    }
}
