/*
 * Exposes the shared Keys.instance as the interface constant defaults.
 */
package unnamed;

public interface Themes {
    Keys defaults = Keys.instance;
}
