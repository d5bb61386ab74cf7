/*
 * Resumption holder for PreferencesRepository.setResolution: invokeSuspend saves the result, sets
 * label's sign bit, and re-enters setResolution with null arguments and this object.
 */
package unnamed;

public final class ResultContinuation6 extends ContinuationHolder {
    public Object result;
    public int label;
    public final PreferencesRepository owner;

    public ResultContinuation6(PreferencesRepository preferencesRepository, ContinuationHolder continuationHolder) {
        super(continuationHolder);
        this.owner = preferencesRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.setResolution(null, null, this);
    }
}
