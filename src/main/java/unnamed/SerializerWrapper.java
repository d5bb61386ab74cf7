/*
 * Wraps each given BundleTypeAdapter in a new WrappedSerializer, passing the constant 1.
 */
package unnamed;

public final class SerializerWrapper {
	public final <T> BundleTypeAdapter serializer(BundleTypeAdapter serializer) {
		return new WrappedSerializer(serializer, 1);
	}

	public SerializerWrapper() {
	}
}
