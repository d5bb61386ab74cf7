/*
 * Continuation that stores a resumed result and re-enters the service's payment polling, passing
 * itself along.
 */
package unnamed;

public final class ResultContinuation4 extends ContinuationHolder {
  public String savedText;
  public String savedText2;
  public int savedInt;
  public int savedInt2;
  public int savedInt3;
  public Object result;
  public int label;
  public final DomesticMemberService service;

  public ResultContinuation4(DomesticMemberService service, ContinuationHolder completion) {
    super(completion);
    this.service = service;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // Setting the sign bit of label marks this continuation as resuming before pollPaymentResult
    // is entered again.
    this.label |= 0x80000000;
    return this.service.pollPaymentResult(null, null, this);
  }
}
