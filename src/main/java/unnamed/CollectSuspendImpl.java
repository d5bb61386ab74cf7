/*
 * Continuation for a suspending collect: invokeSuspend stores the resumed result, sets the top bit
 * of label, and re-enters the collector's collect with a null first argument and this
 * continuation.
 */
package unnamed;

import java.util.Iterator;

public final class CollectSuspendImpl extends ContinuationHolder {
    public int label;
    public final CameraSessionFactory collector;
    public StateMachine stateMachine;
    public Iterator iterator;
    public Object result;

    public CollectSuspendImpl(CameraSessionFactory collector, ContinuationHolder continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= 0x80000000;
        return this.collector.collect(null, this);
    }
}
