/*
 * Continuation state for a suspending setMaxDuration call on PreferencesRepository: on resume it
 * stores the result, sets the top bit of label and calls setMaxDuration again with 0 and itself.
 */
package unnamed;

public final class SuspendResultContinuation extends ContinuationHolder {
    public int label;
    public Object result;
    public final PreferencesRepository owner;

    public SuspendResultContinuation(PreferencesRepository preferencesRepository, ContinuationHolder continuationHolder) {
        super(continuationHolder);
        this.owner = preferencesRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.setMaxDuration(0, this);
    }
}
