/*
 * Places one measured child at the offset the owner's measurer computes from the child's size,
 * index and stored constraints, always using left-to-right direction.
 */
package unnamed;

public final class PlaceChildLambda extends Lambda implements Callback {
    public final LayoutOwner owner;
    public final Dimension placeable;
    public final long constraints;

    public PlaceChildLambda(LayoutOwner layoutOwner, Dimension dimension, long j) {
        super(1);
        this.owner = layoutOwner;
        this.placeable = dimension;
        this.constraints = j;
    }

    @Override
    public final Object invoke(Object p0) {
        LayoutScope scope = (LayoutScope) p0;
        long l;
        l = this.constraints;
        // The key holds the index in the high 32 bits and the low 32 bits of packedSize; for
        // example, index 2 with low word 0x10 gives 0x0000000200000010.
        LayoutScope.place(scope, this.placeable, this.owner.layout.measurer.offsetOf((this.placeable.packedSize & 4294967295L) | ((long) this.placeable.index << 32), l, LayoutDirection.Ltr));
        return Unit.INSTANCE;
    }
}
