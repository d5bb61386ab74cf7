/*
 * Pairs a byte block with its presentation time in microseconds, with equality, hashing and a
 * string form based on both fields.
 */
package unnamed;

import java.util.Arrays;

public final class QueuedBlock {
    public final byte[] bytes;
    public final long presentationTimeUs;

    public QueuedBlock(long presentationTimeUs, byte[] bytes) {
        this.bytes = bytes;
        this.presentationTimeUs = presentationTimeUs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof QueuedBlock) {
                QueuedBlock queuedBlock = (QueuedBlock) obj;
                if (this.bytes.equals(queuedBlock.bytes) && this.presentationTimeUs == queuedBlock.presentationTimeUs) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash combines the array contents with the time: 31 times the content hash, plus the
        // hash of the time.
        int hash = Arrays.hashCode(this.bytes) * 31;
        return Long.hashCode(this.presentationTimeUs) + hash;
    }

    @Override
    public final String toString() {
        // The string form labels the value MixedPcmBlock and prints every byte.
        return Hash.concat("MixedPcmBlock(bytes=", Arrays.toString(this.bytes), ", presentationTimeUs=", this.presentationTimeUs).append(")").toString();
    }
}
