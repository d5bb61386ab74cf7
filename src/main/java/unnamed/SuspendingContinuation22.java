/*
 * Continuation for DomesticMemberService.refreshSession: on resume it stores the result, sets the
 * sign bit of labelBits, and re-enters refreshSession with this continuation.
 */
package unnamed;

public final class SuspendingContinuation22 extends ContinuationHolder {
    public Object result;
    public int labelBits;
    public final DomesticMemberService owner;

    public SuspendingContinuation22(DomesticMemberService domesticMemberService, ContinuationHolder completion) {
        super(completion);
        this.owner = domesticMemberService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.refreshSession(this);
    }
}
