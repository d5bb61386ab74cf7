/*
 * Coroutine continuation that stores the resumed value and re-enters the repository's resume
 * method, passing itself so the suspended call continues from its saved state.
 */
package unnamed;

public final class ContinuationRestarter extends ContinuationHolder {
    public Object result;
    public int stateFlags;
    public final PreferencesRepository owner;

    public ContinuationRestarter(PreferencesRepository owner, ContinuationHolder completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of stateFlags before re-entering owner.resume.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.resume(false, this);
    }
}
