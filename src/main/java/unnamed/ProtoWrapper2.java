/*
 * Message builder that passes the given default instance to its superclass and adds nothing else.
 */
package unnamed;

public final class ProtoWrapper2 extends MessageBuilder2 implements ProtoMessageAccess
{
    public ProtoWrapper2(com.google.protobuf.g0 defaultInstance) {
        super(defaultInstance);
    }
}
