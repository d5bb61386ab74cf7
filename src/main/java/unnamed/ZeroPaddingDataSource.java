/*
 * Reads from an upstream source that mixes payload with side chunks: after every blockSize payload
 * bytes comes one length byte, then that many 16-byte units of chunk data. read passes payload to
 * the caller and, at each block boundary, pulls out the chunk and strips its trailing zero bytes.
 * It writes what remains as one sample to the listener's track output. open and close throw
 * UnsupportedOperationException, and listener, header and URI calls go to upstream.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public final class ZeroPaddingDataSource implements DataSource {
    public final DataSource upstream;
    public final int blockSize;
    public final ChunkListener listener;
    public final byte[] singleByte;
    /**
     * Payload bytes left before the next chunk header; it starts at blockSize, so the stream
     * begins with payload.
     */
    public int remaining;

    public ZeroPaddingDataSource(DataSource dataSource, int blockSize, ChunkListener listener) {
        Preconditions.checkArgument(blockSize > 0);
        this.upstream = dataSource;
        this.blockSize = blockSize;
        this.listener = listener;
        this.singleByte = new byte[1];
        this.remaining = blockSize;
    }

    @Override
    public final void close() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final long open(DataSpec dataSpec) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void addTransferListener(TransferListener transferListener) {
        transferListener.getClass();
        this.upstream.addTransferListener(transferListener);
    }

    @Override
    public final Map getResponseHeaders() {
        return this.upstream.getResponseHeaders();
    }

    @Override
    public final Uri getUri() {
        return this.upstream.getUri();
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) {
        int remaining = this.remaining;
        DataReader upstream = this.upstream;
        if (remaining == 0) {
            byte[] singleByte = this.singleByte;
            int position = 0;
            if (upstream.read(singleByte, 0, 1) == -1) {
                return -1;
            }
            // The length byte counts 16-byte units: a byte of 3 means a 48-byte chunk, and 0 means
            // no chunk follows.
            int chunkLength = (singleByte[0] & 0xff) << 4;
            if (chunkLength != 0) {
                byte[] chunk = new byte[chunkLength];
                int read;
                for (int toRead = chunkLength; toRead > 0; toRead -= read) {
                    read = upstream.read(chunk, position, toRead);
                    // End of stream inside a chunk returns -1 and drops the partial chunk, and
                    // remaining stays 0.
                    if (read == -1) {
                        return -1;
                    }
                    position += read;
                }
                // Strip trailing zero padding
                while (chunkLength > 0 && chunk[chunkLength - 1] == 0) {
                    chunkLength--;
                }
                // A chunk made only of zeros produces no sample.
                if (chunkLength > 0) {
                    ByteBufferRef data = new ByteBufferRef(chunk, chunkLength);
                    ChunkListener listener = this.listener;
                    // The first chunk gets the base time; later ones use the timeline's current
                    // time, but never a time before the base.
                    long timeUs = !listener.seenFirst ? listener.baseTimeUs : Math.max(listener.timeline.currentUs(true), listener.baseTimeUs);
                    int size = data.size();
                    TrackOutput trackOutput = listener.output;
                    trackOutput.getClass();
                    trackOutput.sampleData(data, size);
                    trackOutput.sampleMetadata(timeUs, 1, size, 0, null);
                    listener.seenFirst = true;
                }
            }
            // A new block starts even when the chunk was empty or all zeros.
            remaining = this.blockSize;
            this.remaining = remaining;
        }
        // Never reads past the block boundary, so a short read leaves the rest of the block for
        // the next call.
        int read = upstream.read(buffer, offset, Math.min(remaining, length));
        if (read != -1) {
            this.remaining -= read;
        }
        return read;
    }
}
