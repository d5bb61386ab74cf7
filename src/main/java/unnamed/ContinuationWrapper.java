/*
 * Carries the suspended state of a refreshPlans call on the owning service, so that call can be
 * resumed later.
 */
package unnamed;

public final class ContinuationWrapper extends ContinuationHolder {

    public boolean started;
    public boolean completed;
    public Stoppable stoppable;
    public String label;
    public Object result;
    public int labelBits;
    public final DomesticMemberService owner;

    public ContinuationWrapper(DomesticMemberService owner, ContinuationHolder continuationHolder) {
        super(continuationHolder);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets only the sign bit and leaves the lower label bits intact
        // before refreshPlans is entered again.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.refreshPlans(false, false, this);
    }
}
