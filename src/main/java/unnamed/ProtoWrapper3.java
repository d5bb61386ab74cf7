/*
 * Message builder over a protobuf default instance that is also a Subscriber.
 */
package unnamed;

public final class ProtoWrapper3 extends MessageBuilder2 implements Subscriber {

    public ProtoWrapper3(com.google.protobuf.g0 defaultInstance) {
        super(defaultInstance);
    }

}
