/*
 * Contract for a type adapter: attach writes a value through an encoder, resolve reads one back
 * from a decoder, and getFlow supplies the matching type descriptor.
 */
package unnamed;

public interface BundleTypeAdapter {
    void attach(BundleEncoder encoder, Object value);

    Object resolve(BundleDecoder decoder);

    TypeDescriptor getFlow();
}
