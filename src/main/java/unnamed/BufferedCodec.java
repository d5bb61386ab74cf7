/*
 * Declares a buffered codec contract to dequeue buffers, queue input, set format metadata, flush
 * and release.
 */
package unnamed;

public interface BufferedCodec {
    Object dequeueInputBuffer();

    Object dequeueOutputBuffer();

    void flush();

    void queueInputBuffer(long j);

    void release();

    void setMetadata(FormatDescriptor formatDescriptor);
}
