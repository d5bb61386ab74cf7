/*
 * Resumable state for FlowCollector2.collect. It keeps the cursor, payload and position across a
 * suspension. invokeSuspend records the result, sets label's sign bit and calls collect again with
 * a null first argument and this object.
 */
package unnamed;

import java.io.Serializable;

public final class ContinuationStateThree extends ContinuationHolder {
    public Object result;
    public int label;
    public CollectorCursor cursor;
    public Serializable payload;
    public int position;
    public final FlowCollector2 owner;

    public ContinuationStateThree(FlowCollector2 flowCollector, Continuation continuation) {
        super(continuation);
        owner = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.collect(null, this);
    }
}
