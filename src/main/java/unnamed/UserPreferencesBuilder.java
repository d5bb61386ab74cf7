/*
 * MessageBuilder2 seeded with a given protobuf message that also acts as a Subscriber.
 */
package unnamed;

public final class UserPreferencesBuilder extends MessageBuilder2 implements Subscriber {
    public UserPreferencesBuilder(com.google.protobuf.g0 message) {
        super(message);
    }
}
