/*
 * Continuation for markPraiseStage2: on resume it stores the result, sets the top bit of state and
 * calls markPraiseStage2 again with itself to continue from its saved state.
 */
package unnamed;

public final class ScopedContinuation extends ContinuationHolder
{
    public Object value;
    public int state;
    public final PraiseRepository owner;

    public ScopedContinuation(final PraiseRepository owner, final ContinuationHolder continuationHolder) {
        super(continuationHolder);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object value) {
        this.value = value;
        this.state |= Integer.MIN_VALUE;
        return this.owner.markPraiseStage2(this);
    }
}
