package unnamed;

/**
 * Linked node that stores a thread; EMPTY is a shared sentinel.
 */
public final class ThreadNode {
    public static final ThreadNode EMPTY = new ThreadNode(0);
    public volatile Thread thread;
    public volatile ThreadNode next;

    public ThreadNode() {
        // The no-argument constructor records the thread that created the node.
        ThreadRegistry.INSTANCE.register(this, Thread.currentThread());
    }

    // Sentinel node: does not record the current thread.
    public ThreadNode(int marker) {}
}
