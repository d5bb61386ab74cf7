/*
 * Passes a protobuf message to MessageBuilder2 and adds the ScopedListener type.
 */
package unnamed;

public final class ProtoMessageHolder extends MessageBuilder2 implements ScopedListener {
    public ProtoMessageHolder(com.google.protobuf.GeneratedMessageLite value) {
        super(value);
    }
}
