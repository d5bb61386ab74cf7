/*
 * Continuation for the owner's animateTo: invokeSuspend records the resumed value, sets the top
 * bit of label, and calls animateTo again with null and zero arguments plus itself.
 */
package unnamed;

public final class FlingSuspendImpl extends ContinuationHolder {

    public int label;
    public final FloatAnimationController owner;
    public Object result;

    public FlingSuspendImpl(FloatAnimationController creator, ContinuationHolder parent) {
        super(parent);
        this.owner = creator;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= 0x80000000;
        return this.owner.animateTo(null, 0.0f, 0.0f, null, this);
    }
}
