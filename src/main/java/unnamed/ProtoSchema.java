/*
 * Declares the operations a schema performs on message objects, passed as Object or as the
 * protobuf g0 type: creating, merging, freezing, checking initialization, sizing, comparing,
 * writing and parsing them.
 */
package unnamed;

public interface ProtoSchema {

  void mergeInto(Object message, Object other);

  void makeImmutable(Object message);

  boolean isInitialized(Object message);

  void writeTo(Object message, TaggedValueHolder output);

  void mergeFromReader(Object message, MessageReader reader, ExtensionRegistry extensionRegistry);

  int getSerializedSize(com.google.protobuf.g0 message);

  int getSerializedSizeFull(com.google.protobuf.g0 message);

  boolean equalsMessage(com.google.protobuf.g0 message, com.google.protobuf.g0 other);

  void parseFrom(Object message, byte[] data, int offset, int length, ParseRegisters registers) throws InvalidMessageException;

  Object newInstance();
}
