/*
 * Holds a length with head and tail IconSpec links, and instances are recycled through a static
 * pool built with 20; obtain pops a pooled instance or allocates a new one when the pool gives
 * null.
 */
package unnamed;

public final class PooledBuffer {
    public static final ResourceHolder POOL;
    public int length;
    public IconSpec head;
    public IconSpec tail;

    static {
        POOL = new ResourceHolder(20);
    }

    public static PooledBuffer obtain() {
        // A popped instance is returned without resetting its fields, so callers must not assume
        // length is 0.
        PooledBuffer pooled = (PooledBuffer) PooledBuffer.POOL.pop();
        return pooled == null ? new PooledBuffer() : pooled;
    }
}
