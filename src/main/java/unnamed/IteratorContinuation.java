/*
 * A suspension frame for MarkerState.iterate that holds the iterator, a saved int and the resume
 * label. invokeSuspend stores the resumed result and re-enters iterate with this frame.
 */
package unnamed;

import java.util.Iterator;

public final class IteratorContinuation extends ContinuationHolder {
    public Iterator iterator;
    public int savedInt;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        return MarkerState.iterate(null, this);
    }

    public IteratorContinuation(ContinuationHandle completion) {
        super(completion);
    }
}
