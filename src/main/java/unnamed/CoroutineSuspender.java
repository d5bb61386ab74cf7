/*
 * Continuation that stores the resumed result, sets the top bit of labelState, and calls
 * owner.resume with itself.
 */
package unnamed;

public final class CoroutineSuspender extends ContinuationHolder {
    public final CoroutineOwner owner;
    public Object pendingValue;
    public int labelState;

    public CoroutineSuspender(CoroutineOwner owner, ContinuationHolder completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.pendingValue = result;
        this.labelState |= 0x80000000;
        return this.owner.resume(this);
    }
}
