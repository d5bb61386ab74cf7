/*
 * Resumption frame for PreferencesRepository.load: when resumed it records the incoming result,
 * sets the sign bit of labelBits and calls load again with a null first argument and itself as
 * continuation.
 */
package unnamed;

public final class CoroutineResumer extends ContinuationHolder {
    public Object result;
    public int labelBits;
    public final PreferencesRepository owner;

    public CoroutineResumer(PreferencesRepository owner, ContinuationHolder continuationHolder) {
        super(continuationHolder);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed from a suspension.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
