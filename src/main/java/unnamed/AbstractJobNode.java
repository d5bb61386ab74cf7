/*
 * Handler node attached to a JobSupportImpl; dispose detaches it from the job's state using
 * compare-and-swap, never a lock. The job state is either a single AbstractJobNode or a
 * ScopeHolder2 that holds a node list. dispose reads that state and does one of two things: it
 * marks this node removed in the list, or it swaps a lone node state for the empty state. Each
 * swap is retried while the value it read is still current. The job field must be set before
 * dispose, getParent or toString runs, because getJob throws when it is null.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class AbstractJobNode extends LockFreeNode implements Disposer, ScopeHolder2 {

    public JobSupportImpl job;

    @Override
    public final void dispose() {
        JobSupportImpl job = getJob();
        while (true) {
            Object state = job.getState();
            if (!(state instanceof AbstractJobNode)) {
                // the job keeps a node list: unlink this node from it
                if (state instanceof ScopeHolder2 && ((ScopeHolder2) state).getScope() != null) {
                    while (true) {
                        Object next = next();
                        // A RemovedMarker in next means this node was already removed, so there is
                        // nothing left to do.
                        if (next instanceof RemovedMarker) {
                            return;
                        }

                        // A next that points back to this node also ends dispose with no change.
                        if (next == this) {
                            return;
                        }

                        next.getClass();
                        LockFreeNode nextNode = (LockFreeNode) next;
                        Unsafe unsafe = UnsafeAccess.UNSAFE;
                        long removedOffset = LockFreeNode.REMOVED_OFFSET;
                        // The marker for the successor is cached on that node and created on first
                        // need, so later removals reuse it.
                        RemovedMarker removed = (RemovedMarker) unsafe.getObjectVolatile(nextNode, removedOffset);
                        if (removed == null) {
                            removed = new RemovedMarker(nextNode);
                            unsafe.putObjectVolatile(nextNode, removedOffset, removed);
                        }

                        Unsafe casUnsafe;
                        long nextOffset;
                        do {
                            casUnsafe = UnsafeAccess.UNSAFE;
                            nextOffset = LockFreeNode.NEXT_OFFSET;
                            // Swapping next for the marker flags this node as removed, and
                            // nextNode.helpRemove is then called. A failed swap is retried only
                            // while next is unchanged; otherwise the outer loop reads the new
                            // successor.
                            if (casUnsafe.compareAndSwapObject(this, nextOffset, next, removed)) {
                                nextNode.helpRemove();
                                return;
                            }
                        } while (casUnsafe.getObjectVolatile(this, nextOffset) == next);
                    }
                }

                return;
            }

            // The state is some other single node, so dispose leaves it untouched.
            if (state != this) {
                break;
            }

            // this node is the job's only handler: reset the job state to empty
            EmptyJobState emptyState = RecordingComposables.enabledFlag;
            Unsafe unsafe;
            long offset;
            do {
                unsafe = UnsafeAccess.UNSAFE;
                offset = JobSupportImpl.STATE_OFFSET;
                if (unsafe.compareAndSwapObject(job, offset, state, emptyState)) {
                    return;
                }
            } while (unsafe.getObjectVolatile(job, offset) == state);
        }
    }

    @Override
    public final JobNodeList getScope() {
        // Always null, so a job whose state is a bare node never takes the node-list path in
        // dispose.
        return null;
    }

    public ApplicationScope getParent() {
        return getJob();
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    public final JobSupportImpl getJob() {
        JobSupportImpl job = this.job;
        if (job == null) {
            MediaHelpers.throwUninitialized("job");
            throw null;
        }

        return job;
    }

    @Override
    public final String toString() {
        return new StringBuilder(this.getClass().getSimpleName()).append('@').append(CoroutineConstants.hexAddress(this))
                .append("[job@").append(CoroutineConstants.hexAddress(this.getJob())).append(']').toString();
    }

    public abstract boolean isCancelling();

    public abstract void onCancellation(Throwable cause);
}
