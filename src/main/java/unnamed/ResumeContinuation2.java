/*
 * Continuation state for DomesticMemberService.startWechatPayment. invokeSuspend stores the
 * resumed result and re-enters that method, passing itself so the method can continue from label,
 * savedState and result.
 */
package unnamed;

public final class ResumeContinuation2 extends ContinuationHolder {
  public int savedState;
  public Object result;
  public int label;
  public final DomesticMemberService owner;

  public ResumeContinuation2(DomesticMemberService domesticMemberService, ContinuationHolder continuationHolder) {
    super(continuationHolder);
    this.owner = domesticMemberService;
  }
  
  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // flag the continuation as resumed before re-entering the call
    this.label |= Integer.MIN_VALUE;
    return owner.startWechatPayment(null, this);
  }
}
