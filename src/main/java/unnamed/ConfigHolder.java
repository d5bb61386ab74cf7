/*
 * Holds one static HostConfig built from ConfigKind.D when the class initializes.
 */
package unnamed;

public final class ConfigHolder {
    public static final HostConfig defaults = new HostConfig(ConfigKind.D);
}
