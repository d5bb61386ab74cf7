/*
 * Holds a stream host plus mutable count, payload, position and flags fields.
 */
package unnamed;

public final class StreamState {
    public final StreamHost host;
    public int sampleCount;
    public Object payload;
    public long position;
    public int flags;

    public StreamState(StreamHost host) {
        this.host = host;
    }
}
