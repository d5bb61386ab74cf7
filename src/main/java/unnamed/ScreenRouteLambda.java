/*
 * Captures the arguments of FloatUtils.renderRoute and replays that call when invoked with a
 * composer, as a lambda of arity 2.
 */
package unnamed;

public final class ScreenRouteLambda extends ArityLambda implements TwoArgCallback {

    public final ContentScope scope;
    public final UiModifier modifier;
    public final Callback onDismiss;
    public final ShapeSpec shape;
    public final Callback onSelect;
    public final ActionOptions arrangement;
    public final int flags;

    public ScreenRouteLambda(ContentScope scope, UiModifier modifier, Callback onDismiss, ShapeSpec shape, Callback onSelect, ActionOptions arrangement, int flags) {
        super(2);
        this.scope = scope;
        this.modifier = modifier;
        this.onDismiss = onDismiss;
        this.shape = shape;
        this.onSelect = onSelect;
        this.arrangement = arrangement;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        UiComposer composer = (UiComposer) p0;
        ((Number) p1).intValue();

        // Bit 0 is ORed into the stored flags before updateChangedFlags; the second invoke
        // argument is read but otherwise ignored.
        FloatUtils.renderRoute(this.scope, this.modifier, this.onDismiss,
                this.shape, this.onSelect, this.arrangement, composer, FlagUtils.updateChangedFlags(this.flags | 1));

        return UnitValue.INSTANCE;
    }
}
