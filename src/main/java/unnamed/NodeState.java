/*
 * Groups an owner, a DeferredTask, a private lock object, a mutable dirty flag and an ObjectVector
 * of pending work whose backing array starts with 16 slots.
 */
package unnamed;

public final class NodeState {
    public final InputConnectionHolder owner;
    public final DeferredTask layoutNode;
    public final Object lock;
    public boolean dirty;
    public final ObjectVector pendingWork;

    public NodeState(InputConnectionHolder owner, DeferredTask layoutNode) {
        this.owner = owner;
        this.layoutNode = layoutNode;
        this.lock = new Object();
        ObjectVector work = new ObjectVector(new PendingItem[16]);
        this.pendingWork = work;
    }
}
