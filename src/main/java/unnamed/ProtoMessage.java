/*
 * Wraps a protobuf GeneratedMessageLite in MessageBuilder2 and marks it as a Subscriber.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoMessage extends MessageBuilder2 implements Subscriber {
    public ProtoMessage(GeneratedMessageLite message) {
        super(message);
    }
}
