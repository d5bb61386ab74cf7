/*
 * Immutable value grouping a version, an ecLevel value and a mask pattern number, all fixed at
 * construction.
 */
package unnamed;

public final class FormatInformation {
    public final VersionInfo version;
    public final MenuBuilder ecLevel;
    public final int maskPattern;

    public FormatInformation(VersionInfo version, MenuBuilder ecLevel, int maskPattern) {
        this.version = version;
        this.ecLevel = ecLevel;
        this.maskPattern = maskPattern;
    }
}
