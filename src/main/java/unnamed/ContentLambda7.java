/*
 * Captures every argument of one Toggle.render call so that the call can be replayed later with
 * the Composer given to invoke. The constructor stores each parameter unchanged. invoke passes
 * them back in the same order, followed by the composer and the adjusted flags.
 */
package unnamed;

public final class ContentLambda7 implements Function2 {
    public final ToggleOptions options;
    public final boolean checked;
    public final Callback onCheckedChange;
    public final Callback onValueChange;
    public final Callback onSelectionChange;
    public final Callback onTextChange;
    public final ValueProducer onClick;
    public final ValueProducer onLongClick;
    public final ValueProducer onDismiss;
    public final Callback onFocusChange;
    public final ValueProducer onConfirm;
    public final ValueProducer onCancel;
    public final ValueProducer onReset;
    public final boolean enabled;
    public final ValueProducer onDone;
    /**
     * Flags from the captured call. invoke sets bit 0 before handing them to
     * FlagUtils.updateChangedFlags, so a stored 6 goes in as 7, and a stored 7 goes in unchanged.
     */
    private final int changedFlags;

    public ContentLambda7(final ToggleOptions options, final boolean checked, final Callback onCheckedChange, final Callback onValueChange, final Callback onSelectionChange, final Callback onTextChange, final ValueProducer onClick, final ValueProducer onLongClick, final ValueProducer onDismiss, final Callback onFocusChange, final ValueProducer onConfirm, final ValueProducer onCancel, final ValueProducer onReset, final boolean enabled, final ValueProducer onDone, final int changedFlags) {
        this.options = options;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.onValueChange = onValueChange;
        this.onSelectionChange = onSelectionChange;
        this.onTextChange = onTextChange;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
        this.onFocusChange = onFocusChange;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.onReset = onReset;
        this.enabled = enabled;
        this.onDone = onDone;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The first argument must be a Composer and the second an Integer. The cast and the
        // getClass call throw on any other type or on null, and the integer's value is never read.
        final Composer composer = (Composer)o;
        ((Integer)o2).getClass();
        // The changed flags are derived from the stored value, with the force bit set.
        Toggle.render(this.options, this.checked, this.onCheckedChange, this.onValueChange, this.onSelectionChange, this.onTextChange, this.onClick, this.onLongClick, this.onDismiss, this.onFocusChange, this.onConfirm, this.onCancel, this.onReset, this.enabled, this.onDone, composer, FlagUtils.updateChangedFlags(this.changedFlags | 1));
        // Whatever render does, the caller always receives Unit.INSTANCE as the Function2 result.
        return Unit.INSTANCE;
    }
}
