/*
 * Pairs a byte array with the long start time of its capture in microseconds, and supplies
 * hashCode and toString over both fields.
 */
package unnamed;

import java.util.Arrays;

public final class SourceChunk {
    public final long captureStartMonotonicUs;
    public final byte[] bytes;

    public SourceChunk(long captureStartMonotonicUs, byte[] bytes) {
        this.bytes = bytes;
        this.captureStartMonotonicUs = captureStartMonotonicUs;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SourceChunk)) {
            return false;
        }
        SourceChunk other = (SourceChunk) o;
        return bytes.equals(other.bytes) && captureStartMonotonicUs == other.captureStartMonotonicUs;
    }

    @Override
    public final int hashCode() {
        // Mixes the array contents with the timestamp as result * 31 + Long.hashCode, so chunks
        // whose bytes hold the same values and share a time hash alike.
        int result = Arrays.hashCode(bytes);
        return Long.hashCode(captureStartMonotonicUs) + result * 31;
    }

    @Override
    public final String toString() {
        // Lists bytes before the timestamp, the reverse of the constructor's argument order.
        return Hash.build("SourceChunk(bytes=", Arrays.toString(bytes), ", captureStartMonotonicUs=", captureStartMonotonicUs).append(")").toString();
    }
}
