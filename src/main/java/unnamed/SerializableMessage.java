/*
 * Contract for a serializable message: its parser, encoded size, builders, and its output as a
 * ByteString or to a coded stream.
 */
package unnamed;

public interface SerializableMessage extends MessageLiteOrBuilder {
    MessageParser getParserForType();

    int getSerializedSize();

    MessageBuilder newBuilderForType();

    MessageBuilder toBuilder();

    ByteString toByteString();

    void writeTo(CodedOutput codedOutput);
}
