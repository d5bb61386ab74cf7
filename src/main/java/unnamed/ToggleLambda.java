/*
 * Stores the arguments of one ToggleRow.render call and replays them, in the same order, with the
 * Composer passed to invoke.
 */
package unnamed;

public final class ToggleLambda implements Function2 {
    public final boolean checked;
    public final boolean enabled;
    public final boolean selected;
    public final boolean expanded;
    public final ValueProducer onClick;
    public final ValueProducer onLongClick;
    public final ValueProducer onExpand;
    public final ValueProducer onCollapse;
    public final ValueProducer onDismiss;
    public final ValueProducer onConfirm;
    /**
     * Passed on with bit 0 set, so a stored 4 reaches FlagUtils.updateChangedFlags as 5.
     */
    public final int changedFlags;

    public ToggleLambda(final boolean checked, final boolean enabled, final boolean selected, final boolean expanded, final ValueProducer onClick, final ValueProducer onLongClick, final ValueProducer onExpand, final ValueProducer onCollapse, final ValueProducer onDismiss, final ValueProducer onConfirm, final int changedFlags) {
        this.checked = checked;
        this.enabled = enabled;
        this.selected = selected;
        this.expanded = expanded;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onExpand = onExpand;
        this.onCollapse = onCollapse;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The second argument must be a non-null Integer. It is unboxed and then discarded.
        final Composer composer = (Composer)o;
        ((Integer)o2).intValue();
        ToggleRow.render(this.checked, this.enabled, this.selected, this.expanded, this.onClick, this.onLongClick, this.onExpand, this.onCollapse, this.onDismiss, this.onConfirm, composer, FlagUtils.updateChangedFlags(this.changedFlags | 0x1));
        return Unit.INSTANCE;
    }
}
