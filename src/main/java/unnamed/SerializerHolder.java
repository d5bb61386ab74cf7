/*
 * Returns SerializerRegistry.INSTANCE from serializer() on every call.
 */
package unnamed;

public final class SerializerHolder {
    public final BundleTypeAdapter serializer() {
        return SerializerRegistry.INSTANCE;
    }
}
