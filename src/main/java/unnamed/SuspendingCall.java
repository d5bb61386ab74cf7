/*
 * Holds state for one suspending call into owner. On resume, invokeSuspend saves the result, sets
 * the top bit of flags, and calls owner.invokeSuspend again with this same object.
 */
package unnamed;

import java.util.List;

public final class SuspendingCall extends ContinuationHolder {
    public int flags;
    public Object result;
    public final SuspendableOwner owner;
    public int index;
    public List items;
    public int count;
    public StreamHolder state;
    public SuspendingCall(SuspendableOwner owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.invokeSuspend(null, this);
    }
}
