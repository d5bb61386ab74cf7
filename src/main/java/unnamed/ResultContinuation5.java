/*
 * Continuation state for DomesticMemberService.refreshMember. On resume, invokeSuspend stores the
 * result, sets the sign bit of label, and calls refreshMember(false, this) again so the owning
 * service continues with this same object.
 */
package unnamed;

public final class ResultContinuation5 extends ContinuationHolder {
	public final DomesticMemberService owner;
	public Stoppable pending;
	public String firstName;
	public String secondName;
	public boolean hasStarted;
	public DomesticMemberService current;
	public int label;
	public Object result;

	public ResultContinuation5(DomesticMemberService service, ContinuationHolder continuation) {
		super(continuation);
		this.owner = service;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		return this.owner.refreshMember(false, this);
	}
}
