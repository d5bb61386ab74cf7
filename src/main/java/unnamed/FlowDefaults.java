/*
 * Holds one channel, made by Channels.create(0) at class load, shared by all users.
 */
package unnamed;

public abstract class FlowDefaults {
    public static final Channel DEFAULT_CHANNEL;

    static {
        DEFAULT_CHANNEL = Channels.create(0);
    }
}
