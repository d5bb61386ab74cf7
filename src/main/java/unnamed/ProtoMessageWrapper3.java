/*
 * Hands a protobuf message to the parent builder and adds no behaviour of its own.
 */
package unnamed;

public final class ProtoMessageWrapper3 extends MessageBuilder2 implements Subscriber {
    public ProtoMessageWrapper3(com.google.protobuf.g0 message) {
        super(message);
    }
}
