/*
 * Resumption holder for owner.animateToZero: invokeSuspend stores the incoming result, sets
 * label's sign bit and calls animateToZero again with this object and null arguments.
 */
package unnamed;

public final class ComposeStateContinuation extends ContinuationHolder {
    public TargetBase state;
    public final ZeroAnimator owner;
    public ValueProducer callback;
    public Object result;
    public float progress;
    public int label;

    public ComposeStateContinuation(ZeroAnimator zeroAnimator, ContinuationHolder continuationHolder) {
        super(continuationHolder);
        owner = zeroAnimator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.animateToZero(null, null, this);
    }
}
