/*
 * Suspension frame for DomesticMemberService.refreshPurchaseRecords, with slots for a flag, a
 * purchase state and two strings. On resume it stores the result, sets label's sign bit and calls
 * refreshPurchaseRecords(false, this).
 */
package unnamed;

public final class ProcessContinuation2 extends ContinuationHolder {
    public boolean Z$0;
    public PurchaseState L$0;
    public String L$1;
    public String L$2;
    public Object result;
    public int label;
    public final DomesticMemberService this$0;

    public ProcessContinuation2(DomesticMemberService domesticMemberService, ContinuationHolder continuationHolder) {
        super(continuationHolder);
        this.this$0 = domesticMemberService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refreshPurchaseRecords(false, this);
    }
}
