/*
 * Declares a decoder that writes decoded items from a byte range into an output sink; decode
 * collects all of that output into a list-backed result.
 */
package unnamed;

public interface ByteDecoder {
    void decodeInto(byte[] data, int offset, int length, Deadline options, Consumer2 output);

    default DecodeResult decode(int kind, byte[] data, int length) {
        ListBuilder builder = ListFactory.builder();
        decodeInto(data, 0, length, Deadline.EXPIRED, new BuilderAppender(3, builder));
        return new ListDecodeResult(builder.build());
    }

    default void reset() {
    }
}
