/*
 * Holds the resume state for a suspended loginWithCode call. On resume it stores the result, sets
 * the sign bit of label and re-enters loginWithCode with itself.
 */
package unnamed;

final class LoginWithCodeContinuation extends ContinuationHolder {

    public final DomesticMemberService owner;
    public Object result;
    public int label;

    public LoginWithCodeContinuation(DomesticMemberService owner, ContinuationHolder continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.loginWithCode(this);
    }
}
