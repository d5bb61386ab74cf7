/*
 * One-argument callback whose result depends on mode. Mode 0 maps a Phase to a TimeValue holding
 * the stored delay, and any other mode maps it to an IntPair2 built from 0. In mode 0 every
 * ordinal other than 0, 1 and 2 reaches throwUnreachable. In the other mode that happens only
 * inside the anchor branch.
 */
package unnamed;

public final class PhaseValueLambda extends LambdaBase implements Callback_Style {
    public final int mode;
    public final OwnerNode owner;
    public final long delay;

    public PhaseValueLambda(OwnerNode ownerNode, long delay, int mode) {
        super(1);
        this.mode = mode;
        this.owner = ownerNode;
        this.delay = delay;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.mode) {
        case 0:
            int ordinal = ((Phase) value).ordinal();
            if (ordinal == 0 || ordinal == 1) {
                return new TimeValue(this.delay);
            }
            if (ordinal == 2) {
                LayoutSpec spec = this.owner.state.spec;
                return new TimeValue(this.delay);
            }
            UnreachableUtil.throwUnreachable();
            return null;
        default:
            Phase phase = (Phase) value;
            OwnerNode ownerNode = this.owner;
            // The anchor branch runs only when anchor is set, resolveAnchor() is non-null and the
            // two differ. Otherwise IntPair2(0) is returned without looking at the phase.
            if (ownerNode.anchor != null && ownerNode.resolveAnchor() != null && !MediaHelpers.objectsEqual(ownerNode.anchor, ownerNode.resolveAnchor())) {
                int ordinal2 = phase.ordinal();
                if (ordinal2 == 0 || ordinal2 == 1) {
                    return new IntPair2(0L);
                }
                if (ordinal2 == 2) {
                    LayoutSpec spec2 = ownerNode.state.spec;
                    return new IntPair2(0L);
                }
                UnreachableUtil.throwUnreachable();
                return null;
            }
            return new IntPair2(0L);
        }
    }
}
