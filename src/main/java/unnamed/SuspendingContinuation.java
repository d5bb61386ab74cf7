/*
 * Saves the state of a suspended call to owner.d: m stores the result, sets the sign bit of label,
 * and re-enters d with this object.
 */
package unnamed;

public final class SuspendingContinuation extends nu0 {
    public final j25 owner;
    public Object result;
    public int label;

    public SuspendingContinuation(j25 owner, nu0 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object m(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.d(this);
    }
}
