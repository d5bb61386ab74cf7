/*
 * Implements Provider by only holding the CombineHandler given at construction.
 */
package unnamed;

public final class ProviderWrapper implements Provider {
    public final CombineHandler source;

    public ProviderWrapper(CombineHandler source) {
        this.source = source;
    }
}
