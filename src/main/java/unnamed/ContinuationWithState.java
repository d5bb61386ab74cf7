package unnamed;

/**
 * Holds suspended state for a service call so it can be resumed.
 */
public final class ContinuationWithState extends ContinuationHolder {
    public int labelBits;
    public Object result;
    public final DomesticMemberService service;

    public ContinuationWithState(DomesticMemberService domesticMemberService, ContinuationHolder completion) {
        super(completion);
        this.service = domesticMemberService;
    }

    @Override
    public final Object m(Object obj) {
        this.result = obj;
        // mark the label so the resumed call continues from the saved state
        this.labelBits |= 0x80000000;
        // Re-enters the service call with this object to continue from the saved step.
        return service.queryPaymentResult(null, null, this);
    }
}
