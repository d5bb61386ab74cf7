/*
 * Declares a codec that takes queued input buffers and yields decoded output.
 */
package unnamed;

interface InputBufferDecoder extends BufferedCodec {

    DecodedBuffer dequeueOutput() throws DecodeException;

    void queueInputBuffer(DecoderInputBuffer buffer);
}
