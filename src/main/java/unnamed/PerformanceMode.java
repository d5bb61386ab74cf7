/*
 * Two performance modes, each carrying a fixed integer code, 0 or 1.
 */
package unnamed;

public enum PerformanceMode {
    PERFORMANCE(0),
    COMPATIBLE(1);

    public final int code;

    PerformanceMode(int i) {
        this.code = i;
    }
}
