/*
 * Pairs a fixed owning registry with a config that stays null until assigned.
 */
package unnamed;

public final class ConfigHolder2 implements ConfigSource {
    public final ConfigRegistry owner;
    public ConfigData config;
    public ConfigHolder2(ConfigRegistry configRegistry) {
        this.owner = configRegistry;
    }
}
