/*
 * Immutable value pairing two SourceChunk values, microphone and internal; equality, hashing and
 * the text form are all derived from those two components.
 */
package unnamed;

public final class SyncPair {
    public final SourceChunk microphone;
    public final SourceChunk internal;

    public SyncPair(SourceChunk sourceChunk, SourceChunk sourceChunk2) {
        this.microphone = sourceChunk;
        this.internal = sourceChunk2;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof SyncPair) {
                SyncPair syncPair = (SyncPair) object;
                if (this.microphone.equals(syncPair.microphone) && this.internal.equals(syncPair.internal)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The result is 31 times the microphone hash plus the internal hash, with normal int
        // wraparound; for example, hashes 2 and 5 give 67.
        int hash = this.microphone.hashCode() * 31;
        return this.internal.hashCode() + hash;
    }

    @Override
    public final String toString() {
        // The printed label is AlignedChunks, not the class name.
        return "AlignedChunks(microphone=" + this.microphone + ", internal=" + this.internal + ")";
    }
}
