/*
 * Exposes a provided recording configuration and turns it into a remembered snapshot that is
 * rebuilt only when the provided holder changes.
 */
package unnamed;

public abstract class RecordingLocals {

    public static final DelegatingStateAdapter LocalRecordingConfig = new DelegatingStateAdapter(new DispatchFunction(6));

    public static final ConfigSnapshot rememberRecordingConfig(Composer composer) {
        // The replaceable group opened here is closed on both return paths; leaving it open would
        // unbalance the composer's groups.
        composer.startReplaceableGroup(282942128);
        ConfigHolder configHolder = (ConfigHolder) composer.consume(LocalRecordingConfig);
        // With no holder in scope the result is null rather than a snapshot.
        if (configHolder == null) {
            composer.endGroup(false);
            return null;
        }
        boolean changed = composer.changed(configHolder);
        Object rememberedValue = composer.rememberedValue();
        // A new ConfigSnapshot copies the four holder fields when the holder differs from the last
        // composition or nothing is cached yet; otherwise the cached snapshot is returned.
        if (changed || rememberedValue == ComposeDefaults.EMPTY) {
            rememberedValue = new ConfigSnapshot(configHolder.first, configHolder.second, configHolder.third, configHolder.fourth);
            composer.updateValue(rememberedValue);
        }
        ConfigSnapshot configSnapshot = (ConfigSnapshot) rememberedValue;
        composer.endGroup(false);
        return configSnapshot;
    }
}
