/*
 * Continuation frame for PreferencesRepository.setVideoQuality. On resume it stores the result,
 * sets the sign bit of label to mark a resumption, and calls setVideoQuality again with itself.
 */
package unnamed;

public final class SuspendLambdaState extends ContinuationHolder {
    public Object result;
    public int label;
    public final PreferencesRepository repository;

    public SuspendLambdaState(PreferencesRepository preferencesRepository, ContinuationHolder continuationHolder) {
        super(continuationHolder);
        this.repository = preferencesRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.setVideoQuality(null, this);
    }
}
