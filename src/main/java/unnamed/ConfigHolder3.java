/*
 * Holds one ConfigSource reference, exposed as the final config field.
 */
package unnamed;

public final class ConfigHolder3 {
    public final ConfigSource config;

    public ConfigHolder3(ConfigSource config) {
        this.config = config;
    }
}
