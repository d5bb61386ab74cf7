/*
 * Two shared ConfigHolder constants, plus a factory that builds a new TimerConfig of 5000 and
 * Long.MAX_VALUE on each call.
 */
package unnamed;

public final class RetryPolicies {
    public static final ConfigHolder PRIMARY;
    public static final ConfigHolder SECONDARY;

    static {
        PRIMARY = new ConfigHolder(17);
        SECONDARY = new ConfigHolder(18);
    }

    public static TimerConfig defaultTimer() {
        return new TimerConfig(5000L, Long.MAX_VALUE);
    }
}
