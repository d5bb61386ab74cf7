/*
 * Pairs a ByteBuffer with its MediaCodec.BufferInfo as a value type. ByteBuffer.equals and
 * hashCode depend on the buffer's remaining content, so moving its position or writing to it
 * changes both equality and hash. Do not change a sample while it sits in a hashed collection.
 */
package unnamed;

import android.media.MediaCodec;

import java.nio.ByteBuffer;

public final class PendingSample {
    public final ByteBuffer buffer;
    public final MediaCodec.BufferInfo info;

    public PendingSample(ByteBuffer buffer, MediaCodec.BufferInfo info) {
        this.buffer = buffer;
        this.info = info;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PendingSample)) {
            return false;
        } else {
            PendingSample that = (PendingSample)other;
            return !this.buffer.equals(that.buffer) ? false : this.info.equals(that.info);
        }
    }

    @Override
    public final int hashCode() {
        return this.info.hashCode() + this.buffer.hashCode() * 31;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("PendingSample(buffer=");
        builder.append((Object)this.buffer);
        builder.append(", info=");
        builder.append((Object)this.info);
        builder.append(')');
        return builder.toString();
    }
}
