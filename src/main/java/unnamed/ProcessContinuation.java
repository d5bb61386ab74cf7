/*
 * Saves the resumed result, sets the sign bit of label as a resume marker, and re-enters
 * completePayment with this continuation so it continues from its saved state.
 */
package unnamed;

public final class ProcessContinuation extends ContinuationHolder {
    public final DomesticMemberService owner;
    public Object result;
    public int label;
    
    public ProcessContinuation(DomesticMemberService owner, ContinuationHolder completion) {
        super(completion);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.completePayment(null, null, this);
    }
}
