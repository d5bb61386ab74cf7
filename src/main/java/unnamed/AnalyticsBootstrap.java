/*
 * When first loaded, registers a ConfigCallback with ScopedState's listeners using
 * ExecutorProvider.create().
 */
package unnamed;

public abstract class AnalyticsBootstrap {
    public static volatile ItemCollection sharedInstance;

    static {
        ScopedState.INSTANCE.listeners.addListener(ExecutorProvider.create(), new ConfigCallback(1, new ConfigBuilder(3)));
    }
}
