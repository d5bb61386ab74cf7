/*
 * Declares the operations a codec wrapper exposes: taking input and output buffer indices (with or
 * without a timeout), queuing plain, flagged or secure input, releasing or removing indices,
 * reading buffers and the output format, and start, flush and end checks.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface CodecAdapter {
    int dequeueInputIndex(int i, int i2, int i3);

    int dequeueOutputIndex();

    int dequeueOutputIndexWithTimeout(int i, int i2);

    void flush();

    Object getInputBuffer();

    Object getOutputBuffer();

    Object getOutputFormat();

    boolean isEnded();

    void queueInputBuffer(int i, ByteBuffer byteBuffer);

    void queueInputBufferWithFlags(int i, int i2, int i3, int i4, int i5);

    void queueSecureInputBuffer(int i, ByteBuffer byteBuffer);

    void releaseIndex(int i);

    void releaseOutput(int i, int i2);

    void releaseOutputIndex(int i);

    void removeIndex(int i);

    void setPresentationTime(int i, long j, long j2);

    void setVideoDimension(int i, int i2);

    void start();
}
