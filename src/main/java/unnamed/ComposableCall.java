/*
 * Captures the arguments of a membership card body call so the composer can replay it. invoke
 * re-runs owner.CardBody with the stored values and the composer it is given.
 */
package unnamed;

public final class ComposableCall implements BinaryFunction {
    public final DomesticMembershipCard owner;
    public final ErrorState items;
    public final boolean enabled;
    public final UiModifier colors;
    public final float elevation;
    public final ShapeSpec shape;
    public final long packedBorder;
    public final float borderWidth;
    public final ActionOptions content;
    public final int changedFlags;
    public ComposableCall(DomesticMembershipCard owner, ErrorState items, boolean enabled, UiModifier colors, float elevation, ShapeSpec shape, long packedBorder, float borderWidth, ActionOptions content, int changedFlags) {
        this.owner = owner;
        this.items = items;
        this.enabled = enabled;
        this.colors = colors;
        this.elevation = elevation;
        this.shape = shape;
        this.packedBorder = packedBorder;
        this.borderWidth = borderWidth;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object intValue) {
        UiComposer composer2 = (UiComposer) composer;
        // The second argument is unboxed, but its value is not used; the flags passed on come from
        // changedFlags instead.
        Integer num = (Integer) intValue;
        num.intValue();
        // Sets bit 0 of the captured flags before FlagUtils.markChanged sees them. For example,
        // changedFlags 0b0110 becomes 0b0111.
        int updatedFlags = FlagUtils.markChanged(changedFlags | 0b00000001);
        owner.CardBody(items, enabled, colors, elevation, shape, packedBorder, borderWidth, content, composer2, updatedFlags);
        return UnitValue.INSTANCE;
    }
}
