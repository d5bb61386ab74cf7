/*
 * Static holder whose class initializer, run once per class load, registers a wrapped default
 * provider factory under a newly created service key; the volatile field makes writes to provider
 * visible across threads.
 */
package unnamed;

public abstract class ProviderRegistry {
    public static volatile ServiceProvider provider;

    static {
        RegistryHolder registry = RegistryHolder.INSTANCE;
        ServiceKey service = ServiceKey.create();
        DefaultProviderFactory defaultProvider = new DefaultProviderFactory(4);
        ProviderWrapper wrapper = new ProviderWrapper(1, defaultProvider);
        registry.entries.register(service, wrapper);
    }
}
