/*
 * Concrete builder that adds nothing to MessageBuilder2 besides also implementing Subscriber.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class MessageBuilderImpl
        extends MessageBuilder2
        implements Subscriber {
    public MessageBuilderImpl(GeneratedMessageLite paramMessage) {
        super(paramMessage);
    }
}
