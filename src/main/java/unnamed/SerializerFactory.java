/*
 * Wraps a given element serializer in a WrappedSerializer.
 */
package unnamed;

public final class SerializerFactory {
    public final <T> nr2 serializer(nr2 elementSerializer) {
        // getClass throws NullPointerException on a null argument.
        elementSerializer.getClass();
        return new WrappedSerializer(elementSerializer);
    }
}
