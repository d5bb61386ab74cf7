/*
 * Subclass of ProtoBuilderBase over a protobuf message, also typed as a ProtoMessageSource.
 */
package unnamed;

public final class ProtoFrameWrapper extends ProtoBuilderBase implements ProtoMessageSource {
    public ProtoFrameWrapper(com.google.protobuf.g0 message) {
        super(message);
    }
}
