/*
 * Enumerates four color filter modes, with NONE as the first.
 */
package unnamed;

public enum ColorFilterMode {
    NONE,
    BRIGHT,
    WARM,
    MONO
}
