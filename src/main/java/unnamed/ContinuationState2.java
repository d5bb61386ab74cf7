/*
 * Carries the state that SingletonLock.withState receives through this object: three typed L$
 * slots, a label and the last result.
 */
package unnamed;

public final class ContinuationState2 extends ContinuationHolder {
    public SavedScope L$0;
    public SavedTask L$1;
    public SavedEntry L$2;
    public int label;
    public Object result;

    public ContinuationState2(Continuation continuation) {
        super(continuation);
    }

    /**
     * Stores the resumed result and sets the sign bit of label before re-entering
     * SingletonLock.withState with this same object.
     */
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return SingletonLock.withState(null, 0L, this);
    }
}
