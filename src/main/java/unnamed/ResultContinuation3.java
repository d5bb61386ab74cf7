/*
 * Continuation for ResultOwner.execute: on resume it stores the result, sets the sign bit of
 * resultFlags with Integer.MIN_VALUE, and re-enters execute with itself.
 */
package unnamed;

public final class ResultContinuation3 extends ContinuationHolder {
    public final ResultOwner owner;
    public int label;
    public Object result;
    public int resultFlags;

    public ResultContinuation3(ResultOwner resultOwner, ContinuationHolder continuationHolder) {
        super(continuationHolder);
        this.owner = resultOwner;
    }

    @Override // unnamed.ContinuationHolder
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
