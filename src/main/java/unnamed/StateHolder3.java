/*
 * Holds a pending callback and a ready flag next to a single WorkQueue. Both queue fields refer to
 * that same instance, so work added through either field is visible through the other.
 */
package unnamed;

public final class StateHolder3 {
    public final WorkQueue primaryQueue;
    public final WorkQueue sharedQueue;
    public PendingCallback pendingCallback;
    public boolean ready;

    public StateHolder3() {
        WorkQueue workQueue = new WorkQueue(1);
        this.primaryQueue = workQueue;
        this.sharedQueue = workQueue;
    }
}
