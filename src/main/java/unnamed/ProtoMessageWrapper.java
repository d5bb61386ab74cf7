/*
 * Extends MessageBuilder, passing a protobuf default message instance straight to it.
 */
package unnamed;

public final class ProtoMessageWrapper extends MessageBuilder implements Subscriber {
   public ProtoMessageWrapper(com.google.protobuf.g0 messageDefaultInstance) {
      super(messageDefaultInstance);
   }
}
