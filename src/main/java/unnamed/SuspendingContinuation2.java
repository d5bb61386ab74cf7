/*
 * Continuation for Flow2.collect: on resume it stores the result, sets the sign bit of labelBits,
 * and calls collect again with this continuation and a null first argument.
 */
package unnamed;

public final class SuspendingContinuation2 extends ContinuationHolder {
    public ConsentState job;
    public Object result;
    public int labelBits;
    public final Flow2 owner;

    public SuspendingContinuation2(Flow2 flow, ContinuationHolder completion) {
        super(completion);
        this.owner = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
