/*
 * Exposes a protobuf message as a Subscriber, handing the message straight to MessageBuilder2.
 */
package unnamed;

public final class ProtoMessageWrapper2 extends MessageBuilder2 implements Subscriber {
    public ProtoMessageWrapper2(com.google.protobuf.g0 proto) {
        super(proto);
    }
}
