/*
 * Returns the value of SerializerHolder.lazySerializer, cast to BundleTypeAdapter.
 */
package unnamed;

public final class SerializerCompanion {
    public final BundleTypeAdapter serializer() {
        return (BundleTypeAdapter) SerializerHolder.lazySerializer.getValue();
    }
}
