/*
 * Singleton navigation destination. Any instance of the type is equal, the hash is constant, and
 * the serializer comes from a lazily built value.
 */
package unnamed;

@SerializableMarker
public final class DeveloperToolsDestination implements Destination {

    public static final DeveloperToolsDestination INSTANCE = new DeveloperToolsDestination();
    /**
     * Built on the first serializer() call and reused afterwards. The cast in serializer()
     * requires the provider to yield a BundleTypeAdapter.
     */
    public static final LazyValue serializerLazy = UiHelpersKt.lazy(LazyMode.PUBLICATION, new LazyDefaultProvider(28));

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof DeveloperToolsDestination;
    }

    @Override
    public int hashCode() {
        return -1507610482;
    }

    public BundleTypeAdapter serializer() {
        return (BundleTypeAdapter)serializerLazy.getValue();
    }

    @Override
    public String toString() {
        return "DeveloperToolsDestination";
    }
}
