/*
 * Wraps a protobuf message in the shared builder base and adds the accessor interface.
 */
package unnamed;

public final class ProtoBackedMessage extends ProtoMessageBuilder implements ProtoMessageAccessor {

    public ProtoBackedMessage(com.google.protobuf.g0 protoMessage) {
        super(protoMessage);
    }
}
