/*
 * Holds one DataStoreBackend; the getClass() call rejects null early.
 */
package unnamed;

public final class ProviderHolder {
    public final DataStoreBackend provider;

    public ProviderHolder(DataStoreBackend provider) {
        provider.getClass();
        this.provider = provider;
    }
}
